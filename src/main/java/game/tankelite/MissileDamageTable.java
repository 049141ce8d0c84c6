/*
 * Terrain damage for missile bullets, with every listed terrain at 0, so a missile never damages a
 * tile through the tile handlers.
 */
package game.tankelite;

import java.util.HashMap;

final class MissileDamageTable extends HashMap<CellType, Integer> {

    MissileDamageTable(BulletDamageTable t) {
        put(CellType.MUD, 0);
        put(CellType.DESERT, 0);
        put(CellType.SNOW, 0);
        put(CellType.GRASS, 0);
        put(CellType.SANDBAGS, 0);
        put(CellType.RIVER, 0);
        put(CellType.CONCRETE, 0);
        put(CellType.IRON, 0);
        put(CellType.BRICK, 0);
        put(CellType.TREES, 0);
        put(CellType.EMPTY, 0);
    }
}
