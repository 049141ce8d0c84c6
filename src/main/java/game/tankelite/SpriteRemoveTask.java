/*
 * Runnable queued by SpawnAnimationListener that passes its sprite to the bullet body's c,
 * reaching the bullet through the listener's spawner.
 */
package game.tankelite;

final class SpriteRemoveTask implements Runnable {
	private final org.andengine.c.e.d sprite;
	private SpawnAnimationListener listener;
	
	SpriteRemoveTask(final SpawnAnimationListener spawner, final org.andengine.c.e.d sprite) {
		this.listener = spawner;
		this.sprite = sprite;
	}
	
	@Override
	public final void run() {
		listener.spawner.bullet.body.c(sprite);
	}
}
