// Stand-in for the ad SDK's resource loader: a ResIds drawable is its plain colour.
package com.lorvilix.util.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public final class ResourceUtil {
	public static Drawable getDrawable(Context context, int color) {
		return new ColorDrawable(color);
	}
}
