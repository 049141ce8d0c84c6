/*
 * Pairs a name with a value as two strings fixed at construction; neither is checked, so either
 * may be null.
 */
package app.tmx.loader;

/**
 * A named value from a tiled map: a tile's or an object's property.
 */
public class TmxProperty {

	private final String name;
	private final String value;

	public TmxProperty(final String pName, final String pValue) {
		this.name = pName;
		this.value = pValue;
	}

	public final String getName() {
		return this.name;
	}

	public final String getValue() {
		return this.value;
	}
}
