/*
 * Runs on the main thread and routes each answer to RLA by message fields: what tells success from
 * failure, arg2 equal to 1 marks a load-more, obj carries the ad list, and arg1 is passed along on
 * success.
 */
package com.lorvilix;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lorvilix.model.ad.bean.AppWallAdInfo;
import com.lorvilix.request.AdRequestManager;

import java.util.List;

/**
 * Takes the answers of the first load and of each load-more to the app wall.
 */
final class LoadHandler extends Handler {
	private final RLA activity;

	LoadHandler(RLA activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		// The cast is unchecked, so obj must hold a List of AppWallAdInfo or be null.
		List<AppWallAdInfo> ads = (List<AppWallAdInfo>) msg.obj;
		boolean loadMore = msg.arg2 == 1;
		if (msg.what == AdRequestManager.LOADED) {
			if (loadMore) {
				this.activity.appendAds(ads, msg.arg1);
			} else {
				this.activity.showAdList(ads, msg.arg1);
			}
		} else if (loadMore) {
			// A failed load-more keeps the list and lets its footer ask again.
			this.activity.listView.onLoadMoreComplete();
		} else {
			this.activity.showLoadFailure(ads);
		}
	}
}
