/*
 * Serves a fixed list of prebuilt views to a ViewPager, using each view itself as the page key.
 */
package dalsatix.tankelite.GameGuide;

import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class GuidePagerAdapter extends PagerAdapter {
    private List<View> views;

	public GuidePagerAdapter(List<View> views) {
		this.views = views;
	}

	@Override
	public final int getCount() {
		return views.size();
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		// The same View object is reused for a position, so destroyItem must remove it before it
		// can be added again, since a View can have only one parent.
		container.addView(views.get(position),0);
		return views.get(position);
	}

	@Override
	public final void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(views.get(position));
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		// Identity comparison works because instantiateItem returns the page view itself.
		return view == object;
	}
}
