// Stand-in for the game engine's debug log.
package org.andengine.f.f;

import android.util.Log;

public final class a_2 {
	public static void a(final Throwable pThrowable) {
		Log.e("Engine", String.valueOf(pThrowable.getMessage()), pThrowable);
	}
}
