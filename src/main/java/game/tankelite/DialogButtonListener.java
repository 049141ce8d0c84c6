/*
 * Handles the choice in a two-button dialog. Command 0 calls finish on the screen's engine,
 * command 1 closes the panel that sent it, and any other command does nothing.
 */
package game.tankelite;

import dalsatix.tankelite.turret.ActionListener;
import dalsatix.tankelite.turret.ActionPanel;

final class DialogButtonListener implements ActionListener {

	private GameMainScreen screen = null;
	
	DialogButtonListener(GameMainScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onActionSelected(ActionPanel source, int command) {
		switch(command) {
		case 0:
			screen.engine.finish();
			break;
		case 1:
			source.closeScreen();
			break;
		}
	}

}
