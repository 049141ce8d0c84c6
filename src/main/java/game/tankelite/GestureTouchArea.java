/*
 * Passes every scene touch to an Android GestureDetector, whose FlingGestureListener calls back
 * into the subclass's onDoubleTap.
 */
package game.tankelite;

import android.content.Context;
import android.view.GestureDetector;

public abstract class GestureTouchArea extends org.andengine.d.b.b.a_2 {
	private final GestureDetector gestureDetector;
	org.andengine.d.b.a_2 lastEvent = null;
	
	public GestureTouchArea(final Context context) {
		// The default fling threshold of 120 is handed to the listener.
		this(context, 120.0f);
	}

	private GestureTouchArea(final Context context, final float flingThreshold) {
		gestureDetector = new GestureDetector(context, new FlingGestureListener(this, flingThreshold));
	}

	@Override
	public final boolean a(final org.andengine.d.b.a_2 pSceneTouchEvent) {
		// Stored before the detector runs, because the listener reads lastEvent when it reports a
		// double tap.
		lastEvent = pSceneTouchEvent;
		return gestureDetector.onTouchEvent(pSceneTouchEvent.h());
	}

	protected abstract boolean onDoubleTap(final org.andengine.d.b.a_2 pSceneTouchEvent);

}
