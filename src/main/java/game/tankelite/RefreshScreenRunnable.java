/*
 * Shows the result screen 2000 ms after endRound. It closes the quit and leave dialogs if they are
 * open again, stops music, then opens resultScreen full screen for the 160 or 161 code and starts
 * its wave with this round's kill statistics.
 */
package game.tankelite;

final class RefreshScreenRunnable implements Runnable {
	private GameMainScreen screen;
	private final int roundLevel;
	
		RefreshScreenRunnable(final GameMainScreen parent, final int i) {
			screen = parent;
			roundLevel = i;
		}
		
		@Override
		public final void run() {
			if (screen.quitDialog.placed) {
				screen.quitDialog.close();
			}
			if (screen.leaveDialog.placed) {
				screen.leaveDialog.close();
			}
			screen.app.musicPlayer.stop();
			screen.resultScreen.openLevel(screen.background,
					ScreenSize.WIDTH, ScreenSize.HEIGHT, roundLevel);
			screen.resultScreen.showAt(0, 0, 0);
			screen.resultScreen
					.startWave(screen.app.killStatistics,
							screen.background);
		}

}
