/*
 * Listener holding an ArtilleryShell: a casts the callback data to c_2 and posts a
 * RemoveLoadedAsset through scene.engine, which drops that asset from scene.fragments; b ignores
 * its call.
 */
package game.tankelite;

import org.andengine.c.c_2;
import org.andengine.f.i.f;
import org.andengine.f.i.h;

final class AssetLoadListener implements h {
	
	/**
	 * The related shell
	 */
	final ArtilleryShell scene;
	
	/**
	 * Ctor
	 * 
	 * @param scene The related shell
	 */
	AssetLoadListener(ArtilleryShell scene) {
		this.scene = scene;
	}

	@Override
	public final void a(f pOnCreateResourcesCallback,
	Object pData) {
		final c_2 asset = (c_2)pData;
		this.scene.engine.a(
				new RemoveLoadedAsset(this, asset));
	}

	@Override
	public final void b(f onCreateResourcesCallback,final Object pData) {
	}

}
