// Stand-in for the game engine's path finder marker type.
package org.andengine.c.d;

public interface a_2<T> {
}
