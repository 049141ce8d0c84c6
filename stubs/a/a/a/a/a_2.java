// Stand-in for the tiled-map extension's layer: an entity holding a grid of tiles (not drawn; the listing counts them).
package a.a.a.a;

public class a_2 extends org.andengine.c.a_2 {
	private final int width;
	private final l[] tiles;

	a_2(final int pWidth, final int pHeight) {
		this.width = pWidth;
		this.tiles = new l[pWidth * pHeight];
	}

	void put(final int pIndex, final l pTile) {
		this.tiles[pIndex] = pTile;
	}

	/** The tile at a cell, or null where the layer has none. */
	public l b(final int pX, final int pY) {
		return this.tiles[pY * this.width + pX];
	}

	/** The listing's line tells how many tiles the layer still holds. */
	@Override
	public void describe(final StringBuilder pOut, final String pIndent) {
		final int start = pOut.length();
		super.describe(pOut, pIndent);
		int count = 0;
		for (final l tile : this.tiles) {
			if (tile != null) {
				count++;
			}
		}
		final int end = pOut.indexOf("\n", start);
		if (end >= 0) {
			pOut.insert(end, " tiles=" + count);
		}
	}

	/** Removes the tile at a cell. */
	public void c(final int pX, final int pY) {
		this.tiles[pY * this.width + pX] = null;
	}
}
