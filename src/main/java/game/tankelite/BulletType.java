/*
 * Lists eight bullet kinds whose names end in _BULLET; forName appends that suffix and compares
 * ignoring case, so "laser" gives LASER_BULLET, while null becomes "null_BULLET" and matches
 * nothing.
 */
package game.tankelite;

/**
 * Bullet kinds, one per turret kind; the damage tables and Bullet switch on them.
 */
public enum BulletType {
	GATLIN_BULLET, SHOTGUN_BULLET, ARMOR_BULLET, REBOUND_BULLET, FLAME_BULLET, MISSILE_BULLET,
	EM_BULLET, LASER_BULLET;

	/**
	 * The names Tank.fire passes: "Gatlin", "Shotgun", "Armor", "Rebound", "Flame", "Missile",
	 * "EM" and "Laser" (case ignored); null for any other name.
	 */
	public static BulletType forName(String name) {
		for (BulletType type : values())
			if (type.name().equalsIgnoreCase(name + "_BULLET"))
				return type;
		return null;
	}
}
