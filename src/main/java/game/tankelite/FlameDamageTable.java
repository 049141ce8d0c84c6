/*
 * Terrain damage for flame bullets: 50 to trees, -1 to sandbags, concrete, iron and brick, and 0
 * to every other terrain listed.
 */
package game.tankelite;

import java.util.HashMap;

final class FlameDamageTable extends HashMap<CellType, Integer> {

    FlameDamageTable(BulletDamageTable t) {
        put(CellType.MUD, 0);
        put(CellType.DESERT, 0);
        put(CellType.SNOW, 0);
        put(CellType.GRASS, 0);
        put(CellType.SANDBAGS, -1);
        put(CellType.RIVER, 0);
        put(CellType.CONCRETE, -1);
        put(CellType.IRON, -1);
        put(CellType.BRICK, -1);
        put(CellType.TREES, 50);
        put(CellType.EMPTY, 0);
    }
}
