/*
 * Handles the exit confirmation dialog. Command 0 stops music, opens level select full-screen,
 * clears sprites if the player tank is in activeState, unloads the level, and closes the HUD and,
 * if placed, the turret bar.
 */
package game.tankelite;

import dalsatix.tankelite.turret.ActionListener;
import dalsatix.tankelite.turret.ActionPanel;

final class ExitConfirmListener implements ActionListener{

	private GameMainScreen screen = null;
	
	ExitConfirmListener(GameMainScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onActionSelected(ActionPanel source, int command) {
		if (command == 0) {
			screen.app.musicPlayer.stop();
			screen.levelSelect.open(screen.background,
					ScreenSize.WIDTH, ScreenSize.HEIGHT);
			screen.levelSelect.showAt(0, 0, 0);
			if (screen.board.playerTank.mode == Tank.activeState) {
				screen.clearSprites();
			}
			screen.board.unloadLevel();
			screen.hud.closeScreen();
			if (screen.turretBar.placed) {
				screen.turretBar.closeScreen();
			}
		}
		// Runs for every command, so any answer other than 0 only dismisses the dialog.
		source.closeScreen();
	}

}
