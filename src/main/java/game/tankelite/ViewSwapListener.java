/*
 * Handles the hangar navigation buttons. Id 5 opens the title menu and id 6 opens level select,
 * each full-screen before the hangar closes. Other ids are ignored, and false is returned for
 * every event.
 */
package game.tankelite;

import dalsatix.tankelite.turret.ButtonFilter;

final class ViewSwapListener implements ButtonFilter {
	
	private GameMainScreen screen = null;
	
	ViewSwapListener(GameMainScreen screen) {
		this.screen = screen;
	}

	@Override
	public boolean accept(org.andengine.c.c.b.a.a_2 event) {
		switch(event.a()) {
		case 5:
			screen.titleMenu.open(screen.background,
					ScreenSize.WIDTH, ScreenSize.HEIGHT);
			screen.titleMenu.showAt(0, 0, 0);
			screen.hangar.closeScreen();
			break;
		case 6:
			screen.levelSelect.open(screen.background,
					ScreenSize.WIDTH, ScreenSize.HEIGHT);
			screen.levelSelect.showAt(0, 0, 0);
			screen.hangar.closeScreen();
			break;
		}
		return false;
	}

}
