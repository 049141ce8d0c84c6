/*
 * Handles the level select buttons. Ids from 3 up pick a level and close the screen, id 0 opens
 * the hangar and id 1 the title menu, each full-screen before level select closes. Returns false
 * for every event.
 */
package game.tankelite;

import dalsatix.tankelite.turret.ButtonFilter;

final class ItemSelectListener implements ButtonFilter {

	private GameMainScreen screen = null;
	
	ItemSelectListener(GameMainScreen screen) {
		this.screen = screen;
	}

	@Override
	public boolean accept(org.andengine.c.c.b.a.a_2 event) {
		// ids from 3 upward select a level
		if(event.a() >= 3) {
			// Ids are offset by the three non-level buttons, so id 5 selects level index 2.
			int index = event.a() - 3;
			screen.selectLevel(index);
			screen.levelSelect.closeScreen();
		} else {
			switch(event.a()) {
			case 0:
				screen.hangar.open(screen.background,
						ScreenSize.WIDTH , ScreenSize.HEIGHT);
				screen.hangar.showAt(0, 0, 0);
				screen.levelSelect.closeScreen();
				break;
			case 1:
				screen.titleMenu.open(screen.background,
						ScreenSize.WIDTH , ScreenSize.HEIGHT);
				screen.titleMenu.showAt(0, 0, 0);
				screen.levelSelect.closeScreen();
				break;
			}
		}
		return false;
	}

}
