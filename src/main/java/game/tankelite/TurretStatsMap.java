/*
 * Fixed table of four integers for each of the eight turret types, used as AiTank.TURRET_STATS.
 * AiTank multiplies index 2 by 25 for maxAmmo, e.g. MISSILE_TURRET's 5 gives 125. Index 0 is 0
 * only for GATLIN_TURRET and rises across the others up to 7000 for LASER_TURRET.
 */
package game.tankelite;

import java.util.HashMap;

final class TurretStatsMap extends HashMap<TurretType, Integer[]> {

	TurretStatsMap() {
		
		put(TurretType.GATLIN_TURRET, new Integer[]{0, 200, 200, 100});
		put(TurretType.SHOTGUN_TURRET, new Integer[]{1000, 220, 100, 110});
		put(TurretType.ARMOR_TURRET, new Integer[]{1600, 240, 20, 120});
		put(TurretType.REBOUND_TURRET, new Integer[]{2000, 260, 10, 200});
		put(TurretType.FLAME_TURRET, new Integer[]{2600, 300, 50, 240});
		put(TurretType.MISSILE_TURRET, new Integer[]{3500, 350, 5, 300});
		put(TurretType.EM_TURRET, new Integer[]{5000, 400, 100, 200});
		put(TurretType.LASER_TURRET, new Integer[]{7000, 500, 15, 260});
	}
	
}
