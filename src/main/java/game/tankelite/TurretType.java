/*
 * Enumerates the eight turret kinds, whose declaration order is the index order noted below.
 * forName turns a map property name into a type, and getKey and fromKey turn a constant name into
 * a string and back.
 */
package game.tankelite;

/**
 * Turret kinds, in the order the turret bars, textures 15-22 and sounds 0-7 index them.
 */
public enum TurretType {
	GATLIN_TURRET, SHOTGUN_TURRET, ARMOR_TURRET, REBOUND_TURRET, FLAME_TURRET, MISSILE_TURRET,
	EM_TURRET, LASER_TURRET;

	/**
	 * The map's "TurretType" tile property: "Gatlin", "Shotgun", "Armor", "Rebound", "Flame",
	 * "Missile", "EM" or "Laser" (case ignored), the names Tank gives BulletType; null otherwise.
	 */
	public static TurretType forName(String name) {
		for (TurretType type : values())
			if (type.name().equalsIgnoreCase(name + "_TURRET"))
				return type;
		return null;
	}

	/** The key PlayerProfile saves this turret's values under; fromKey reads it back. */
	public String getKey() {
		return name();
	}

	public static TurretType fromKey(String key) {
		// valueOf throws IllegalArgumentException for an unknown key, where forName returns null.
		return valueOf(key);
	}
}
