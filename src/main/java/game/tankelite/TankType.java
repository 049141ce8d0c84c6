/*
 * Names three chassis ending in _TANK; forName adds that suffix before a case-ignoring compare, so
 * "heavy" gives HEAVY_TANK and a null name gives null.
 */
package game.tankelite;

/**
 * Tank chassis. A map names one in the "ChassisType" tile property of the tankicons tileset.
 */
public enum TankType {
	LIGHT_TANK, MEDIUM_TANK, HEAVY_TANK;

	/**
	 * "Light", "Medium" or "Heavy" (case ignored); null for any other name, which Tank.loadStats
	 * answers by keeping its default chassis.
	 */
	public static TankType forName(String name) {
		for (TankType type : values())
			if (type.name().equalsIgnoreCase(name + "_TANK"))
				return type;
		return null;
	}
}
