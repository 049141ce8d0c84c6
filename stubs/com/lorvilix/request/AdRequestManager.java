// Stand-in for the ad SDK's ad request: answers from the ads handed to it (none by default), or fails when told to.
package com.lorvilix.request;

import android.os.Handler;

import com.lorvilix.manage.ReDictory;
import com.lorvilix.model.ad.bean.AppWallAdInfo;
import com.lorvilix.util.res.ResIds;

import java.util.ArrayList;
import java.util.List;

public final class AdRequestManager {
	/** Message what: a page of ads in obj (a new list), arg1 1 on the last page, arg2 1 for a load-more. */
	public static final int LOADED = 1;
	/** Message what: the request failed; arg2 1 for a load-more. */
	public static final int FAILED = 2;

	private static final AdRequestManager instance = new AdRequestManager();

	private List<AppWallAdInfo> ads = new ArrayList<AppWallAdInfo>();
	private int pageSize = 1;
	private boolean fail;

	public static AdRequestManager getInstance() {
		return instance;
	}

	/** Hands the stand-in the ads it answers with, pageSize of them a request. */
	public void setAds(List<AppWallAdInfo> ads, int pageSize) {
		this.ads = ads;
		this.pageSize = pageSize;
	}

	public void setFail(boolean fail) {
		this.fail = fail;
	}

	public void requestAds(int offset, boolean isLoadMore, Handler handler) {
		int more = isLoadMore ? 1 : 0;
		if (this.fail) {
			handler.obtainMessage(FAILED, 0, more).sendToTarget();
			return;
		}
		int end = Math.min(offset + this.pageSize, this.ads.size());
		List<AppWallAdInfo> page = new ArrayList<AppWallAdInfo>(this.ads.subList(offset, end));
		ReDictory.getInstance().store.put(ResIds.LOAD_MORE_OFFSET_KEY, end);
		handler.obtainMessage(LOADED, end >= this.ads.size() ? 1 : 0, more, page).sendToTarget();
	}
}
