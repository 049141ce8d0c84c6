/*
 * Robolectric test of GuideActivity's four-page swipe guide. swipe fakes a drag on the ViewPager
 * and pumps frames until the pager settles. assertPage checks the current page, the one drawable
 * on screen, where the current-page dot's slide animation ends, and whether the open button shows.
 * The test swipes forward to the last page and checks that the pager stops there and that a short
 * drag does not turn the page. It then swipes back and forward again, and clicks the open button,
 * which must finish the activity.
 */
package dalsatix.tankelite.GameGuide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import dalsatix.tankeliteqqc.R;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {
	private GuideActivity activity;

	private void swipe(float dx) {
		ViewPager pager = (ViewPager) this.activity.findViewById(R.id.contentPager);
		// The three events share the down time t and are 50 ms apart; a negative dx drags left,
		// toward the next page.
		long t = SystemClock.uptimeMillis();
		pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 100, 0));
		pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 200 + dx / 2, 100, 0));
		pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 200 + dx, 100, 0));
		// Robolectric draws no frames: the window is drawn every 16 ms, as on a screen, so the pager's scroll moves on.
		View window = this.activity.getWindow().getDecorView();
		// 40 frames of 16 ms give the pager 640 ms to settle before assertPage reads getScrollX.
		for (int frame = 0; frame < 40; frame++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			// Bitmap.createBitmap throws for a zero width or height, so the window must already be
			// laid out.
			window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
		}
	}

	/** The guide's drawable on show (the pager keeps its neighbour pages beside it), and where the dot's slide ends. */
	private void assertPage(int page) {
		ViewPager pager = (ViewPager) this.activity.findViewById(R.id.contentPager);
		assertEquals(page, pager.getCurrentItem());
		// A settled pager sits at page times its width: page 2 on a 480 px pager would sit at 960.
		assertEquals(page * pager.getWidth(), pager.getScrollX());
		int[] images = { R.drawable.guide1, R.drawable.guide2, R.drawable.guide3, R.drawable.guide4 };
		int shown = 0;
		for (int i = 0; i < pager.getChildCount(); i++) {
			View child = pager.getChildAt(i);
			// Only the child whose left edge equals the scroll offset is on screen; the kept
			// neighbours start a full width away.
			if (child.getLeft() == pager.getScrollX()) {
				assertEquals(images[page], shadowOf(((ImageView) child).getDrawable()).getCreatedFromResId());
				shown++;
			}
		}
		assertEquals(1, shown);
		Animation slide = this.activity.curDot.getAnimation();
		// Initializing the animation and sampling it at time 0 and at 10000 ms drives it to its
		// end, so the matrix holds the final translation.
		slide.initialize(1, 1, 1, 1);
		Transformation end = new Transformation();
		slide.getTransformation(0, end);
		slide.getTransformation(10000, end);
		float[] m = new float[9];
		end.getMatrix().getValues(m);
		// The dot moves one dot width per page, so page 3 ends at three widths.
		assertEquals(this.activity.curDot.getWidth() * page, m[Matrix.MTRANS_X], 0.01f);
		assertEquals(page == 3 ? View.VISIBLE : View.GONE, this.activity.findViewById(R.id.open).getVisibility());
	}

	@Test
	public void swipesFourPagesAndTheLastOneCloses() {
		this.activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		// The dot needs a real width, or every expected translation would be 0 and the check would
		// pass for any page.
		assertTrue(this.activity.curDot.getWidth() > 0);
		assertEquals(View.GONE, this.activity.findViewById(R.id.open).getVisibility());
		for (int page = 1; page < 4; page++) {
			swipe(-100);
			assertPage(page);
		}
		// A fourth forward swipe must leave the pager on page 3, the last.
		swipe(-100);
		assertPage(3);
		// A 5 px drag to the right is too short to turn back a page.
		swipe(5);
		assertPage(3);
		swipe(100);
		assertPage(2);
		swipe(-100);
		assertPage(3);
		this.activity.findViewById(R.id.open).performClick();
		assertTrue(this.activity.isFinishing());
	}
}
