// Stand-in for the game engine's tiled texture region contract: a grid of equal tiles.
package org.andengine.opengl.c.c;

public interface c extends b {
	/** The tile at an index, row by row. */
	b a(int pTileIndex);

	/** The number of tiles. */
	int k();
}
