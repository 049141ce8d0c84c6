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
			// Closes open panels and stops the music, then shows the result screen with this
			// round's kill stats.
			if (screen.menuPanel.placed) {
				screen.menuPanel.close();
			}
			if (screen.helpPanel.placed) {
				screen.helpPanel.close();
			}
			screen.app.musicPlayer.stop();
			screen.bottomBar.openLevel(screen.background,
					ScreenSize.WIDTH, ScreenSize.HEIGHT, roundLevel);
			screen.bottomBar.showAt(0, 0, 0);
			screen.bottomBar
					.startWave(screen.app.killStatistics,
							screen.background);
		}

}
