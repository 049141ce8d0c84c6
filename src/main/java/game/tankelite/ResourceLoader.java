/*
 * Loads textures and sounds for the engine and releases the sounds and music later. For each
 * turretSprites entry, loadResources builds one atlas of that size and adds a region for each
 * frame from texturePaths. Regions are stored in textures by frame key, so a frame key that
 * appears in two entries keeps the later region. Then it loads every path in soundPaths into
 * sounds.
 */
package game.tankelite;

import android.util.SparseArray;

import java.io.IOException;

public final class ResourceLoader {
	
	private GameApplication app = null;
	
	private GameResources stage = null;
	
	/**
	 * Keyed by turretSprites key, one atlas per entry.
	 */
	private SparseArray<org.andengine.opengl.c.a.a.a_2> textureRegionsByKey = new SparseArray<org.andengine.opengl.c.a.a.a_2>();
	
	public SparseArray<org.andengine.opengl.c.c.a_2> textures = new SparseArray<org.andengine.opengl.c.c.a_2>();
	
	protected SparseArray<org.andengine.a.b.a_2> sounds = new SparseArray<org.andengine.a.b.a_2>();
	
	private org.andengine.e.a.b engine = null;
	
	protected ResourceLoader(org.andengine.e.a.b engine) {
		this.engine = engine;
		this.app = (GameApplication) this.engine.getApplication();
	}
	
	protected final void loadResources() {
		stage = new GameResources();
	
		TextureData data = null;
		int textureKey = -1;
		int w = 0, h = 0, x = 0, y = 0;
		
		for (int i = 0; i < stage.turretSprites.size(); i++) {
			textureKey = stage.turretSprites.keyAt(i);
			data = stage.turretSprites.get(textureKey);
			// Entries or frames with null data are skipped without error.
			if (data == null)
				continue;

			// create texture atlas
			org.andengine.opengl.c.a.a.a_2 sprites = new org.andengine.opengl.c.a.a.a_2(
					engine.h(), data.textureWidth,
					data.textureHeight, org.andengine.opengl.c.f.a);

			for (int j = 0; j < data.frames.size(); j++) {
				int key = data.frames.keyAt(j);
				Integer[] values = data.frames.get(key);
				if (values == null)
					continue;
			
				x = values[0];
				y = values[1];

				// Six or more values give an explicit size, read as width from index 5 and height
				// from index 4; shorter arrays give only the x and y position.
				if (values.length >= 6) {
					w = values[5];
					h = values[4];
					textures
							.put(
									key,
									org.andengine.opengl.c.a.a.b.a(
											sprites,
											engine,
											stage.texturePaths
													.get(key),
											x, y, w, h));
				} else {
					textures.put(
							key,
							org.andengine.opengl.c.a.a.b.a(sprites,
									engine,
									stage.texturePaths
											.get(key),
									x, y));
				}
			}
			// Called once all of this entry's frames are added.
			sprites.f();
			textureRegionsByKey.put(textureKey, sprites);
		}

		// One try covers the whole loop, so the first IOException stops loading; sounds loaded
		// before it stay in the map.
		try {
			for (int i = 0; i < GameResources.soundPaths.size(); i++) {
				int key = GameResources.soundPaths.keyAt(i);
				org.andengine.a.b.a_2 sound = org.andengine.a.b.b
						.a(engine.i(),
								engine,
								GameResources.soundPaths.get(key));
				sound.a(0.35f);

				sounds.put(key, sound);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public final void releaseResources() {
		//dispose of sound effects
		org.andengine.a.b.a_2 sound = null;

		for (int i = 0; i < sounds.size(); i++) {
			int key = sounds.keyAt(i);
			sound = sounds.get(key);
			sound.a();				
			sound.b();
		}
		
		//dispose of music track
		if(app.musicPlayer.player != null) {
			if(app.musicPlayer.player.k())
				app.musicPlayer.player.a();
			app.musicPlayer.player.b();
		}
	}
}
