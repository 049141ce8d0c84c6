/*
 * Maps each listed cell type to a defense value: IRON gets -1, every other listed type 0. Types
 * never put here return null from get.
 */
package game.tankelite;

import java.util.HashMap;

final class TerrainDefenseMap extends HashMap<CellType, Integer> {

    TerrainDefenseMap(BulletDamageTable table) {
	put(CellType.MUD, 0);
	put(CellType.DESERT, 0);
	put(CellType.SNOW, 0);
	put(CellType.GRASS, 0);
	put(CellType.SANDBAGS, 0);
	put(CellType.RIVER, 0);
	put(CellType.CONCRETE, 0);
	put(CellType.IRON, -1);
	put(CellType.BRICK, 0);
	put(CellType.TREES, 0);
	put(CellType.EMPTY, 0);
    }
}
