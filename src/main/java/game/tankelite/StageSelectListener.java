/*
 * Handles the result screen buttons. Id 0 opens the hangar and id 1 the title menu, each
 * full-screen before the result screen closes. Ids 2 and 3 close it first, then replay the current
 * level or select the next one.
 */
package game.tankelite;

import dalsatix.tankelite.turret.ButtonFilter;

final class StageSelectListener implements ButtonFilter {

	private GameMainScreen screen = null;
	
	StageSelectListener(GameMainScreen screen) {
		this.screen = screen;
	}

	@Override
	public boolean accept(org.andengine.c.c.b.a.a_2 event) {
		switch(event.a()) {
		case 0:
			screen.hangar.open(screen.background,
					ScreenSize.WIDTH , ScreenSize.HEIGHT);
			screen.hangar.showAt(0, 0, 0);
			screen.resultScreen.closeScreen();
			break;
		case 1:
			screen.titleMenu.open(screen.background,
					ScreenSize.WIDTH , ScreenSize.HEIGHT);
			screen.titleMenu.showAt(0, 0, 0);
			screen.resultScreen.closeScreen();
			break;
		case 2:
			screen.resultScreen.closeScreen();
			screen.selectLevel(screen.levelIndex);
			break;
		case 3:
			screen.resultScreen.closeScreen();
			// Selects the index after levelIndex, so 4 gives 5.
			screen.selectLevel(screen.levelIndex + 1);
			break;
		}
		return false;
	}

}
