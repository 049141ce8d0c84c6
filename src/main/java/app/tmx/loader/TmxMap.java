/*
 * Holds one parsed map: four sizes fixed by the constructor and three lists that start empty. Each
 * list getter returns the list itself, not a copy, so a reader fills the map by adding to those
 * lists. Width and height count tiles and the tile sizes count pixels, so a 20 by 15 map of 32-px
 * tiles spans 640 by 480 px.
 */
package app.tmx.loader;

import java.util.ArrayList;

/**
 * A loaded tiled map: its size in tiles, the size of a tile in pixels, its tile sets, layers
 * and object groups.
 */
public final class TmxMap {

	private final int width;
	private final int height;
	private final int tileWidth;
	private final int tileHeight;
	/**
	 * The lists are final, so a reference taken from a getter stays the map's own list for the
	 * map's whole life.
	 */
	private final ArrayList<TmxTileSet> tileSets = new ArrayList<TmxTileSet>();
	private final ArrayList<a.a.a.a.a_2> layers = new ArrayList<a.a.a.a.a_2>();
	private final ArrayList<a.a.a.a.f> objectGroups = new ArrayList<a.a.a.a.f>();

	public TmxMap(final int pWidth, final int pHeight, final int pTileWidth, final int pTileHeight) {
		this.width = pWidth;
		this.height = pHeight;
		this.tileWidth = pTileWidth;
		this.tileHeight = pTileHeight;
	}

	/** Tiles per row: the x extent. */
	public int getWidth() {
		return this.width;
	}

	/** Tiles per column: the y extent. */
	public int getHeight() {
		return this.height;
	}

	/** Tile width in pixels. */
	public int getTileWidth() {
		return this.tileWidth;
	}

	/** Tile height in pixels. */
	public int getTileHeight() {
		return this.tileHeight;
	}

	public ArrayList<TmxTileSet> getTileSets() {
		return this.tileSets;
	}

	/** The layers, bottom first. */
	public ArrayList<a.a.a.a.a_2> getLayers() {
		return this.layers;
	}

	/** The object groups. */
	public ArrayList<a.a.a.a.f> getObjectGroups() {
		return this.objectGroups;
	}
}
