package game.tankelite;

import dalsatix.tankelite.turret.ButtonFilter;

/**
 * Every handled id hides the bottom bar.
 */
final class StageSelectListener implements ButtonFilter {

	private GameMainScreen screen = null;
	
	StageSelectListener(GameMainScreen screen) {
		this.screen = screen;
	}

	@Override
	public boolean accept(org.andengine.c.c.b.a.a_2 event) {
		switch(event.a()) {
		case 0:
			screen.pausePanel.open(screen.background,
					ScreenSize.WIDTH , ScreenSize.HEIGHT);
			screen.pausePanel.showAt(0, 0, 0);
			screen.bottomBar.closeScreen();
			break;
		case 1:
			screen.statusBar.open(screen.background,
					ScreenSize.WIDTH , ScreenSize.HEIGHT);
			screen.statusBar.showAt(0, 0, 0);
			screen.bottomBar.closeScreen();
			break;
		case 2:
			screen.bottomBar.closeScreen();
			// Id 2 replays levelIndex. Id 3 passes levelIndex + 1 as is.
			screen.selectLevel(screen.levelIndex);
			break;
		case 3:
			screen.bottomBar.closeScreen();
			screen.selectLevel(screen.levelIndex + 1);
			break;
		}
		return false;
	}

}
