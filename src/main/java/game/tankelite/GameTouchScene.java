package game.tankelite;

import dalsatix.tankelite.turret.Screen;

final class GameTouchScene extends org.andengine.b.a.a.a_2 {
	private GameMainScreen screen;
	
	GameTouchScene(final GameMainScreen parent) {
		 super();
		 screen = parent;
	 }
	
	@Override
	public final boolean a(final org.andengine.d.b.a_2 event) {
		k.a(event);
		// Dialogs are checked from last added to first: a hit is dispatched normally, and a
		// modal dialog swallows the touch.
		for (int i = screen.dialogs
				.size() - 1; i >= 0; i--) {
			if (((Screen) screen.dialogs
					.get(i)).containsPoint(event)) {
				k.b(event);
				return super
						.a(event);
			}
			if (((Screen) screen.dialogs
					.get(i)).modal) {
				System.out.println("dialog is modal...");
				return true;
			}
		}
		k.b(event);
		return super.a(event);
	 }

}
