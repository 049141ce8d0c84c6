// Stand-in for the support library's view pager: one page at a time, changed by a horizontal swipe.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class ViewPager extends ViewGroup {
	private q adapter;
	private O listener;
	private int position;
	private Object page;
	private float downX;

	public ViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void a(q adapter) {
		this.adapter = adapter;
		this.position = 0;
		this.page = adapter.a() > 0 ? adapter.a(this, 0) : null;
	}

	public void a(O listener) {
		this.listener = listener;
	}

	private void show(int position) {
		this.adapter.a((View) this, this.position);
		this.position = position;
		this.page = this.adapter.a(this, position);
		if (this.listener != null) this.listener.a(position);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (this.adapter == null) return false;
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			this.downX = event.getX();
			break;
		case MotionEvent.ACTION_UP:
			float dx = event.getX() - this.downX;
			if (Math.abs(dx) < ViewConfiguration.get(getContext()).getScaledPagingTouchSlop()) break;
			int next = this.position + (dx < 0 ? 1 : -1);
			if (next >= 0 && next < this.adapter.a()) show(next);
			break;
		}
		return true;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		measureChildren(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (this.adapter.a(child, this.page)) child.layout(0, 0, r - l, b - t);
		}
	}
}
