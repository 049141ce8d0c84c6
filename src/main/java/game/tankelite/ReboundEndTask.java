package game.tankelite;

final class ReboundEndTask implements Runnable {
	private ReboundBulletUpdater updater;
	
	ReboundEndTask(final ReboundBulletUpdater parent) {
		updater = parent;
	}
	
	@Override
	public final void run() {
		// The bullet is destroyed before onTraceEnded is reported.
		updater.level.destroy();
		Bullet.onTraceEnded(updater.level);
	}
}
