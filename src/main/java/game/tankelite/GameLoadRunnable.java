/*
 * Starts game loading by wrapping itself in a GameLoadCallback, which reaches the activity through
 * this runnable, and giving that callback to a new BatchTask.
 */
package game.tankelite;

import dalsatix.tankelite.turret.BatchTask;

final class GameLoadRunnable implements Runnable {
	GameMainActivity activity;
	
	GameLoadRunnable(GameMainActivity mainActivity) {
		activity = mainActivity;
	}
	
	@Override
	public final void run() {
	        final GameLoadCallback callback = new GameLoadCallback(this);

	        new BatchTask().execute(callback);
	}

}
