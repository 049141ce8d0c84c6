/*
 * Runs a script of inputs against the real game under Robolectric and prints what each screen
 * shows. Activities are kept as ActivityControllers on a stack; the top one is the front that
 * receives taps, keys and pauses. After every command, background threads get a moment and the
 * looper is drained. Then followActivities pushes any activity the front started and pops any that
 * finished, and run stops when none is left. Waiting draws the front window every 16 ms, because
 * Robolectric draws nothing on its own.
 */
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
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The start: runs the real GameMainActivity under Robolectric, the Android host, and plays a script of
 * inputs read from the file named by -Dscript (lines "tap X Y", "swipe X1 Y1 X2 Y2", "back", "wait MS", "screen",
 * "start CLASS", "pause", "resume", "ads N PAGE", "adfail on|off", "pref FILE KEY N", "restart"; "#" starts a comment). At each "screen" it prints what the front activity shows.
 * The launcher does the host's part only: media the host's player can read, the activity stack.
 * Not run by the plain test command (pom.xml's surefire excludes); see README.md.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GameApplication.class, qualifiers = "w960dp-h540dp-land-mdpi")
public class StartLauncher {
	/**
	 * The top of the stack is the front activity; the ones below it are paused and stopped.
	 */
	private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
	/**
	 * "pref" commands are held here until the next "restart" writes them.
	 */
	private final java.util.List<String[]> prefs = new java.util.ArrayList<>();
	/**
	 * One bitmap is reused for all frames and replaced only when the window's size changes.
	 */
	private Bitmap frame;

	@Test
	public void run() throws Exception {
		// The host's media player knows every audio asset the game hands it: a minute of sound each.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		this.startGame();
		for (final String raw : Files.readAllLines(Paths.get(System.getProperty("script")))) {
			// Everything after "#" is dropped, so comment-only and blank lines are skipped.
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
			case "swipe":
				this.swipe(Float.parseFloat(word[1]), Float.parseFloat(word[2]), Float.parseFloat(word[3]), Float.parseFloat(word[4]));
				break;
			case "back":
				this.back();
				break;
			case "wait":
				// Robolectric draws no frames: the front activity is drawn every 16 ms of the wait, as a screen
				// would draw it (a pager's scroll moves on as it is drawn).
				for (long left = Long.parseLong(word[1]); left > 0; left -= 16) {
					shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(16, left)));
					this.drawFrame();
				}
				// a background task polling every 100 ms (the music dialog's progress) has its say
				Thread.sleep(150);
				break;
			case "screen":
				this.screen();
				break;
			case "ads": // ads N PAGE: hands N ads to the ad SDK stand-in, PAGE a page
				final java.util.List<com.lorvilix.model.ad.bean.AppWallAdInfo> ads = new java.util.ArrayList<>();
				// Entries are numbered from 1 to N, so "ads 0" hands over an empty list.
				for (int i = 1; i <= Integer.parseInt(word[1]); i++) {
					ads.add(new com.lorvilix.model.ad.bean.AppWallAdInfo("Ad " + i, "market://details?id=ad" + i));
				}
				com.lorvilix.request.AdRequestManager.getInstance().setAds(ads, Integer.parseInt(word[2]));
				break;
			case "adfail": // adfail on|off: the ad SDK stand-in fails its requests or not
				com.lorvilix.request.AdRequestManager.getInstance().setFail("on".equals(word[1]));
				break;
			case "pause": // the activity pauses (as when the user leaves it), then resumes
				this.stack.peek().pause();
				break;
			case "resume":
				this.stack.peek().resume();
				break;
			case "start":
				// The activity is started from the front one, so followActivities picks it up from
				// that activity's started intents.
				this.front().startActivity(new Intent(this.front(), Class.forName(word[1])));
				break;
			case "pref": // pref FILE KEY N: at the next restart, while the game is not running, the app's saved data FILE gets KEY = N
				this.prefs.add(word);
				break;
			case "restart": // finishes every activity and starts the game again as a new process would: the saved data stays
				// The front one is still running, so it is paused and stopped before it is
				// destroyed. The ones below were already paused and stopped when they were
				// covered, so they are only destroyed.
				this.stack.pop().pause().stop().destroy();
				while (!this.stack.isEmpty()) {
					this.stack.pop().destroy();
				}
				for (final String[] pref : this.prefs) {
					// Values are written while no activity exists, so the new game reads them on
					// its first load.
					RuntimeEnvironment.getApplication().getSharedPreferences(pref[1], 0).edit().putInt(pref[2], Integer.parseInt(pref[3])).commit();
				}
				this.prefs.clear();
				// The application's onCreate is run again, as a new process would run it, before
				// the game starts.
				RuntimeEnvironment.getApplication().onCreate();
				this.startGame();
				break;
			default:
				System.out.println("  (unknown command)");
			}
			// Background tasks run on their own threads: they get a moment, and what they posted runs.
			Thread.sleep(20);
			// Runs whatever the background threads posted to the main looper during the 20 ms
			// sleep.
			shadowOf(Looper.getMainLooper()).idle();
			if (!this.followActivities()) {
				System.out.println("  [the game has closed]");
				return;
			}
		}
	}

	/** Starts the game and waits, as a player waits at the spinner, for its loading task (a background thread). */
	private void startGame() throws InterruptedException {
		this.stack.push(Robolectric.buildActivity(GameMainActivity.class).setup());
		final GameMainActivity game = (GameMainActivity) this.front();
		// The wait is at most 1000 rounds of 10 ms, about 10 s. Each round also drains the looper,
		// so the loading task's results are delivered.
		for (int i = 0; i < 1000 && !game.gameSession.ready; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private Activity front() {
		return this.stack.peek().get();
	}

	private Dialog dialog() {
		// The first shown dialog that is still showing takes touches and the back key; null means
		// they go to the front activity.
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
			// The loop repeats until the stack settles, so a chain of starts and finishes within
			// one command is followed to its end.
			final Intent started = shadowOf(this.front()).getNextStartedActivity();
			if (started != null && started.getComponent() != null) {
				// The covering activity is pushed only after the front one is paused and stopped,
				// as Android would do on a real start.
				this.stack.peek().pause().stop();
				final Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(started.getComponent().getClassName());
				this.stack.push(Robolectric.buildActivity(type, started).setup());
				System.out.println("  [started " + type.getSimpleName() + "]");
			} else if (started != null) {
				// An intent without a component is only printed, because no activity class can be
				// built for it.
				System.out.println("  [intent " + started.getAction() + " " + started.getDataString() + "]");
			} else if (this.front().isFinishing()) {
				this.stack.pop().pause().stop().destroy();
				System.out.println("  [finished]");
				if (this.stack.isEmpty()) {
					return false;
				}
				// The activity beneath comes back through restart and resume, the path a real
				// return takes.
				this.stack.peek().restart().resume();
			} else {
				return true;
			}
		}
	}

	private void drawFrame() {
		final View window = this.front().getWindow().getDecorView();
		// Drawing is skipped while the window has no size, because a bitmap cannot be created with
		// zero width or height.
		if (window.getWidth() > 0 && window.getHeight() > 0) {
			// one picture for every frame of a window's size
			if (this.frame == null || this.frame.getWidth() != window.getWidth() || this.frame.getHeight() != window.getHeight()) {
				this.frame = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
			}
			window.draw(new Canvas(this.frame));
		}
	}

	private void tap(final float x, final float y) {
		// A tap is a swipe that starts and ends at one point.
		this.swipe(x, y, x, y);
	}

	/** A finger down at one point, moved to another and lifted there. */
	private void swipe(final float x1, final float y1, final float x2, final float y2) {
		final long now = SystemClock.uptimeMillis();
		final MotionEvent[] events = { MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x1, y1, 0),
				MotionEvent.obtain(now, now + 25, MotionEvent.ACTION_MOVE, x2, y2, 0),
				MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x2, y2, 0) };
		final Dialog dialog = this.dialog();
		for (final MotionEvent event : events) {
			// When the start and end points match, the MOVE event is dropped, so a tap reaches the
			// view as a plain DOWN and UP.
			if (x1 == x2 && y1 == y2 && event.getActionMasked() == MotionEvent.ACTION_MOVE) {
				continue;
			}
			// The dialog is looked up once, before any event is sent, so all three events go to
			// the same target.
			if (dialog != null) {
				dialog.dispatchTouchEvent(event);
			} else {
				this.front().dispatchTouchEvent(event);
			}
		}
	}

	private void back() {
		// A showing dialog takes the back press; otherwise a full key press, down then up, goes to
		// the front activity.
		final Dialog dialog = this.dialog();
		if (dialog != null) {
			dialog.onBackPressed();
			return;
		}
		this.front().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		this.front().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	private void screen() {
		final Dialog dialog = this.dialog();
		if (dialog != null) {
			final StringBuilder out = new StringBuilder("  == dialog over " + this.front().getClass().getSimpleName() + "\n");
			describe(dialog.getWindow().getDecorView(), "  ", out);
			System.out.print(out);
			return;
		}
		final Activity activity = this.front();
		System.out.println("  == " + activity.getClass().getSimpleName());
		// Engine activities of type org.andengine.e.a.b print their own description through
		// describeScreen; other activities have their view tree described.
		if (activity instanceof org.andengine.e.a.b) {
			System.out.print(((org.andengine.e.a.b) activity).describeScreen());
		} else {
			final StringBuilder out = new StringBuilder();
			describe(activity.getWindow().getDecorView(), "  ", out);
			System.out.print(out);
		}
	}

	/** The view tree: each shown view with its id, its place and size, its text or its picture. */
	private static void describe(final View view, final String indent, final StringBuilder out) {
		// A view of some size wholly off the screen (a pager keeps its neighbour pages there) is not shown.
		if (view.getVisibility() != View.VISIBLE || view.getWidth() > 0 && view.getHeight() > 0 && !view.getGlobalVisibleRect(new Rect())) {
			return;
		}
		final int[] at = new int[2];
		view.getLocationOnScreen(at);
		out.append(indent).append(view.getClass().getSimpleName());
		// Only ids above 0x7f000000 are named, which keeps to ids from the app's own resources.
		if (view.getId() != View.NO_ID && view.getId() > 0x7f000000) {
			out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
		}
		out.append(" at ").append(at[0]).append(',').append(at[1]).append(' ').append(view.getWidth()).append('x').append(view.getHeight());
		if (view.getAnimation() != null) {
			// There are no frames drawn here: an animation shows where it ends once its time is up.
			final Animation animation = view.getAnimation();
			final Transformation moved = new Transformation();
			// The parent's size is needed for animations measured relative to it; this assumes the
			// view has a View as its parent.
			animation.initialize(view.getWidth(), view.getHeight(), ((View) view.getParent()).getWidth(), ((View) view.getParent()).getHeight());
			// An animation that has not been drawn yet gets a start time one duration in the past,
			// so reading it now gives its end position.
			if (animation.getStartTime() == Animation.START_ON_FIRST_FRAME) {
				animation.setStartTime(AnimationUtils.currentAnimationTimeMillis() - animation.getDuration());
			}
			animation.getTransformation(AnimationUtils.currentAnimationTimeMillis(), moved);
			final float[] matrix = new float[9];
			moved.getMatrix().getValues(matrix);
			// Only the translation is printed, rounded to whole pixels.
			out.append(" moved by ").append(Math.round(matrix[Matrix.MTRANS_X])).append(',').append(Math.round(matrix[Matrix.MTRANS_Y]));
		}
		if (view instanceof ProgressBar) {
			out.append(" at ").append(((ProgressBar) view).getProgress()).append(" of ").append(((ProgressBar) view).getMax());
		}
		if (view instanceof TextView) {
			out.append(" \"").append(((TextView) view).getText()).append('"');
		}
		if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
			final int id = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
			// A drawable not created from a resource gives no id above 0, so no name is printed
			// for it.
			if (id > 0) {
				out.append(" [").append(view.getResources().getResourceEntryName(id)).append(']');
			}
		}
		out.append('\n');
		if (view instanceof ViewGroup) {
			final ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				// Each level of depth adds two spaces of indent, so the printout shows the view
				// tree's nesting.
				describe(group.getChildAt(i), indent + "  ", out);
			}
		}
	}
}
