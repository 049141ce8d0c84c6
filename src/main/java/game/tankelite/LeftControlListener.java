/*
 * Handles callbacks from the left control: the two-float one steers a live player tank with those
 * values, and the other only logs.
 */
package game.tankelite;

import org.andengine.b.a.a.a.e;

final class LeftControlListener implements e {
	private GameMainScreen screen;
	
	LeftControlListener(final GameMainScreen parent) {
		screen = parent;
	}
	
	@Override
	public final void a() {
		System.out.println("control clicked...");
	}

	@Override
	public final void a(final float x, final float y) {
		if(screen.board.playerTank.alive){
			screen.board.playerTank.steer(x, y);
		}
	}
}
