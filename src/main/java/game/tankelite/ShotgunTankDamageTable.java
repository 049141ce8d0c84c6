/*
 * Built by TankDamageTable and stored there under SHOTGUN_BULLET; each put fixes one chassis's
 * integer for that bullet kind.
 */
package game.tankelite;

import java.util.HashMap;

final class ShotgunTankDamageTable extends HashMap<TankType, Integer> {

    ShotgunTankDamageTable(TankDamageTable table) {
	// Same as the Gatlin table, except medium gets 2.
	put(TankType.LIGHT_TANK, 5);
	put(TankType.MEDIUM_TANK, 2);
	put(TankType.HEAVY_TANK, 1);
    }
}
