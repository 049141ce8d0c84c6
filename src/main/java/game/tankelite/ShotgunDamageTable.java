/*
 * Terrain damage for shotgun bullets: 30 to sandbags, 20 to brick, -1 to concrete and iron, and 0
 * to every other terrain.
 */
package game.tankelite;

import java.util.HashMap;

final class ShotgunDamageTable extends HashMap<CellType, Integer> {
    
    ShotgunDamageTable(BulletDamageTable t) {
        put(CellType.MUD, 0);
        put(CellType.DESERT, 0);
        put(CellType.SNOW, 0);
        put(CellType.GRASS, 0);
        put(CellType.SANDBAGS, 30);
        put(CellType.RIVER, 0);
        put(CellType.CONCRETE, -1);
        put(CellType.IRON, -1);
        put(CellType.BRICK, 20);
        put(CellType.TREES, 0);
        put(CellType.EMPTY, 0);
    }
}
