/*
 * Handles callbacks from the right control: the two-float one makes a live player tank aim and
 * shoot at those values, and the other only logs.
 */
package game.tankelite;

import org.andengine.b.a.a.a.e;

final class RightControlListener implements e {
	private GameMainScreen screen;
	
	RightControlListener(final GameMainScreen parent) {
		screen = parent;
	}
	
	@Override
	public final void a() {
		System.out.println("control clicked...");
	}

	@Override
	public final void a(final float pX, final float pY) {
		if(screen.board.playerTank.alive){
			screen.board.playerTank.aimAndShoot(pX, pY);
		}
	}
}
