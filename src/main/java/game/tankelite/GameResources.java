/*
 * Holds the asset lookup tables: static level map paths and sound and music tables, plus
 * per-instance texture path, region and sprite tables keyed by the same integer ids.
 */
package game.tankelite;

import android.util.SparseArray;

public final class GameResources {
	
	/**
	 * Thirty map paths where index i holds level i + 1, e.g. index 0 is level01.tmx.
	 */
	public static String[] levelMapPaths = { "tmxmap/level01.tmx", 
		"tmxmap/level02.tmx", "tmxmap/level03.tmx", "tmxmap/level04.tmx", 
		"tmxmap/level05.tmx", "tmxmap/level06.tmx", "tmxmap/level07.tmx", 
		"tmxmap/level08.tmx", "tmxmap/level09.tmx", "tmxmap/level10.tmx", 
		"tmxmap/level11.tmx", "tmxmap/level12.tmx", "tmxmap/level13.tmx", 
		"tmxmap/level14.tmx", "tmxmap/level15.tmx", "tmxmap/level16.tmx", 
		"tmxmap/level17.tmx", "tmxmap/level18.tmx", "tmxmap/level19.tmx", 
		"tmxmap/level20.tmx", "tmxmap/level21.tmx", "tmxmap/level22.tmx", 
		"tmxmap/level23.tmx", "tmxmap/level24.tmx", "tmxmap/level25.tmx", 
		"tmxmap/level26.tmx", "tmxmap/level27.tmx", "tmxmap/level28.tmx", 
		"tmxmap/level29.tmx", "tmxmap/level30.tmx" };
	
	public static SparseArray<String> soundPaths = new SoundPathTable();
	
	public static SparseArray<String> musicPaths = new MusicPathTable();
	
	public static SparseArray<String> musicTitles = new MusicTitleTable();
	
	public SparseArray<String> texturePaths = new TexturePathTable(this);

	public SparseArray<Integer[]> controlRegions = new ControlRegionTable(this);

	public SparseArray<Integer[]> dialogRegions = new DialogRegionTable(this);

	public SparseArray<Integer[]> roleRegions = new RoleRegionTable(this);

	/**
	 * Must stay after the three region fields, because instance initializers run in textual order
	 * and TurretSpriteTable reads those fields from this object, which would still be null if they
	 * were declared later.
	 */
	public SparseArray<TextureData> turretSprites = new TurretSpriteTable(this);
}
