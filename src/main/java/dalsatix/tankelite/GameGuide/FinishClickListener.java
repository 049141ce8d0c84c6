/*
 * Finishes the given GuideActivity on click, so tapping the view it is attached to closes the
 * guide.
 */
package dalsatix.tankelite.GameGuide;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
    private GuideActivity activity;

	FinishClickListener(GuideActivity gActivity) {
		activity = gActivity;
	}

	@Override
	public final void onClick (View view) {
		
		activity.finish();
	}

}
