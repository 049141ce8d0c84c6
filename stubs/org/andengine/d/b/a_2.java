// Stand-in for the game engine's touch event (no rendering): a point and an android MotionEvent action code.
package org.andengine.d.b;

import android.os.SystemClock;
import android.view.MotionEvent;

public class a_2 {
	private final float x;
	private final float y;
	private final int action;

	public a_2(final float pX, final float pY, final int pAction) {
		this.x = pX;
		this.y = pY;
		this.action = pAction;
	}

	public float b() {
		return this.x;
	}

	public float c() {
		return this.y;
	}

	/** The action: MotionEvent.ACTION_DOWN, ACTION_UP, ACTION_MOVE, ... */
	public int e() {
		return this.action;
	}

	/** The event as an android MotionEvent, stamped with the current time. */
	public MotionEvent h() {
		final long now = SystemClock.uptimeMillis();
		// AndEngine returns the MotionEvent the touch came from, not a new one.
		return MotionEvent.obtain(now, now, this.action, this.x, this.y, 0);
	}
}
