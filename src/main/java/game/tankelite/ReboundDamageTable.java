/*
 * Terrain damage for rebound bullets: 100 to sandbags, concrete and brick, -1 to iron, and 0 to
 * every other terrain listed.
 */
package game.tankelite;

import java.util.HashMap;

final class ReboundDamageTable extends HashMap<CellType, Integer> {

    ReboundDamageTable(BulletDamageTable t) {
        put(CellType.MUD, 0);
        put(CellType.DESERT, 0);
        put(CellType.SNOW, 0);
        put(CellType.GRASS, 0);
        put(CellType.SANDBAGS, 100);
        put(CellType.RIVER, 0);
        put(CellType.CONCRETE, 100);
        put(CellType.IRON, -1);
        put(CellType.BRICK, 100);
        put(CellType.TREES, 0);
        put(CellType.EMPTY, 0);
    }
}
