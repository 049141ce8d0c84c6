/*
 * The constructor builds the sprite through drawAt with a random one of textures 3 to 6.
 * spawnSpark then passes a random 0 to 359 to c, attaches a 0.2-second modifier with this spark as
 * its listener, and attaches the spark to the scene. When the modifier finishes, a passes the
 * spark to engine.a, and run calls detachCamera.
 */
package game.tankelite;

import java.util.Random;

import org.andengine.c.c_2;

/**
 * A spark where a bullet hits: one of the four spark textures (3-6), turned at random, grows
 * within 0.2 s and is then removed.
 */
public final class SparkEffect extends SceneObject implements org.andengine.f.i.h, Runnable {

	protected SparkEffect(org.andengine.e.a.b engine, ResourceLoader tiles, int x, int y, int w, int h) {
		super(engine);
		drawAt(tiles, null, x, y, w, h);
	}

	public final void spawnSpark(org.andengine.c.c.d scene, int layer) {
		this.camera.c(new Random().nextInt(360));
		this.camera.a(new org.andengine.c.a.q(0.2f, 0.0f, 1.0f, this));
		attachChild((c_2) scene, layer);
	}

	/** The growth ended: the removal is left to the engine's update. */
	@Override
	public final void a(org.andengine.f.i.f modifier, Object item) {
		this.engine.a(this);
	}

	@Override
	public final void b(org.andengine.f.i.f modifier, Object item) {
	}

	@Override
	public final void run() {
		detachCamera();
	}

	/** (x, y) is the centre. */
	@Override
	protected final void drawAt(ResourceLoader tiles, org.andengine.opengl.c.c.a_2 region, int x, int y, int w, int h) {
		this.width = w;
		this.height = h;
		// Offsetting by half the size puts (x, y) at the centre: a 16 by 16 spark at (100, 50)
		// starts at (92, 42).
		this.camera = new org.andengine.c.e.d(x - w / 2, y - h / 2, w, h,
			tiles.textures.get(3 + new Random().nextInt(4)), this.engine.g());
	}
}
