// Stand-in for the tiled-map extension's layer tile: its gid, cell and size; its properties come from the map's tile sets.
package a.a.a.a;

import app.tmx.loader.TmxProperty;
import app.tmx.loader.TmxPropertyList;
import app.tmx.loader.TmxTileSet;

import java.util.ArrayList;

public class l {
	private final int gid;
	private final int width;
	private final int height;

	l(final int pGid, final int pWidth, final int pHeight) {
		this.gid = pGid;
		this.width = pWidth;
		this.height = pHeight;
	}

	/** The tile's properties, or null when its tile has none. */
	public TmxPropertyList<TmxProperty> a(final app.tmx.loader.TmxMap pMap) {
		final ArrayList<TmxTileSet> tileSets = pMap.getTileSets();
		for (int i = 0; i < tileSets.size(); i++) {
			final TmxPropertyList<TmxProperty> properties = tileSets.get(i).getTileProperties(this.gid);
			if (properties != null)
				return properties;
		}
		return null;
	}

	public int c() {
		return this.width;
	}

	public int d() {
		return this.height;
	}
}
