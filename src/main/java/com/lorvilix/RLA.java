/*
 * Activity that builds its screen in code: a green header with a back button and title above a
 * content area. The content area first shows a loading view, then either the ad list or a failure
 * view. Requests go to AdRequestManager with this activity's handler. The package-visible
 * showAdList, showLoadFailure and appendAds swap views and add pages. Paging stops once a result
 * arrives with lastPage equal to 1.
 */
package com.lorvilix;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvilix.activity.BA;
import com.lorvilix.intent.AppDetailIntent;
import com.lorvilix.manage.ReDictory;
import com.lorvilix.model.ad.bean.AppWallAdInfo;
import com.lorvilix.request.AdRequestManager;
import com.lorvilix.util.res.ResIds;
import com.lorvilix.util.ui.DensityUtil;
import com.lorvilix.util.ui.ResourceUtil;
import com.lorvilix.view.LV;
import com.lorvilix.view.LoadMoreListener;
import com.lorvilix.view.RLoadfailview;
import com.lorvilix.view.RlodingView;

import java.util.List;

public class RLA extends BA implements View.OnClickListener, AdapterView.OnItemClickListener, LoadMoreListener {
	/**
	 * Vertical root: the header comes first, then the loading, list or failure view is added below
	 * it.
	 */
	private LinearLayout contentLayout;
	private Button backButton;
	private TextView titleView;

	/**
	 * Created only in showAdList, so onLoadMore, appendAds and finishLoading need a list shown
	 * first.
	 */
	LV listView;
	private com.lorvilix.adapter.AppWallAdapter adapter;
	private RlodingView loadingView;
	private RLoadfailview errView;
	/**
	 * The list handed to showAdList; appendAds grows this same list and then notifies the adapter
	 * built with it.
	 */
	private List<AppWallAdInfo> ads;

	/**
	 * Passed to every requestAds call.
	 */
	private Handler handler = new LoadHandler(this);

	/**
	 * Replaces the spinner with a failure view whose id 222 lets onClick recognise it and retry.
	 */
	final void showLoadFailure(List<AppWallAdInfo> ads) {
		contentLayout.removeView(loadingView);

		errView = new RLoadfailview(this);
		errView.setId(222);
		errView.setOnClickListener(this);
		contentLayout.addView(errView);

	}

	final void showAdList(List<AppWallAdInfo> ads, int lastPage) {
		this.ads = ads;

		listView = new LV(this);
		// Weight 1.0 lets the list take the height left under the header.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
		listView.setLayoutParams(params);
		listView.setCacheColorHint(Color.TRANSPARENT);
		listView.setDivider(ResourceUtil.getDrawable(this, ResIds.LIST_DIVIDER));
		listView.setDividerHeight(DensityUtil.dipToPx(this, 2.0F));
		listView.setOnItemClickListener(this);
		listView.setCanLoadMore(true);
		listView.setLoadMoreListener(this);

		adapter = new com.lorvilix.adapter.AppWallAdapter(this, this.ads);
		listView.setAdapter(adapter);

		contentLayout.addView(listView);

		contentLayout.removeView(loadingView);

		// A lastPage of 1 ends paging; any other value leaves load-more on.
		if (lastPage == 1) {
			listView.setCanLoadMore(false);
		}
	}

	/**
	 * The header is added and the view set before loadAds puts the loading view under it.
	 */
	private void initViews() {
		contentLayout = new LinearLayout(this);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		contentLayout.setLayoutParams(params);
		contentLayout.setOrientation(LinearLayout.VERTICAL);
		contentLayout.setBackgroundColor(Color.rgb(242, 242, 242));

		RelativeLayout rl = new RelativeLayout(this);
		RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtil.dipToPx(this, 48.0F));
		rl.setLayoutParams(rlParams);
		rl.setBackgroundColor(Color.rgb(84, 188, 77));

		backButton = new Button(this);
		RelativeLayout.LayoutParams btParams = new RelativeLayout.LayoutParams(DensityUtil.dipToPx(this, 48.0F), DensityUtil.dipToPx(this, 48.0F));
		btParams.addRule(RelativeLayout.CENTER_VERTICAL);
		backButton.setLayoutParams(btParams);
		backButton.setBackgroundDrawable(ResourceUtil.getDrawable(this, ResIds.BACK_BUTTON));
		backButton.setOnClickListener(this);

		titleView = new TextView(this);
		RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		titleView.setLayoutParams(titleParams);
		titleView.setTextColor(Color.WHITE);
		titleView.setTextSize(18.6f);
		titleView.setSingleLine();
		titleView.setGravity(Gravity.CENTER);
		// valueOf("END") yields TruncateAt.END.
		titleView.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
		titleView.setText(ResIds.APP_WALL_TITLE);

		rl.addView(backButton);
		rl.addView(titleView);

		contentLayout.addView(rl);

		setContentView(contentLayout);

		loadAds();

	}

	/**
	 * Ends the list's load-more state without touching the data.
	 */
	private void finishLoading(List<AppWallAdInfo> ads) {
		listView.onLoadMoreComplete();
	}

	final void appendAds(List<AppWallAdInfo> ads, int lastPage) {
		this.ads.addAll(ads);
		adapter.notifyDataSetChanged();
		// On the last page load-more is switched off; otherwise the load-more state is cleared for
		// the next request.
		if (lastPage == 1) {
			listView.setCanLoadMore(false);
		} else {
			listView.onLoadMoreComplete();
		}
	}

	private void loadAds() {
		loadingView = new RlodingView(this);
		contentLayout.addView(loadingView);
		// Offset 0 with false asks for the first page.
		AdRequestManager.getInstance().requestAds(0, false, handler);
	}

	private void onAdsReceived(List<AppWallAdInfo> ads) {

	}

	@Override
	public void onLoadMore() {
		// The next offset is read from ReDictory's store; if absent, paging starts at 0, and true
		// marks a load-more request.
		Integer from = ((Integer) ReDictory.getInstance().store.get(ResIds.LOAD_MORE_OFFSET_KEY, new IntegerTypeToken(this).getType()));
		if (from == null) {
			from = 0;
		}
		AdRequestManager.getInstance().requestAds(from, true, handler);
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			finish();
		} else if (v.getId() == 222) {
			contentLayout.removeView(errView);
			loadAds();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initViews();

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		AppWallAdInfo ad = (AppWallAdInfo) parent.getAdapter().getItem(position);
		// Null items are skipped; otherwise the detail screen opens, and only then is the click
		// reported.
		if (ad != null) {
			startActivity(AppDetailIntent.create(this, ad, ReDictory.getInstance().getDetailExtra(), 5));
			ReDictory.getInstance().onAdClicked(ad);
		}
	}

}
