/*
 * Animation listener for a sprite made by SpriteSpawner: callback a queues a SpriteRemoveTask for
 * that sprite on the bullet's engine, and callback b does nothing.
 */
package game.tankelite;

final class SpawnAnimationListener implements org.andengine.f.i.h {
	final SpriteSpawner spawner;
	private final org.andengine.c.e.d sprite;
	
	SpawnAnimationListener(final SpriteSpawner spawner, final org.andengine.c.e.d sprite) {
		this.spawner = spawner;
		this.sprite = sprite;
	}
	
	@Override
	public final void a(final org.andengine.f.i.f animation, final Object sprite) {
		spawner.bullet.engine.a(new SpriteRemoveTask(this, this.sprite));
	}

	@Override
	public final void b(final org.andengine.f.i.f animation, final Object sprite) {}
}
