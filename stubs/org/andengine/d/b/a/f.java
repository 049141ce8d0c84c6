// Stand-in for the game engine's multi-touch check: what the device's package manager reports.
package org.andengine.d.b.a;

import android.content.Context;
import android.content.pm.PackageManager;

public final class f {
	public static boolean a(final Context pContext) {
		return pContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH);
	}

	public static boolean b(final Context pContext) {
		return pContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH_DISTINCT);
	}
}
