// Stand-in for the game engine's tiled sprite (no rendering): a sprite showing one tile of a tiled region.
package org.andengine.c.e;

public class e extends d {
	private final org.andengine.opengl.c.c.c tiles;
	private int tileIndex;

	public e(final float pX, final float pY, final float pWidth, final float pHeight, final org.andengine.opengl.c.c.c pTiledRegion, final org.andengine.opengl.e.e pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTiledRegion, pVertexBufferObjectManager);
		this.tiles = pTiledRegion;
	}

	/** The tiled region. */
	public org.andengine.opengl.c.c.c I() {
		return this.tiles;
	}

	/** Shows the tile at an index. */
	public void d(final int pTileIndex) {
		this.tileIndex = pTileIndex;
	}

	public int getCurrentTileIndex() {
		return this.tileIndex;
	}

	/** The number of tiles. */
	public int J() {
		return this.tiles.k();
	}

	/** Sets the x. */
	public void b(final float pX) {
		this.b(pX, this.k());
	}
}
