// Stand-in for the ad SDK's load-more callback of its list view.
package com.lorvilix.view;

public interface LoadMoreListener {
	public void onLoadMore();
}
