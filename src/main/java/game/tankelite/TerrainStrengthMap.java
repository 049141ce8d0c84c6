/*
 * Maps each listed cell type to a strength value: SANDBAGS and BRICK 20, CONCRETE and TREES 10,
 * IRON -1, the others 0.
 */
package game.tankelite;

import java.util.HashMap;

final class TerrainStrengthMap extends HashMap<CellType, Integer> {

    TerrainStrengthMap(BulletDamageTable table) {
	put(CellType.MUD, 0);
	put(CellType.DESERT, 0);
	put(CellType.SNOW, 0);
	put(CellType.GRASS, 0);
	put(CellType.SANDBAGS, 20);
	put(CellType.RIVER, 0);
	put(CellType.CONCRETE, 10);
	put(CellType.IRON, -1);
	put(CellType.BRICK, 20);
	put(CellType.TREES, 10);
	put(CellType.EMPTY, 0);
    }
}
