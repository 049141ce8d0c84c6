/*
 * Handles the pause menu buttons. Ids 0 and 1 write the inverse of the switch state into the
 * sound_on and music_on settings, with music also stopped or restarted. Id 3 places both controls
 * if they exist and toggles the turret bar. Id 4 opens the leave dialog centered.
 */
package game.tankelite;

import dalsatix.tankelite.turret.ButtonFilter;
import dalsatix.tankelite.turret.SwitchButton;

final class PauseMenuListener implements ButtonFilter {

	private GameMainScreen screen = null;

	PauseMenuListener(GameMainScreen screen) {
		this.screen = screen;
	}

	@Override
	public boolean accept(org.andengine.c.c.b.a.a_2 event) {
		switch (event.a()) {
		// toggle sound effects on/off
		case 0:
			// An active switch turns the setting off, an inactive one turns it on.
			if (((SwitchButton) event).isActive()) {
				screen.app.gameManager.settings.put("sound_on",
						false);
			} else {
				screen.app.gameManager.settings
						.put("sound_on", true);
			}
			break;
			
		case 1:
			if (((SwitchButton) event).isActive()) {
				screen.app.gameManager.settings.put("music_on",
						false);
				screen.board.stopMusic();
			} else {
				screen.app.gameManager.settings.put("music_on",
						true);
				screen.board.playNextMusic();
			}
			break;
			
		case 3:
			if (screen.leftControl != null && screen.rightControl != null) {
				screen.placeControl(screen.leftControl, screen.minX,
						screen.maxY);
				screen.placeControl(screen.rightControl, screen.maxX,
						screen.maxY);
			}
			if(!screen.turretBar.placed) {
				// With height 480 the bar is 86 high, from 480*0.18, and shown at y 96.
				screen.turretBar.open(screen.background, ScreenSize.WIDTH, (int)(ScreenSize.HEIGHT * 0.18f));
				screen.turretBar.showAt(0, (int)(ScreenSize.HEIGHT * 0.2f), 0);
				screen.turretBar.highlightTurret(screen.board.playerTank.turret);
			} else {
				screen.turretBar.closeScreen();
			}
			break;
		

		case 4:
			// Width 800 and height 480 give a 560 by 336 dialog at 120, 72.
			float w = ScreenSize.WIDTH * 0.7f;
			float h = w * 0.6f;
			float px = (ScreenSize.WIDTH - w) / 2f;
			float py = (ScreenSize.HEIGHT - h) / 2f;
			screen.leaveDialog.open(screen.background, (int) w, (int) h);
			screen.leaveDialog.showAt((int) px, (int) py, 0);
			break;
		}
		return false;
	}

}
