package game.tankelite;

import app.tmx.loader.TmxObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.andengine.c.c_2;

/**
 * This class loads a level's map, tanks, props and markers into the scene.
 */
public final class GameField extends TiledMapLoader
{
	/* Game world objects. */
	
	/** The game's tiles. */
	Tile[][] tileGrid = null;
	/** The game application. */
	GameApplication app = null;
	/** The game resources. */
	public ResourceLoader resources = null;
	/** Game world scene. */
	public org.andengine.c.c.d scene = null;
	
	/** Whether the scene needs an update on the next timer tick. */
	public boolean running = false;
	/** AI tanks. */
	public List<EnemyTank> tanks = new ArrayList<EnemyTank>();
	/** The player's tank. */
	public AiTank playerTank = null;
	/** Power-ups. */
	public List<Prop> props = new ArrayList<Prop>();
	/** Projectiles. */
	public List<Turret> pickups = new ArrayList<Turret>();
	/** Explosions. */
	public List<Bullet> bullets = new ArrayList<Bullet>();

	/** Game move marker. */
	private org.andengine.c.e.a_2 moveMarker = null;

	/** Game target marker. */
	org.andengine.c.e.d targetMarker = null;
	/** Tank followed by the target marker. */
	Tank markedTank = null;
	/** The level's music track. */
	public Integer musicTrack = null;
	/**
	 * Filled from unlocked entries in loadLevel and read by the music pickers; when it is empty
	 * their Random.nextInt call throws IllegalArgumentException.
	 */
	List<Integer> musicTracks = new ArrayList<Integer>();

	public GameField(org.andengine.e.a.b pEngine, org.andengine.c.c.d pScene, ResourceLoader pResources)
	{
		super(pEngine);
		this.scene = pScene;
		this.resources = pResources;
		this.app = (GameApplication) pEngine.getApplication();
		// Register a cyclic handler that will update the scene on request.
		
		FieldUpdateListener pRenderer = new FieldUpdateListener(this);
		
		// Setting running anywhere in this class is a request that FieldUpdateListener serves on
		// its next call.
		org.andengine.b.b.b.b updateHandler = new org.andengine.b.b.b.b(0.25f, true, pRenderer);
		this.scene.a(updateHandler);
	}

	/**
	 * Create and initialize a new game tile.
	 * @param pX Tile's x coordinate.
	 * @param pY Tile's y coordinate.
	 * @param pZ Layer of the tile in the map.
	 * @return An initialized tile object.
	 */
	private Tile createTile(int pX, int pY, int pZ)
	{
		// Always returns a Tile: without a Tile_Type property it is named Empty_Empty and sized to
		// the map's tiles. Only the first Tile_Type property counts.
		a.a.a.a.l tile = this.map.getLayers().get(pZ).b(pX, pY);
		
		// If the tile has properties then iterate through
		// them and look for the terrain type.
		app.tmx.loader.TmxProperty tileType = null;
		
		if (tile != null)
		{
			app.tmx.loader.TmxPropertyList<app.tmx.loader.TmxProperty> properties = tile.a(this.map);
			
			if (properties != null)
			{
				for (int j = 0; j < properties.size(); j++)
				{
					if (properties.get(j).getName().equals("Tile_Type"))
					{
						tileType = properties.get(j);
						break;
					}
				}
				
				// If a type was found then use it for the tile.
				if (tileType != null)
				{
					String tileName = tileType.getValue();
					
					return new Tile(
						this.engine,
						(int)tileToPixelX(pX), 
						(int)tileToPixelY(pY),
						pX,
						pY,
						tile.c(),
						tile.d(),
						tileName,
						pZ);
				}
				else
					return new Tile(
						this.engine,
						(int)tileToPixelX(pX), 
						(int)tileToPixelY(pY),
						pX,
						pY,
						getTileWidth(),
						getTileHeight(),
						"Empty_Empty",
						pZ);				
			}
			else
				return new Tile(
					this.engine,
					(int)tileToPixelX(pX), 
					(int)tileToPixelY(pY),
					pX,
					pY,
					getTileWidth(),
					getTileHeight(),
					"Empty_Empty",
					pZ);
		}
		else
			return new Tile(
				this.engine,
				(int)tileToPixelX(pX), 
				(int)tileToPixelY(pY),
				pX,
				pY,
				getTileWidth(),
				getTileHeight(),
				"Empty_Empty",
				pZ);
	}
	
