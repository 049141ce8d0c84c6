/*
 * Run through engine by clearSprites when a round ends: it calls y on leftControl and on scene,
 * then drops both control references.
 */
package game.tankelite;

final class ClearSpritesRunnable implements Runnable {
	private GameMainScreen screen;
	
		ClearSpritesRunnable(final GameMainScreen parent) {
			screen = parent;
		}
		
		@Override
		public final void run() {
			screen.leftControl.y();
			screen.scene.y();
			screen.leftControl = null;
			screen.rightControl = null;
		}

}
