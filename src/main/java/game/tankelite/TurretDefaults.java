/*
 * Starting turretStats: each TurretType maps to three Integers, with GATLIN at {1, 4, 5000} and
 * every other type at {0, 0, n}. save stores them as strings such as "1,4,5000".
 */
package game.tankelite;

import java.util.HashMap;

final class TurretDefaults 
extends HashMap<TurretType, Integer[]> {
	
	TurretDefaults(PlayerProfile profile) {
		this.put(TurretType.GATLIN_TURRET, new Integer[]{ 1, 4, 5000 });
		this.put(TurretType.SHOTGUN_TURRET, new Integer[]{ 0, 0, 100 });
		this.put(TurretType.ARMOR_TURRET, new Integer[]{ 0, 0, 10 });
		this.put(TurretType.REBOUND_TURRET, new Integer[]{ 0, 0, 10 });
		this.put(TurretType.FLAME_TURRET, new Integer[]{ 0, 0, 150 });
		this.put(TurretType.MISSILE_TURRET, new Integer[]{ 0, 0, 5 });
		this.put(TurretType.EM_TURRET, new Integer[]{ 0, 0, 50 });
		this.put(TurretType.LASER_TURRET, new Integer[]{ 0, 0, 15 });
	}
}
