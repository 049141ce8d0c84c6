// Stand-in for the game engine's path-finding heuristic: the straight-line distance in tiles.
package org.andengine.f.b.a;

public class a_2<T> {
	public float a(final int pFromX, final int pFromY, final int pToX, final int pToY) {
		final float dX = pToX - pFromX;
		final float dY = pToY - pFromY;
		return (float) Math.sqrt(dX * dX + dY * dY);
	}
}
