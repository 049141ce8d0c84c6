// Stand-in for the tiled-map extension's tile-properties listener: told of each layer tile that has properties.
package a.a.a.a;

import app.tmx.loader.TmxProperty;
import app.tmx.loader.TmxPropertyList;

public interface d {
	/**
	 * An empty default body in this stub; AndEngine's ITMXTilePropertiesListener declares this
	 * callback abstract.
	 */
	default void a(final app.tmx.loader.TmxMap pMap, final a_2 pLayer, final l pTile, final TmxPropertyList<TmxProperty> pProperties) {
	}
}
