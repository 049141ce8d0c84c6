/*
 * Built by TankDamageTable and stored there under ARMOR_BULLET; each put fixes one chassis's
 * integer for that bullet kind.
 */
package game.tankelite;

import java.util.HashMap;

final class ArmorTankDamageTable extends HashMap<TankType, Integer> {

    ArmorTankDamageTable(TankDamageTable table) {
	// The same 40/25/15 values appear in ReboundTankDamageTable.
	put(TankType.LIGHT_TANK, 40);
	put(TankType.MEDIUM_TANK, 25);
	put(TankType.HEAVY_TANK, 15);
    }
}
