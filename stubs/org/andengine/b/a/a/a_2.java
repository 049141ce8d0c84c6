// Stand-in for the game engine's HUD (no rendering): a scene in the camera's surface coordinates.
package org.andengine.b.a.a;

public class a_2 extends org.andengine.c.c.d {
	/** The HUD's touch hook, told of each touch before and after the dialogs are checked: keeps nothing. */
	protected final a k = new a();

	public a_2() {
	}

	public static class a {
		public boolean a(final org.andengine.d.b.a_2 pTouchEvent) {
			return false;
		}

		public boolean b(final org.andengine.d.b.a_2 pTouchEvent) {
			return false;
		}
	}
}
