/*
 * Holds one three-value Integer array per turret type, filled once in the constructor and read by
 * index: 0 reload, 1 bullet speed, 2 shot length. get returns the table's own array, so a caller
 * that writes into it changes the stats for every later reader.
 */
package game.tankelite;

import java.util.HashMap;

/**
 * Turret stats as Tank.applyUpgrades reads them: { reload in ms, or 0 / -1 for the two modes
 * that fire only while no shot is live; bullet speed in px/s; shot length in tiles }.
 */
final class TurretStatsTable extends HashMap<TurretType, Integer[]> {
	TurretStatsTable() {
		// Only the gatlin's 200 ms (Tank) and 600 px/s (Bullet.fireStraight) come from comments;
		// the rest are plain values: the EM beam drains ammo while it is held (0), one steered
		// missile at a time (-1), a fast flame stream that upgrades do not shorten.
		put(TurretType.GATLIN_TURRET, new Integer[] { 200, 600, 3 });
		put(TurretType.SHOTGUN_TURRET, new Integer[] { 1000, 600, 2 });
		put(TurretType.ARMOR_TURRET, new Integer[] { 1000, 600, 3 });
		put(TurretType.REBOUND_TURRET, new Integer[] { 1000, 600, 4 });
		// The flame's 100 ms reload is half the gatlin's, with half its bullet speed and a
		// two-tile reach.
		put(TurretType.FLAME_TURRET, new Integer[] { 100, 300, 2 });
		put(TurretType.MISSILE_TURRET, new Integer[] { -1, 300, 5 });
		put(TurretType.EM_TURRET, new Integer[] { 0, 600, 3 });
		put(TurretType.LASER_TURRET, new Integer[] { 2000, 600, 5 });
	}
}
