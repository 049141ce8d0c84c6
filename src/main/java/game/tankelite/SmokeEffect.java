/*
 * Draws a 48 by 48 smoke puff from texture 7 and removes it later. playEffect gives a q object a
 * SmokeTimerListener, whose callback posts a SmokeRemoveTask that detaches the camera.
 */
package game.tankelite;

import java.util.Random;

import org.andengine.c.c_2;

public final class SmokeEffect extends SceneObject {

	protected SmokeEffect(org.andengine.e.a.b engine, ResourceLoader tiles, int left,
			int top, int w, int h) {
		super(engine);
		// Passes 48 by 48 whatever w and h were given.
		drawAt(tiles, null, left, top, 48, 48);
	}

	public final void playEffect(org.andengine.c.c.d animation, int layer) {
		SmokeTimerListener timerCallback = new SmokeTimerListener(
				this);
		Random r = new Random();
		camera.a(true);
		camera.f(0.0f);
		camera.c(r.nextInt(360));
		org.andengine.c.a.q scale = new org.andengine.c.a.q(0.2f, 0.0f, 1.0f, timerCallback);
		camera.a(scale);
		attachChild((c_2) animation, layer);
	}

	@Override
	protected final void drawAt(ResourceLoader tiles,
			org.andengine.opengl.c.c.a_2 tile, int left, int top, int w, int h) {
		width = Math.max(w, h);
		height = width;
		// Shifts by half the size so left and top become the center: left 100 with w 48 gives 76.
		left -= w / 2;
		top -= h / 2;
		camera = new org.andengine.c.e.d(
				left, top, width, height,
				tiles.textures.get(7),
				engine.g());
		camera.a(false);
	}
}
