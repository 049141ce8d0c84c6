/*
 * Built by TankDamageTable and stored there under FLAME_BULLET; each put fixes one chassis's
 * integer for that bullet kind.
 */
package game.tankelite;

import java.util.HashMap;

final class FlameTankDamageTable extends HashMap<TankType, Integer> {

    FlameTankDamageTable(TankDamageTable table) {
	// Values lie between the Gatlin and Armor tables.
	put(TankType.LIGHT_TANK, 15);
	put(TankType.MEDIUM_TANK, 10);
	put(TankType.HEAVY_TANK, 5);
    }
}
