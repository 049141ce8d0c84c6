package game.tankelite;

import app.tmx.loader.TmxObject;
import app.tmx.loader.TmxMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.andengine.c.c_2;

/**
 * A class to load a tiled map.
 */
public class TiledMapLoader
{
	/** Index of named object groups. */
	protected Map<String, a.a.a.a.f> tiles = new HashMap<String, a.a.a.a.f>();
	/** The current level's tiled map. */
	public TmxMap map = null;
	protected org.andengine.e.a.b engine = null;
	/** Utility tmx map loader. */
	private a.a.a.a.c mapLoader = null;

	protected TiledMapLoader(org.andengine.e.a.b pEngine)
	{
		this.engine = pEngine;
	}

	/**
	 * Build an index of all object groups by name.
	 */
	private void buildTileIndex()
	{
		// Iterate through all map object groups.
		ArrayList<a.a.a.a.f> groups = this.map.getObjectGroups();
		
		// Groups with an empty name are skipped; a later group with a repeated name replaces the
		// earlier one.
		for (int i = 0; i < groups.size(); i ++)
		{
			a.a.a.a.f group = groups.get(i);
			
			// If the object group has a name then store it in the index.
			if (group.a().isEmpty() == false)
			{
				this.tiles.put(group.a(), group);
			}
		}	
	}
	
	/**
	 * Get the field's height in pixels.
	 * @return The field's height in pixels.
	 */
	public final int getPixelHeight()
	{
		return this.map != null ? this.map.getHeight() * this.map.getTileHeight() : 0;
	}
	
	/**
	 * Convert x coordinate in the scene to a tile x coordinate.
	 * @param pX Pixel x coordinate.
	 * @return Tile x coordinate.
	 */
	public final int toTileX(float pX)
	{
		// The int cast truncates toward zero: with c() = 32, x 70 gives tile 2, and any x between
		// -32 and 0 gives tile 0.
		return (int) (pX / this.map.getTileWidth());
	}

	/**
	 * Get the objects of the object group with the specified name.
	 * @param pName The object group name.
	 * @return The objects of the group, or an empty list.
	 */
	public final ArrayList<TmxObject> getTilesByName(String pName)
	{
		a.a.a.a.f objectGroup = this.tiles.get(pName);
		
		// Never returns null; a missing group yields a new empty list.
		return objectGroup != null ? objectGroup.b() : new ArrayList<TmxObject>();
	}

	/**
	 * Load a map by index from the static list of map paths.
	 * @param pMapIndex The map index to use.
	 */
	public final void loadMap(int pMapIndex)
	{
		// Cleared first, so an out-of-range index or a failed load leaves map null and no groups.
		this.map = null;
		this.tiles.clear();
		
		if (pMapIndex >= 0 && pMapIndex < GameResources.levelMapPaths.length)
			try
			{
				this.mapLoader = new a.a.a.a.c(this.engine.getAssets(), this.engine.h(), org.andengine.opengl.c.f.a, this.engine.g(), new TmxCallback(this));
				this.map = this.mapLoader.a(GameResources.levelMapPaths[pMapIndex]);
				System.out.println("TMXLayers count ="+ this.map.getLayers().size() );
				buildTileIndex();
			}
			catch (a.a.a.a.a.a.b pException)
			{
				// On failure the exception is handed to a_2.a, map stays null and the index is not
				// rebuilt.
				org.andengine.f.f.a_2.a(pException);
			}
	}

	/**
	 * Attach layer to a scene.
	 * @param pScene Scene to be attached to.
	 * @param pLayerIndex Layer to attach.
	 * @param pOrderZ The z order of the layer.
	 */
	protected final void attachTile(c_2 pScene, int pLayerIndex, int pOrderZ)
	{
		// Does nothing while no map is loaded.
		if (map != null)
		{
			// Throws IndexOutOfBoundsException if the map has no layer at pLayerIndex.
			a.a.a.a.a_2 layer = this.map.getLayers().get(pLayerIndex);
			pScene.b(layer);
			layer.a(pOrderZ);
		}
	}

	/**
	 * Get the map's rows.
	 * @return The map's rows.
	 */
	public final int getRows()
	{
		return this.map != null ? this.map.getHeight() : 0;
	}
	
	/**
	 * Convert y coordinate in the scene to a tile index.
	 * @param pY Pixel y coordinate.
	 * @return Tile y coordinate.
	 */
	public final int toTileY(float pY)
	{
		return (int) (pY / this.map.getTileHeight());
	}
	
	/**
	 * Get a tile set by name from the current tile map.
	 * @param pName The tile set name to return.
	 * @return The tile set with the specified name, or null.
	 */
	public final app.tmx.loader.TmxTileSet getObjectByName(String pName)
	{
		// Returns the first tile set whose name equals pName; throws NullPointerException when no
		// map is loaded.
		ArrayList<app.tmx.loader.TmxTileSet> objects = this.map.getTileSets();
		
		for (int i = 0; i < objects.size(); i ++)
		{
			app.tmx.loader.TmxTileSet object = objects.get(i);
			
			if (object.getName().equals(pName))
				return object;
		}
		
		return null;
	}
	
	/**
	 * Convert x coordinate in the array to a scene pixel coordinate.
	 * @param pTileX Tile x coordinate.
	 * @return Pixel x coordinate.
	 */
	public final float tileToPixelX(float pTileX)
	{
		return pTileX * this.map.getTileWidth();
	}

	/**
	 * Get the map's columns.
	 * @return The map's columns.
	 */
	public final int getColumns()
	{
		return this.map != null ? this.map.getWidth() : 0;
	}

	/**
	 * Convert y coordinate in the array to a scene pixel coordinate.
	 * @param pTileY Tile y coordinate.
	 * @return Pixel y coordinate.
	 */
	public final float tileToPixelY(float pTileY)
	{
		return pTileY * this.map.getTileHeight();
	}

	/**
	 * Get the width of a map tile.
	 * @return The width of a map tile.
	 */
	public final int getTileWidth()
	{
		return this.map != null ? this.map.getTileWidth() : 0;
	}

	/**
	 * Get the height of a map tile.
	 * @return The height of a map tile.
	 */
	public final int getTileHeight()
	{
		return this.map != null ? this.map.getTileHeight() : 0;
	}
}
