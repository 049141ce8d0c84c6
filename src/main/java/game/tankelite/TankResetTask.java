/*
 * Runnable queued by TankMoveUpdater that destroys its bullet and then calls onTraceEnded on it.
 */
package game.tankelite;

final class TankResetTask implements Runnable {
	private TankMoveUpdater updater;
	
	TankResetTask(final TankMoveUpdater parent) {
		updater = parent;
	}
	
	@Override
	public final void run() {
		updater.bullet.destroy();
		Bullet.onTraceEnded(updater.bullet);
	}
}
