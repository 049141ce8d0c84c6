/*
 * Adapts GestureDetector callbacks to the owning GestureTouchArea.
 */
package game.tankelite;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class FlingGestureListener extends
		GestureDetector.SimpleOnGestureListener {
	private GestureTouchArea owner;
	private final float flingThreshold;

	public FlingGestureListener(GestureTouchArea parent, float threshold) {
		owner = parent;
		flingThreshold = threshold;
	}

	@Override
	public final boolean onDoubleTap(MotionEvent e) {
		// Passes the engine touch event that the owner stored in lastEvent, not the MotionEvent e,
		// because the owner's onDoubleTap takes scene events.
		return owner.onDoubleTap(owner.lastEvent);
	}

	@Override
	public final boolean onFling(MotionEvent pMotionEvent1,
			MotionEvent pMotionEvent2, float velocityX, float velocityY) {
		float velocity = flingThreshold;
		GestureTouchArea owner2 = owner;
		org.andengine.f.h.a_2.a(org.andengine.f.h.a_2
				.a(velocityY, velocityX));
		return true;

	}

	/**
	 * Always returns true; like onFling, it reports the gesture as handled.
	 */
	@Override
	public final boolean onSingleTapConfirmed(MotionEvent e) {
		GestureTouchArea owner2 = owner;
		org.andengine.d.b.a_2 event = owner.lastEvent;
		return true;
	}

}
