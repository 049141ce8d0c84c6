// Stand-in for the game engine's system helpers.
package org.andengine.f.j;

import android.os.Build;

public final class a_2 {
	/** Whether buffers are filled through a FloatBuffer view. */
	public static boolean b = false;

	public static boolean a(final int pLevel) {
		return Build.VERSION.SDK_INT >= pLevel;
	}
}
