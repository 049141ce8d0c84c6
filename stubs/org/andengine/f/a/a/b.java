// Stand-in for the game engine's list that backs a queue.
package org.andengine.f.a.a;

import java.util.ArrayList;

public class b<T> extends ArrayList<T> {
}
