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
			// Ids are offset by 3, so id 3 selects level 0 and id 7 selects level 4.
			int index = event.a() - 3;
			screen.selectLevel(index);
			screen.topBar.hide();
		} else {
			// Only ids 0 and 1 act below 3. Any other id does nothing.
			switch(event.a()) {
			case 0:
				screen.pausePanel.resize(screen.background,
						ScreenSize.WIDTH , ScreenSize.HEIGHT);
				screen.pausePanel.setPosition(0, 0, 0);
				screen.topBar.hide();
				break;
			case 1:
				screen.statusBar.resize(screen.background,
						ScreenSize.WIDTH , ScreenSize.HEIGHT);
				screen.statusBar.setPosition(0, 0, 0);
				screen.topBar.hide();
				break;
			}
		}
		return false;
	}

}
