/*
 * Builds a TouchBlockingSprite backdrop with 16 small rectangles placed evenly on a circle around
 * its centre, then drives them as a loading indicator. startSpinner attaches the dots and the
 * backdrop to a scene, gives each dot a fresh r from arcs, hides it, and posts the shared
 * SpinnerTask on a main-looper Handler, which reveals one dot per interval while spinning is true.
 * stopSpinner clears that flag, detaches the backdrop and queues ClearBackgroundTask through the
 * activity; it needs an earlier startSpinner call to have set scene.
 */
package dalsatix.tankelite.turret;

import android.os.Handler;

import org.andengine.c.c_2;

import game.tankelite.ScreenSize;

public final class LoadingSpinner {
	/*
	 * Class: LoadingSpinner
	 * --
	 * A ring of fading dots shown over a scene on a
	 * backdrop that swallows touches.
	 */
	
	private org.andengine.e.a.b activity = null;
	private org.andengine.c.c.d scene = null;
	org.andengine.c.b.b background = null;
	org.andengine.c.b.b dots[] = null;

	/**
	 * Seconds between SpinnerTask runs, which multiplies it by 1000 for postDelayed; startSpinner
	 * sets 0.125, so each step takes 125 ms and all 16 dots take 2 s.
	 */
	float interval = 0.0f;
	org.andengine.c.a.r arcs[] = new org.andengine.c.a.r[16];
	/**
	 * Read by SpinnerTask before each run; once stopSpinner clears it, the task stops posting
	 * itself again.
	 */
	boolean spinning = false;
	Handler handler = null;
	Runnable spinTask = null;

	public LoadingSpinner(org.andengine.e.a.b theActivity) {
		activity = theActivity;
		// The background itself
		background = new TouchBlockingSprite(this, 0f,	0f,
			ScreenSize.WIDTH,	ScreenSize.HEIGHT,	activity.g() );
		background.a(0f, 0f, 0f, 0.7f);

		// The individual dots
		int dotheight = (int) (ScreenSize.WIDTH * 0.035f),
			dotwidth	= (int) (dotheight * 0.35f);
		// At width 800 the dots are 9 by 28 (28 × 0.35 = 9.8, truncated) and the circle radius is
		// 64.
		float r = ScreenSize.WIDTH * 0.08f;
		float rt = background.d() / 2.0f,
			  ct = background.A() / 2.0f;
		dots = new org.andengine.c.b.b[16];
		for (int i = 0; i < 16; i++) {
			org.andengine.c.b.b dot = new org.andengine.c.b.b(0f, 0f,
			dotwidth, dotheight, activity.g() );
			dot.a(0f, 0f, 0f, 1f);
			// 0.3926991 is π/8, so 16 steps make one full turn; i = 0 lies at centre y minus r and
			// i = 4 at centre x plus r.
			int dx = (int) (rt + r * Math.sin(0.3926991f * i) );
			int dy = (int) (ct - r * Math.cos(0.3926991f * i) );
			dot.b(dx - (dotwidth / 2),
				dy - (dotheight / 2) );
			dot.c(dotwidth / 2, dotheight / 2);
			// 22.5 per index is the same angle as the radian step above, expressed in degrees.
			dot.c(22.5f * i);
			dots[i] = dot;
		}

		// Posting through the main looper runs SpinnerTask on the main thread, whichever thread
		// calls startSpinner.
		handler = new Handler(activity.getMainLooper() );
		spinTask = new SpinnerTask(this);
	}

	public final void stopSpinner() {
		spinning = false;
		scene.b(background);
		activity.a(new ClearBackgroundTask(this));
		// Reset all dots
		for (int i = 0; i < dots.length; i++) {
			dots[i].t();
			dots[i].a(0f, 0f, 0f, 1f);
		}
	}

	public final void startSpinner(org.andengine.c.c.d tg, float ri) {
		scene = tg;
		c_2 target = scene;

		background.a(19);
		for (int i = 0; i < dots.length; i++) {
			background.b(dots[i]);
		}
		target.b(background);
		spinning = true;
		scene.s();
		scene.a(background);

		interval = 0.125f;
		arcs = new org.andengine.c.a.r[16];
		for (int i = 0; i < 16; i++) {
			arcs[i] = new org.andengine.c.a.r(
					new ArcEndListener(this),
					new org.andengine.c.a.b(
							(2.0f / 16.0f * 16.0f / 2.0f),
						new org.andengine.f.e.a_2(0f, 0f, 0f, 1f),
						new org.andengine.f.e.a_2(1f, 1f, 1f, 1f) ),
					new org.andengine.c.a.b(
							(2.0f / 16.0f * 16.0f / 2.0f),
						new org.andengine.f.e.a_2(1f, 1f, 1f, 1f),
						new org.andengine.f.e.a_2(0f, 0f, 0f, 1f) )
			);
		}
		// Give each dot its own modifier, hidden until its turn
		for (int i = 0; i < dots.length; i++) {
			dots[i].t();
			dots[i].a(0f, 0f, 0f, 1f);
			dots[i].a(false);
			dots[i].a(arcs[i]);
		}
		// Start the animation
		handler.post(spinTask);
	}

}
