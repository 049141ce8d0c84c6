// Stand-in for the ad SDK's registry: a key-value store, the detail-screen extras and the clicks it records.
package com.lorvilix.manage;

import android.os.Bundle;

import com.lorvilix.model.ad.bean.AppWallAdInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ReDictory {
	private static final ReDictory instance = new ReDictory();

	public final Store store = new Store();
	public final List<AppWallAdInfo> clicked = new ArrayList<AppWallAdInfo>();

	public static ReDictory getInstance() {
		return instance;
	}

	public Bundle getDetailExtra() {
		return new Bundle();
	}

	public void onAdClicked(AppWallAdInfo ad) {
		this.clicked.add(ad);
	}

	public static final class Store {
		private final Map<String, Object> values = new HashMap<String, Object>();

		/** The value kept under key; it is kept as an object, so type is not needed to read it back. */
		public Object get(String key, Type type) {
			return this.values.get(key);
		}

		public void put(String key, Object value) {
			this.values.put(key, value);
		}
	}
}
