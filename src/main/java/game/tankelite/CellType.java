/*
 * Lists eleven terrain kinds; fromName compares the whole given name with each constant, so the
 * caller must split off the prefix first, since "Brick_Up" itself matches nothing. A null name
 * also gives null.
 */
package game.tankelite;

/**
 * Terrain of a map cell. TerrainPassability says which kinds block movement, the damage tables
 * how much a hit takes off each.
 */
public enum CellType {
	MUD, DESERT, SNOW, GRASS, SANDBAGS, RIVER, CONCRETE, IRON, BRICK, TREES, EMPTY;

	/**
	 * The part of a "Tile_Type" value before the underscore: "Brick" of "Brick_Up", "Empty" of
	 * "Empty_Empty" (case ignored). Null for any other name: Tile.isBlocked lets such a cell pass.
	 */
	public static CellType fromName(String name) {
		for (CellType type : values())
			if (type.name().equalsIgnoreCase(name))
				return type;
		return null;
	}
}
