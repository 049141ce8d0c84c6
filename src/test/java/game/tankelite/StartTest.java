/*
 * Starts the game activity under Robolectric with its loading task run on the calling thread,
 * advances the main looper's clock a second, then checks session state and the screen listing. One
 * test expects the title menu placed and the title track playing in a loop; the other drives the
 * back key and three taps through the quit dialog.
 */
package game.tankelite;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void theGameLoadsIntoTheTitleMenuWithTheTitleMusic() {
		// The loading task runs at once instead of on a background thread, so the clock decides.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		final GameMainActivity activity = Robolectric.buildActivity(GameMainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(activity.gameSession.ready);
		assertTrue(activity.gameSession.titleMenu.placed);
		final MusicPlayer music = ((GameApplication) activity.getApplication()).musicPlayer;
		// k() is the stub music's own playing flag, so this checks what the game asked of the
		// music and not a real MediaPlayer.
		assertTrue(music.player.k());
		// The expected text is the music manager's describe line for a music that is not released,
		// plays and loops.
		assertTrue(activity.describeScreen().contains(GameResources.musicPaths.get(160) + " playing, looping"));
	}

	@Test
	public void backOpensTheQuitDialogWhoseCancelClosesItAndWhoseConfirmFinishes() {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		final GameMainActivity activity = Robolectric.buildActivity(GameMainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.gameSession.quitDialog.placed);
		tap(activity, 650, 410);
		assertFalse(activity.gameSession.quitDialog.placed);
		// This tap brings the dialog back without the back key, so the confirm tap below acts on a
		// freshly placed dialog.
		tap(activity, 200, 480);
		assertTrue(activity.gameSession.quitDialog.placed);
		tap(activity, 410, 410);
		assertTrue(activity.isFinishing());
	}

	private static void tap(final GameMainActivity activity, final float x, final float y) {
		final long now = SystemClock.uptimeMillis();
		activity.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		activity.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
		// Idling 100 ms after the up lets whatever the touch posted to the main looper run before
		// the caller asserts.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}
}
