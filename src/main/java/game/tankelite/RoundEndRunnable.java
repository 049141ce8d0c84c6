/*
 * Posted 500 ms after the spinner starts; it wraps the level index in a RoundStartRunnable and
 * hands that to engine for the round setup.
 */
package game.tankelite;

final class RoundEndRunnable implements Runnable {
	final GameMainScreen screen;
	private final int index;
	
	RoundEndRunnable(final GameMainScreen parent, final int i) {
		screen = parent;
		index = i;
	}
	
	@Override
	public final void run() {
		final RoundStartRunnable action = new RoundStartRunnable(this,index);
 	   screen.engine.a(action);
	}
}
