// Stand-in for the game engine's scene (no rendering): touch areas, a scene-touch listener and a child scene.
package org.andengine.c.c;

import java.util.ArrayList;
import java.util.List;

public class d extends org.andengine.c.a_2 {
	private final ArrayList<c> touchAreas = new ArrayList<c>();
	private e listener;
	private d childScene;

	public d() {
	}

	public void a(final c pTouchArea) {
		this.touchAreas.add(pTouchArea);
	}

	public void b(final c pTouchArea) {
		this.touchAreas.remove(pTouchArea);
	}

	/** The registered touch areas. */
	public List<c> A() {
		return this.touchAreas;
	}

	public void a(final e pListener) {
		this.listener = pListener;
	}

	/** Opens a child scene: it gets the ticks and the touches first. */
	public void a(final d pChildScene) {
		this.childScene = pChildScene;
	}

	/** Closes the child scene. */
	public void y() {
		this.childScene = null;
	}

	/** The touch-area binding switch: a plain touch dispatch keeps nothing for it. */
	public void z() {
	}

	/** A touch in scene coordinates: the child scene, then the touch areas hit (last registered first), then the listener. */
	public boolean a(final org.andengine.d.b.a_2 pSceneTouchEvent) {
		if (this.childScene != null && this.childScene.a(pSceneTouchEvent)) {
			return true;
		}
		final float x = pSceneTouchEvent.b();
		final float y = pSceneTouchEvent.c();
		final c[] areas = this.touchAreas.toArray(new c[0]);
		for (int n = areas.length - 1; n >= 0; n--) {
			// Each event is hit-tested on its own; AndEngine with touch-area binding on keeps
			// sending an area the moves and up of a gesture whose ACTION_DOWN it took, even
			// outside it.
			if (areas[n].a(x, y)) {
				final float[] local = areas[n].a(new float[] { x, y });
				if (areas[n].a(pSceneTouchEvent, local[0], local[1])) {
					return true;
				}
			}
		}
		return this.listener != null && this.listener.a(this, pSceneTouchEvent);
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		if (this.childScene != null) {
			this.childScene.onUpdate(pSecondsElapsed);
		}
	}

	@Override
	public void describe(final StringBuilder pOut, final String pIndent) {
		super.describe(pOut, pIndent);
		if (this.childScene != null) {
			this.childScene.describe(pOut, pIndent + "  ");
		}
	}
}
