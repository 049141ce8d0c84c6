package game.tankelite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import dalsatix.tankelite.GameGuide.GuideActivity;

@RunWith(RobolectricTestRunner.class)
public class TitleMenuTest {
	@Test
	public void theTitleMenusGuideButtonStartsTheGuide() {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		GameMainActivity activity = Robolectric.buildActivity(GameMainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		org.andengine.c.e.d guide = null;
		for (org.andengine.c.c.c area : activity.gameSession.scene.A()) {
			if (area instanceof org.andengine.c.c.b.a.a_2 && ((org.andengine.c.c.b.a.a_2) area).a() == 2) {
				guide = (org.andengine.c.e.d) area;
			}
		}
		float x = guide.j() + guide.d() / 2, y = guide.k() + guide.A() / 2;
		long t = SystemClock.uptimeMillis();
		activity.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		activity.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		assertEquals(GuideActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
