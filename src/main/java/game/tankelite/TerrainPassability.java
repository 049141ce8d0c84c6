package game.tankelite;

import java.util.HashMap;

/**
 * TRUE marks terrain that blocks movement, as Tile.terrainBlocks reads it. A CellType left out of
 * this map returns null from get.
 */
final class TerrainPassability extends HashMap<CellType, Boolean> {

	TerrainPassability(Tile tile) {
        put(CellType.MUD, Boolean.FALSE);
        put(CellType.DESERT, Boolean.FALSE);
        put(CellType.SNOW, Boolean.FALSE);
        put(CellType.GRASS, Boolean.FALSE);
        put(CellType.SANDBAGS, Boolean.TRUE);
        put(CellType.RIVER, Boolean.TRUE);
        put(CellType.CONCRETE, Boolean.TRUE);
        put(CellType.IRON, Boolean.TRUE);
        put(CellType.BRICK, Boolean.TRUE);
        put(CellType.TREES, Boolean.FALSE);
        put(CellType.EMPTY, Boolean.FALSE);
    }
	
}