	/**
	 * Recurse into all children and detach them from the
	 * game world.
	 * @param pChild The entity to detach from parent layer.
	 */
	private void drainChildren(c_2 pChild)
	{
		while (pChild.p() > 0)
			drainChildren(pChild.b(0));
		
		pChild.q();
	}

	/**
	 * Build an array of objects from a tiled map layer.
	 * @param pLayerIndex The layer of the array to build.
	 */
	private void fillTiles(int pLayerIndex)
	{
		// Get the map's rows and columns and prepare the objects array if needed.
		int rows = this.map.getWidth();
		int columns = this.map.getHeight();
		
		// The first layer after a reset builds the whole grid, empty tiles included; later layers
		// replace a cell only where their tile is not EMPTY, so call order decides which layer
		// wins.
		if (this.tileGrid == null)
		{
			this.tileGrid = new Tile[rows][columns];
			
			// Create the tile object.
			for (int i = 0; i < rows; i++)
				for (int j = 0; j < columns; j++)
					this.tileGrid[i][j] = createTile(i, j, pLayerIndex);
		}
		else
		{
			// Overlay the non-empty tiles of this layer.
			for (int i = 0; i < rows; i++)
				for (int j = 0; j < columns; j++)
				{
					Tile tile = createTile(i, j, pLayerIndex);
					
					if (tile != null)
						if (tile.terrain != CellType.EMPTY)
							this.tileGrid[i][j] = tile;
				}
		}
	}
	
	/**
	 * Get the tile at the specified coordinate.
	 * @param pX Tile's x coordinate.
	 * @param pY Tile's y coordinates.
	 * @return The tile at the specified coordinate.
	 */
	public final Tile getTile(int pX, int pY)
	{
		// pX is checked against columns and pY against rows; anything outside returns null.
		if (pX >= 0 && pX < getColumns())
			if (pY >= 0 && pY < getRows())
				return this.tileGrid[pX][pY];
		
		return null;
	}

	/**
	 * Show the move marker at a location for a short while.
	 * @param pX Scene coordinate X.
	 * @param pY Scene coordinate Y.
	 */
	public final void onTouchPressed(float pX, float pY)
	{
		// Center the move marker on the coordinates.
		moveMarker.b(
				pX - (this.moveMarker.d() / 2),
				pY - (this.moveMarker.A() / 2));
		// Make the move marker visible; the callback hides it again.
		moveMarker.a(true);
		// HudCallback hides the sprite again when it fires.
		moveMarker.a(50, false, new HudCallback(this));
	}

	/**
	 * Show the target marker at a location and let it follow a tank.
	 * @param pPickedObject The tank to follow.
	 * @param pX X location in scene pixels.
	 * @param pY Y location in scene pixels.
	 */
	public final void markTarget(float pX, float pY, Tank pPickedObject)
	{
		// Show the target marker at the target location.
		org.andengine.c.a.q effect = new org.andengine.c.a.q(
				1, 1, 0.5f, new SpriteCallback(this));
		
		this.targetMarker.b(
				pX - (this.targetMarker.d() / 2), 
				pY - (this.targetMarker.A() / 2));
		this.targetMarker.a(true);
		this.targetMarker.a(effect);
		// From here CameraFollower keeps the target marker centered on this tank until clearTargetMarker.
		this.markedTank = pPickedObject;
	}

	/**
	 * Drop a pickup at the specified location.
	 * @param pType The pickup type, 0 to 2.
	 * @param pX X position.
	 * @param pY Y position.
	 */
	public final void dropPickup(int pType, float pX, float pY)
	{
		new Turret(this.engine, this, pType, pX, pY);
		this.running = true;
	}

	/**
	 * Queue the removal of a destroyed tile on the engine.
	 * @param pTile The tile to remove.
	 */
	public final void destroyTile(Tile pTile)
	{
		int x = pTile.tileX;
		int y = pTile.tileY;
		
		// Only the coordinates are captured; the task reads tileGrid when it runs, not now.
		this.engine.a(new TileRemoveTask(this, x, y));
	}

	/**
	 * Check the tile at the specified coordinate against a tank.
	 * @param pX Tile's row in the battlefield grid.
	 * @param pY Tile's column in the battlefield grid.
	 * @param pSender The requesting tank.
	 * @param pNeighbors The neighboring tiles of the specified tile.
	 * @return The tile's result, or false if there is no tile.
	 */
	public final boolean tryMoveTile(int pX, int pY, Tank pSender, List<Tile> pNeighbors)
	{
		// Off-grid coordinates give false; isBlocked runs while holding the tile's monitor.
		Tile tile = getTile(pX, pY);
		boolean removed = false;
		
		// If there is no tile then move on.
		if (tile != null)
			synchronized (tile)
			{
				removed = tile.isBlocked(pSender, pNeighbors);
			}
		
		return removed;
	}
	
