package game.tankelite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The start: runs the real GameMainActivity under Robolectric, the Android host, and plays a script of
 * inputs read from the file named by -Dscript (lines "tap X Y", "back", "wait MS", "screen",
 * "start CLASS", "ads N PAGE", "adfail on|off"; "#" starts a comment). At each "screen" it prints what the front activity shows.
 * The launcher does the host's part only: media the host's player can read, the activity stack.
 * Not run by the plain test command (pom.xml's surefire excludes); see README.md.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GameApplication.class, qualifiers = "w960dp-h540dp-land-mdpi")
public class StartLauncher {
	private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

	@Test
	public void run() throws Exception {
		// The host's media player knows every audio asset the game hands it: 2 s of sound each.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
		// Background tasks (the loading task) run at once, so the script's clock decides what is done.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		this.stack.push(Robolectric.buildActivity(GameMainActivity.class).setup());
		for (final String raw : Files.readAllLines(Paths.get(System.getProperty("script")))) {
			final String line = raw.replaceAll("#.*", "").trim();
			if (line.isEmpty()) {
				continue;
			}
			System.out.println("> " + line);
			final String[] word = line.split("\\s+");
			switch (word[0]) {
			case "tap":
				this.tap(Float.parseFloat(word[1]), Float.parseFloat(word[2]));
				break;
			case "back":
				this.back();
				break;
			case "wait":
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(word[1])));
				break;
			case "screen":
				this.screen();
				break;
			case "ads": // ads N PAGE: hands N ads to the ad SDK stand-in, PAGE a page
				final java.util.List<com.lorvilix.model.ad.bean.AppWallAdInfo> ads = new java.util.ArrayList<>();
				for (int i = 1; i <= Integer.parseInt(word[1]); i++) {
					ads.add(new com.lorvilix.model.ad.bean.AppWallAdInfo("Ad " + i, "market://details?id=ad" + i));
				}
				com.lorvilix.request.AdRequestManager.getInstance().setAds(ads, Integer.parseInt(word[2]));
				break;
			case "adfail": // adfail on|off: the ad SDK stand-in fails its requests or not
				com.lorvilix.request.AdRequestManager.getInstance().setFail("on".equals(word[1]));
				break;
			case "start":
				this.front().startActivity(new Intent(this.front(), Class.forName(word[1])));
				break;
			default:
				System.out.println("  (unknown command)");
			}
			shadowOf(Looper.getMainLooper()).idle();
			if (!this.followActivities()) {
				System.out.println("  [the game has closed]");
				return;
			}
		}
	}

	private Activity front() {
		return this.stack.peek().get();
	}

	private Dialog dialog() {
		for (final Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog.isShowing()) {
				return dialog;
			}
		}
		return null;
	}

	/**
	 * An activity the game started comes to the front; a finished one gives way to the one below.
	 * False once the last one has finished.
	 */
	@SuppressWarnings("unchecked")
	private boolean followActivities() throws ClassNotFoundException {
		while (true) {
			final Intent started = shadowOf(this.front()).getNextStartedActivity();
			if (started != null && started.getComponent() != null) {
				this.stack.peek().pause().stop();
				final Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(started.getComponent().getClassName());
				this.stack.push(Robolectric.buildActivity(type, started).setup());
				System.out.println("  [started " + type.getSimpleName() + "]");
			} else if (started != null) {
				System.out.println("  [intent " + started.getAction() + " " + started.getDataString() + "]");
			} else if (this.front().isFinishing()) {
				this.stack.pop().pause().stop().destroy();
				System.out.println("  [finished]");
				if (this.stack.isEmpty()) {
					return false;
				}
				this.stack.peek().restart().resume();
			} else {
				return true;
			}
		}
	}

	private void tap(final float x, final float y) {
		final long now = SystemClock.uptimeMillis();
		final MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
		final MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
		final Dialog dialog = this.dialog();
		if (dialog != null) {
			dialog.dispatchTouchEvent(down);
			dialog.dispatchTouchEvent(up);
		} else {
			this.front().dispatchTouchEvent(down);
			this.front().dispatchTouchEvent(up);
		}
	}

	private void back() {
		final Dialog dialog = this.dialog();
		if (dialog != null) {
			dialog.onBackPressed();
			return;
		}
		this.front().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		this.front().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	private void screen() {
		final Activity activity = this.front();
		System.out.println("  == " + activity.getClass().getSimpleName());
		if (activity instanceof org.andengine.e.a.b) {
			System.out.print(((org.andengine.e.a.b) activity).describeScreen());
		} else {
			final StringBuilder out = new StringBuilder();
			describe(activity.getWindow().getDecorView(), "  ", out);
			System.out.print(out);
		}
		final Dialog dialog = this.dialog();
		if (dialog != null) {
			final StringBuilder out = new StringBuilder("  == dialog\n");
			describe(dialog.getWindow().getDecorView(), "  ", out);
			System.out.print(out);
		}
	}

	/** The view tree: each shown view with its id, its place and size, its text or its picture. */
	private static void describe(final View view, final String indent, final StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		final int[] at = new int[2];
		view.getLocationOnScreen(at);
		out.append(indent).append(view.getClass().getSimpleName());
		if (view.getId() != View.NO_ID && view.getId() > 0x7f000000) {
			out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
		}
		out.append(" at ").append(at[0]).append(',').append(at[1]).append(' ').append(view.getWidth()).append('x').append(view.getHeight());
		if (view instanceof TextView) {
			out.append(" \"").append(((TextView) view).getText()).append('"');
		}
		if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
			final int id = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
			if (id > 0) {
				out.append(" [").append(view.getResources().getResourceEntryName(id)).append(']');
			}
		}
		out.append('\n');
		if (view instanceof ViewGroup) {
			final ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				describe(group.getChildAt(i), indent + "  ", out);
			}
		}
	}
}
