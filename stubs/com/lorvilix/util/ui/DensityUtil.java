// Stand-in for the ad SDK's density helper.
package com.lorvilix.util.ui;

import android.content.Context;

public final class DensityUtil {
	public static int dipToPx(Context context, float dip) {
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5F);
	}
}
