// Stand-in for the ad SDK's list view: a ListView whose footer, when tapped, asks for the next page.
package com.lorvilix.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvilix.util.ui.DensityUtil;

public class LV extends ListView implements View.OnClickListener {
	private final TextView footer;
	private LoadMoreListener loadMoreListener;
	private boolean canLoadMore;
	private boolean loading;

	public LV(Context context) {
		super(context);
		this.footer = new TextView(context);
		this.footer.setGravity(Gravity.CENTER);
		this.footer.setMinHeight(DensityUtil.dipToPx(context, 48.0F));
		this.footer.setText("Load more");
		this.footer.setOnClickListener(this);
	}

	public void setCanLoadMore(boolean canLoadMore) {
		if (canLoadMore && !this.canLoadMore) {
			addFooterView(this.footer, null, false);
		} else if (!canLoadMore && this.canLoadMore) {
			removeFooterView(this.footer);
		}
		this.canLoadMore = canLoadMore;
	}

	public void setLoadMoreListener(LoadMoreListener listener) {
		this.loadMoreListener = listener;
	}

	public void onLoadMoreComplete() {
		this.loading = false;
		this.footer.setText("Load more");
	}

	@Override
	public void onClick(View v) {
		if (this.canLoadMore && !this.loading) {
			this.loading = true;
			this.footer.setText("Loading...");
			this.loadMoreListener.onLoadMore();
		}
	}
}
