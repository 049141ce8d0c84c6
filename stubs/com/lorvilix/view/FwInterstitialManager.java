// Stand-in for the ad SDK's interstitial manager: calls are recorded, no ad is shown.
package com.lorvilix.view;

import android.content.Context;

public final class FwInterstitialManager {
	public static String appKey;
	public static int shown;

	public static void init(Context context, String appKey) {
		FwInterstitialManager.appKey = appKey;
	}

	public static void showInterstitial() {
		shown++;
	}
}