	/**
	 * Get the tile at the specified pixel coordinate.
	 * @param pX Scene x coordinates.
	 * @param pY Scene y coordinates.
	 * @return The tile at the specified coordinate.
	 */
	public final Tile getTileAt(float pX, float pY)
	{
		// With c() = 32, pixel (70, 10) maps to getTile(2, 0).
		return getTile(toTileX(pX), toTileY(pY));
	}
	
	/**
	 * Load and start the level.
	 * @param pMapIndex The level to load. If an invalid index is specified, 
	 * the first map is loaded.
	 */
	public final void loadLevel(int pMapIndex)
	{
		// If the index is out of range then load the first level.
		if (pMapIndex < 0 || pMapIndex > 29)
			pMapIndex = 0;
		
		// Load the selected level and build the tile array.
		loadMap(pMapIndex);
		// levelMapPaths needs at least 30 entries, since loadMap leaves map null past its end and
		// fillTiles then throws. Layer 1 is the base grid and layer 2 overlays it.
		fillTiles(1);
		fillTiles(2);
		// Add layers.
		attachTile(this.scene, 0, 1);
		// Layer 0 goes at z 1, layer 1 at 2 and layer 2 at 17; tanks at 11 sit between layers 1
		// and 2, and the move and target markers at 18 above all.
		attachTile(this.scene, 1, 2);
		attachTile(this.scene, 2, 17);
		this.running = true;
		
		// Load AI tanks.
		ArrayList<TmxObject> tanksList = getTilesByName("AITanks");
		
		if (tanksList != null)
		{
			// Spawn the AI tanks with stats.
			for (int i = 0; i < tanksList.size(); i++)
			{
				TmxObject tankObject = tanksList.get(i);
				EnemyTank tank = new EnemyTank(this.engine, this);
				
				// All stats are loaded before any tank is attached.
				tank.loadStats(tankObject, this.resources);
				this.tanks.add(tank);
			}
			
			// Place the loaded tanks.
			for (int i = 0; i < this.tanks.size(); i++)
			{
				EnemyTank tank = this.tanks.get(i);
				
				tank.attachChild(this.scene, 11);
			}
			
			// Load player tank.		
			ArrayList<TmxObject> playerList = getTilesByName("PlayerTank");
			
			// Only the first PlayerTank object is used; with none, playerTank keeps its previous
			// value.
			if (playerList.isEmpty() == false)
			{
				TmxObject playerTankObject = playerList.get(0);
				
				this.playerTank = new AiTank(this.engine, this);
				this.playerTank.loadStats(playerTankObject, this.resources);
				this.playerTank.attachChild(this.scene, 11);
			}
			
			// Request a scene update.
			this.running = true;
		}
		
		// Load all power-ups in the field.
		ArrayList<TmxObject> propsList = getTilesByName("Props");
		
		if (propsList != null)
		{
			// Spawn all power-ups.
			for (int i = 0; i < propsList.size(); i++)
			{
				TmxObject propObject = propsList.get(i);
				// getObjectByName returns null when the map has no propicons tile set.
				Prop prop = new Prop(this.engine, this, getObjectByName("propicons"), propObject);
				
				this.props.add(prop);
			}
			
			this.running = true;
		}
		// Load the HUD.
		org.andengine.opengl.c.c.e moveMarkerTexture = (org.andengine.opengl.c.c.e) this.resources.textures.get(62);
		
		this.moveMarker = new org.andengine.c.e.a_2(0, 0, 80, 80, moveMarkerTexture, this.engine.g());
		// Both sprites start hidden and are shown only by the touch handlers.
		this.moveMarker.a(false);
		// Load the target marker.
		org.andengine.opengl.c.c.d targetMarkerTexture = (org.andengine.opengl.c.c.d) this.resources.textures.get(61);
		
		this.targetMarker = new org.andengine.c.e.d(0, 0, 80, 80, targetMarkerTexture, this.engine.g());
		this.targetMarker.a(false);
		this.targetMarker.a(new CameraFollower(this));
		this.scene.b((c_2) this.moveMarker);
		this.moveMarker.a(18);
		scene.b((c_2) this.targetMarker);
		this.targetMarker.a(18);
		// Pick the level's music track.
		if (pMapIndex < 4)
			this.musicTrack = 164;
		else
		if (pMapIndex < 8)
			this.musicTrack = 162;
		else
		if (pMapIndex < 12)
			this.musicTrack = 167;
		else
		if (pMapIndex < 16)
			this.musicTrack = 161;
		else
		if (pMapIndex < 20)
			this.musicTrack = 165;
		else
		if (pMapIndex < 24)
			this.musicTrack = 166;
		else
		if (pMapIndex < 27)
			this.musicTrack = 168;
		else
			this.musicTrack = 163;
		
		// musicTrack changes every four levels up to 23, then 24 to 26 and 27 to 29 each share
		// one. musicTracks is rebuilt from the unlocked keys on each load.
		musicTracks.clear();
		for (Map.Entry<Integer, Boolean> pair : this.app.gameManager.unlockedMusic.entrySet())
			if (pair.getValue())
				musicTracks.add(pair.getKey());
		
		// Half of the time this needs a non-empty musicTracks.
		playNextMusic();
	}
	
