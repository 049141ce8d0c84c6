/*
 * Copies the dot's current width into the activity before every draw; returning true lets the draw
 * proceed.
 */
package dalsatix.tankelite.GameGuide;

import android.view.ViewTreeObserver;

final class WidthPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    private GuideActivity activity;

	WidthPreDrawListener(GuideActivity gActivity) {
		activity = gActivity;
	}

	@Override
	public final boolean onPreDraw() {
			
			activity.dotWidth = activity.curDot.getWidth() ;
		 
			return true;
	}
}
