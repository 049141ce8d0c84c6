/*
 * Built by TankDamageTable and stored there under REBOUND_BULLET; each put fixes one chassis's
 * integer for that bullet kind.
 */
package game.tankelite;

import java.util.HashMap;

final class ReboundTankDamageTable extends HashMap<TankType, Integer> {

    ReboundTankDamageTable(TankDamageTable table) {
	// The same values as ArmorTankDamageTable: light 40, medium 25, heavy 15.
	put(TankType.LIGHT_TANK, 40);
	put(TankType.MEDIUM_TANK, 25);
	put(TankType.HEAVY_TANK, 15);
    }
}