	/**
	 * Remove all level objects, sprites and map layers from the scene and stop the music.
	 */
	public final void unloadLevel()
	{
		// Detach all tanks and projectiles.
		for (int i = 0; i < this.tanks.size(); i++)
		{
			this.tanks.get(i).detachCamera();

			// Stop playing tank sounds.
			this.tanks.get(i).sounds.stopAll();
		}
		
		if (this.playerTank != null)
		{
			this.playerTank.detachCamera();
			this.playerTank.sounds.stopAll();
			this.playerTank = null;
		}
		
		for (int i = 0; i < this.props.size(); i++)
			this.props.get(i).detachCamera();
		
		for (int i = 0; i < this.pickups.size(); i++)
			this.pickups.get(i).detachCamera();
		
		for (int i = this.bullets.size() - 1; i >= 0; i--)
			this.bullets.get(i).destroy();
		
		// Remove any UI sprites.
		if (this.moveMarker != null)
			this.moveMarker.q();
		
		if (this.targetMarker != null)
			this.targetMarker.q();
		
		// Detach all scene entities.
		drainChildren(this.scene);
		this.tanks.clear();
		this.playerTank = null;
		
		this.props.clear();
		this.pickups.clear();
		this.bullets.clear();
		
		c_2 scene = this.scene;
		
		// Unload the map.
		if (this.map != null)
		{
			// map.getLayers() is read here, before map is set to null.
			for (int i = 0; i < this.map.getLayers().size(); i ++)
				scene.c(this.map.getLayers().get(i));
		}
		
		// Clear all collections.
		this.map = null;
		this.tiles.clear();
		
		// Must be null so the next fillTiles rebuilds the grid instead of overlaying the old one.
		this.tileGrid = null;
		this.app.musicPlayer.stop();
	}
	
	/**
	 * Continually play background music.
	 */
	public final void playNextMusic()
	{
		// Each pick is 50/50: the level's track, or a uniformly chosen entry of musicTracks; the
		// listener repeats this choice in onCompletion.
		MusicCompletionListener listener = new MusicCompletionListener(this);
		Random rand = new Random();
		
		// Play the level's track half of the time, otherwise an unlocked one.
		if (rand.nextInt(2) == 0)
			this.app.musicPlayer.play(this.musicTrack.intValue(), false, listener);
		else
		{
			int number = rand.nextInt(this.musicTracks.size());
			
			this.app.musicPlayer.play(this.musicTracks.get(number).intValue(), false, listener);
		}
	}
	
	/**
	 * Stop playing background music.
	 */
	public final void stopMusic()
	{
		this.app.musicPlayer.stop();
	}
	
	/**
	 * Determine whether any power-up is in state 2.
	 * @return Whether any power-up is in state 2.
	 */
	public final boolean hasReadyProp()
	{
		// Returns false for an empty props list; stops at the first variant 2.
		boolean hasProp = false;
		
		for (int i = 0; i < this.props.size(); i++)
			if (this.props.get(i).variant == 2)
			{
				hasProp = true;
				break;
			}
		
		return hasProp;
	}
	
	/**
	 * Deactivate the move marker.
	 */
	public final void hideMoveMarker()
	{
		this.moveMarker.a(false);
	}
	
	/**
	 * De-activate the target marker.
	 */
	public final void clearTargetMarker()
	{
		// Clearing the target first stops CameraFollower from moving the sprite.
		this.markedTank = null;
		this.targetMarker.a(false);
		this.targetMarker.t();
	}
}
