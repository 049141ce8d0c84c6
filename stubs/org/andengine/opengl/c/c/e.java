// Stand-in for the game engine's tiled texture region (no GL): the rectangle split into columns x rows tiles;
// its own width and height are those of one tile.
package org.andengine.opengl.c.c;

public class e extends a_2 implements c {
	private final int columns;
	private final int rows;
	private final d[] tiles;

	public e(final String pAssetPath, final float pX, final float pY, final float pWidth, final float pHeight, final int pColumns, final int pRows) {
		super(pAssetPath, pX, pY, pWidth / pColumns, pHeight / pRows);
		this.columns = pColumns;
		this.rows = pRows;
		this.tiles = new d[pColumns * pRows];
		for (int i = 0; i < this.tiles.length; i++) {
			this.tiles[i] = new d(pAssetPath, pX + (i % pColumns) * this.width, pY + (i / pColumns) * this.height, this.width, this.height);
			this.tiles[i].tile = i;
		}
	}

	@Override
	public e a() {
		return new e(this.assetPath, this.x, this.y, this.width * this.columns, this.height * this.rows, this.columns, this.rows);
	}

	@Override
	public d a(final int pTileIndex) {
		return this.tiles[pTileIndex];
	}

	@Override
	public int k() {
		return this.tiles.length;
	}
}
