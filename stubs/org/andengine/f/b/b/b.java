// Stand-in for the game engine's path map contract: whether a tile blocks the way.
package org.andengine.f.b.b;

public interface b<T> {
	boolean a(int pX, int pY, T pEntity);
}
