// Stand-in for the game engine's game activity base: in onCreate it asks the game for its engine options,
// then runs the game's callbacks in the engine's order (resources, scene, populate), each from the
// callback of the one before.
package org.andengine.e.a;

import android.os.Bundle;

public abstract class g extends b {
	public abstract org.andengine.b.c.b c();

	public abstract void a(org.andengine.e.b pOnCreateResourcesCallback);

	public abstract void a(org.andengine.e.c pOnCreateSceneCallback);

	public abstract void a(org.andengine.e.d pOnPopulateSceneCallback);

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		final org.andengine.b.c.b options = this.c();
		this.a.camera = options.getCamera();
		// A fullscreen game has no title bar over the top of its surface.
		if (options.isFullscreen()) {
			this.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
			this.getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		this.setContentView(new org.andengine.opengl.view.RenderSurfaceView(this));
		// The chain runs at once inside onCreate; AndEngine starts it only after the render
		// surface has been created.
		this.a(new org.andengine.e.b() {
			@Override
			public void a() {
				g.this.a(new org.andengine.e.c() {
					@Override
					public void a(final org.andengine.c.c.d pScene) {
						g.this.a.a(pScene);
						g.this.a(new org.andengine.e.d() {
							@Override
							public void a() {
							}
						});
					}
				});
			}
		});
	}
}
