/*
 * Built by TankDamageTable and stored there under GATLIN_BULLET; each put fixes one chassis's
 * integer for that bullet kind.
 */
package game.tankelite;

import java.util.HashMap;

final class GatlinTankDamageTable extends HashMap<TankType, Integer> {

    GatlinTankDamageTable(TankDamageTable table) {
	// Values fall from light to heavy: 5, 3, 1.
	put(TankType.LIGHT_TANK, 5);
	put(TankType.MEDIUM_TANK, 3);
	put(TankType.HEAVY_TANK, 1);
    }
}
