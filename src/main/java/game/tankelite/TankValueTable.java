/*
 * Fixed coin values for the three chassis; a lookup with a null chassis returns null.
 */
package game.tankelite;

import java.util.HashMap;

/**
 * Coins a destroyed enemy's chassis is worth; GameApplication.recordKill adds its turret's.
 */
final class TankValueTable extends HashMap<TankType, Integer> {
	TankValueTable() {
		// Plain values: the heavier the chassis, the more it is worth.
		put(TankType.LIGHT_TANK, 10);
		put(TankType.MEDIUM_TANK, 20);
		put(TankType.HEAVY_TANK, 30);
	}
}
