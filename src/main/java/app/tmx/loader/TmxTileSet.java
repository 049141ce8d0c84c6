/*
 * Turns a global tile id into the pixel rectangle of that tile in the set's image. The constructor
 * fixes the gid base, tile size, spacing and margin; imageSource and columns keep null and 1 until
 * the reader measures the image, and tileProperties is filled tile by tile, so getTextureRegion
 * gives the right rectangle only after reading is done.
 */
package app.tmx.loader;

import android.util.SparseArray;

/**
 * A tile set of a tiled map: its name, its tiles' size, the image they are cut from and the
 * properties of each tile, keyed by global tile id (gid).
 */
public class TmxTileSet {

	private final int firstGid;
	private final String name;
	final int tileWidth;
	final int tileHeight;
	final int spacing;
	final int margin;
	/** Asset path of the tile set's image. */
	String imageSource = null;
	/** Tiles per row of the image. */
	int columns = 1;
	final SparseArray<TmxPropertyList<TmxProperty>> tileProperties = new SparseArray<TmxPropertyList<TmxProperty>>();

	TmxTileSet(final int pFirstGid, final String pName, final int pTileWidth, final int pTileHeight, final int pSpacing, final int pMargin) {
		this.firstGid = pFirstGid;
		this.name = pName;
		this.tileWidth = pTileWidth;
		this.tileHeight = pTileHeight;
		this.spacing = pSpacing;
		this.margin = pMargin;
	}

	public final String getName() {
		return this.name;
	}

	/**
	 * The properties of the tile with this gid, or null when it has none or is not in this set.
	 */
	public final TmxPropertyList<TmxProperty> getTileProperties(final int pGid) {
		return this.tileProperties.get(pGid);
	}

	/**
	 * The part of the tile set's image that shows the tile with this gid.
	 */
	public final org.andengine.opengl.c.c.d getTextureRegion(final int pGid) {
		// With firstGid 1, 8 columns, 32-px tiles, spacing 2 and margin 1, gid 11 gives id 10,
		// column 2 and row 1, so x = 1 + 2·34 = 69 and y = 1 + 1·34 = 35.
		final int id = pGid - this.firstGid;
		final int x = this.margin + (id % this.columns) * (this.tileWidth + this.spacing);
		final int y = this.margin + (id / this.columns) * (this.tileHeight + this.spacing);
		return new org.andengine.opengl.c.c.d(this.imageSource, x, y, this.tileWidth, this.tileHeight);
	}
}
