/*
 * Maps each terrain cell type to the damage an armor bullet deals a tile of it: 50 to sandbags,
 * concrete and brick, -1 to iron, 0 elsewhere.
 */
package game.tankelite;

import java.util.HashMap;

final class ArmorDamageTable extends HashMap<CellType, Integer> {

    ArmorDamageTable(BulletDamageTable t) {
        put(CellType.MUD, 0);
        put(CellType.DESERT, 0);
        put(CellType.SNOW, 0);
        put(CellType.GRASS, 0);
        put(CellType.SANDBAGS, 50);
        put(CellType.RIVER, 0);
        put(CellType.CONCRETE, 50);
        put(CellType.IRON, -1);
        put(CellType.BRICK, 50);
        put(CellType.TREES, 0);
        put(CellType.EMPTY, 0);
    }
}
