/*
 * Maps each turret type to the extra coins its destroyed tank is worth, filled once in the
 * constructor; get returns null for a type that was never put.
 */
package game.tankelite;

import java.util.HashMap;

/**
 * Coins a destroyed enemy's turret is worth, added to its chassis value by recordKill.
 */
final class TurretPriceTable extends HashMap<TurretType, Integer> {
	TurretPriceTable() {
		// A hundredth of the turret's shop price (TurretStatsMap index 0).
		put(TurretType.GATLIN_TURRET, 0);
		put(TurretType.SHOTGUN_TURRET, 10);
		put(TurretType.ARMOR_TURRET, 16);
		put(TurretType.REBOUND_TURRET, 20);
		put(TurretType.FLAME_TURRET, 26);
		put(TurretType.MISSILE_TURRET, 35);
		put(TurretType.EM_TURRET, 50);
		put(TurretType.LASER_TURRET, 70);
	}
}
