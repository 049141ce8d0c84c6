// Stand-in for the game engine's engine (no rendering): the camera, the current scene, the update-thread
// queue, and the tick and touch dispatch the activity base drives.
package org.andengine.e.a;

import java.util.ArrayList;

public class a {
	private final ArrayList<Runnable> runnables = new ArrayList<Runnable>();
	org.andengine.b.a.b camera;
	private org.andengine.c.c.d scene;

	/** Sets the current scene. */
	public void a(final org.andengine.c.c.d pScene) {
		this.scene = pScene;
	}

	void post(final Runnable pRunnable) {
		synchronized (this.runnables) {
			this.runnables.add(pRunnable);
		}
	}

	/** One tick: the queued runnables, the current scene, then the camera's HUD. */
	void tick(final float pSecondsElapsed) {
		final Runnable[] queued;
		synchronized (this.runnables) {
			queued = this.runnables.toArray(new Runnable[0]);
			this.runnables.clear();
		}
		for (final Runnable runnable : queued) {
			runnable.run();
		}
		if (this.scene != null) {
			this.scene.onUpdate(pSecondsElapsed);
		}
		final org.andengine.b.a.a.a_2 hud = this.camera == null ? null : this.camera.getHUD();
		if (hud != null) {
			hud.onUpdate(pSecondsElapsed);
		}
	}

	/** A touch at surface coordinates: the HUD gets it first, then the scene in scene coordinates. */
	boolean touch(final float pX, final float pY, final int pAction) {
		final org.andengine.b.a.a.a_2 hud = this.camera == null ? null : this.camera.getHUD();
		// The HUD gets raw surface pixels here; AndEngine first scales a touch to camera units and
		// hands the HUD those, so the two differ whenever the surface and camera sizes differ.
		if (hud != null && hud.a(new org.andengine.d.b.a_2(pX, pY, pAction))) {
			return true;
		}
		if (this.scene == null) {
			return false;
		}
		final float[] point = this.camera.toSceneCoordinates(pX, pY);
		return this.scene.a(new org.andengine.d.b.a_2(point[0], point[1], pAction));
	}

	String describe() {
		final StringBuilder out = new StringBuilder();
		if (this.scene != null) {
			final float[] origin = this.camera.toSceneCoordinates(0, 0);
			out.append("scene (the screen shows it from ").append(Math.round(origin[0])).append(',').append(Math.round(origin[1])).append(")\n");
			this.scene.describe(out, "");
		}
		final org.andengine.b.a.a.a_2 hud = this.camera == null ? null : this.camera.getHUD();
		if (hud != null) {
			out.append("HUD\n");
			hud.describe(out, "");
		}
		return out.toString();
	}
}
