// Stand-in for the ad SDK's ad-detail intent: views the ad's address.
package com.lorvilix.intent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.lorvilix.model.ad.bean.AppWallAdInfo;

public final class AppDetailIntent {
	public static Intent create(Context context, AppWallAdInfo ad, Bundle extra, int from) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ad.url));
		intent.putExtras(extra);
		intent.putExtra("from", from);
		return intent;
	}
}
