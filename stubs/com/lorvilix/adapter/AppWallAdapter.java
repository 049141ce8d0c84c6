// Stand-in for the ad SDK's app-wall adapter: one text row per ad, built in code.
package com.lorvilix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorvilix.model.ad.bean.AppWallAdInfo;
import com.lorvilix.util.ui.DensityUtil;

import java.util.List;

public class AppWallAdapter extends BaseAdapter {
	private final Context context;
	private final List<AppWallAdInfo> ads;

	public AppWallAdapter(Context context, List<AppWallAdInfo> ads) {
		this.context = context;
		this.ads = ads;
	}

	@Override
	public int getCount() {
		return this.ads.size();
	}

	@Override
	public Object getItem(int position) {
		return this.ads.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(this.context);
		row.setMinHeight(DensityUtil.dipToPx(this.context, 48.0F));
		row.setText(this.ads.get(position).title);
		return row;
	}
}
