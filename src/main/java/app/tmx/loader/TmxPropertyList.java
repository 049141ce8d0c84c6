package app.tmx.loader;

import java.util.ArrayList;

/**
 * The properties of one tile or object, in the order the map lists them.
 */
public class TmxPropertyList<T extends TmxProperty> extends ArrayList<T> {
}
