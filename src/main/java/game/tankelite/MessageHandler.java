/*
 * Ends rounds in response to messages posted to app.handler, dropping every message while
 * inputLocked is set. Both win paths stop the player tank, add the kill-statistics score to golds
 * and lock input before endRound(160), so later messages cannot end the round again.
 */
package game.tankelite;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Iterator;

final class MessageHandler extends Handler {
	private GameMainScreen screen;
	
	MessageHandler(final GameMainScreen parent, final Looper threadLooper) {
		super(threadLooper);
		screen = parent;
	}

	@Override
	public final void handleMessage(final Message justSent) {
		if (screen.inputLocked) {
			return;
		}
		switch (justSent.what) {
			case 2: {
				// player tank destroyed: round lost
				if (!screen.board.playerTank.alive) {
					screen.inputLocked = true;
					screen.endRound(161);
				}
				break;
			}
			case 0: {
				// all enemy tanks destroyed: round won
				if ((screen.roundState == 0)
						&& (screen.board.tanks.size() == 0)) {
					if (screen.board.playerTank != null) {
						screen.board.playerTank.steer(0f, 0f);
						screen.board.playerTank.stop();
					}
					int score = 0;
					for (Integer[] entry : screen.app.killStatistics
							.values()) {
						// The score is the sum of entry[0] * entry[1] over all entries; {3, 50}
						// and {2, 100} give 150 + 200 = 350.
						score += entry[0] * entry[1];
					}
					screen.app.gameManager.golds += score;
					screen.inputLocked = true;
					screen.endRound(160);
				}
				break;
			}
			case 1: {
				// This path needs no empty enemy list: once the board has no ready prop, any
				// remaining enemies are flagged not alive and the round counts as won.
				if (!screen.board.hasReadyProp()) {
					Iterator<EnemyTank> i = screen.board.tanks.iterator();
					while (i.hasNext()) {
						EnemyTank tank = i.next();
						tank.alive = false;
					}
					if (screen.board.playerTank != null) {
						screen.board.playerTank.steer(0f, 0f);
						screen.board.playerTank.stop();
					}
					int score = 0;
					for (Integer[] dye : screen.app.killStatistics
							.values()) {
						score += dye[0] * dye[1];
					}
					screen.inputLocked = true;
					screen.app.gameManager.golds += score;
					screen.endRound(160);
				}
				break;
			}
		}
	}

}
