// Stand-in for the game engine's activity base (no rendering): the engine objects the game asks for, the
// engine ticking every 1/60 s of clock time from a Handler on the main Looper while resumed, and the
// activity's touches handed to the engine.
package org.andengine.e.a;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

public abstract class b extends Activity {
	private static final float TICK = 1.0f / 60;

	/** The engine. */
	public final a a = new a();
	private final org.andengine.opengl.e.e vertexBufferObjectManager = new org.andengine.opengl.e.e();
	private final org.andengine.opengl.c.e textureManager = new org.andengine.opengl.c.e();
	private final org.andengine.a.b.c soundManager = new org.andengine.a.b.c();
	private final org.andengine.a.a.c musicManager = new org.andengine.a.a.c();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private long startTime;
	private int ticks;
	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			// Always exactly 1/60 s, even when the Handler runs late; AndEngine's plain engine
			// passes the real time since its last update.
			b.this.a.tick(TICK);
			b.this.ticks++;
			// A device's frame takes real time: the game's own threads (path search, its looper) get 2 ms of it.
			try {
				Thread.sleep(2);
			} catch (final InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			b.this.scheduleTick();
		}
	};

	public org.andengine.opengl.e.e g() {
		return this.vertexBufferObjectManager;
	}

	public org.andengine.opengl.c.e h() {
		return this.textureManager;
	}

	public org.andengine.a.b.c i() {
		return this.soundManager;
	}

	public org.andengine.a.a.c j() {
		return this.musicManager;
	}

	/** Runs a runnable on the update thread, at the start of the next tick. */
	public void a(final Runnable pRunnable) {
		// The runnable runs on the main thread here, where the ticks run; AndEngine runs it on its
		// own update thread.
		this.a.post(pRunnable);
	}

	/** The game resumes. */
	public void e() {
	}

	/** The game pauses. */
	public void f() {
	}

	@Override
	protected void onResume() {
		super.onResume();
		this.e();
		this.startTime = SystemClock.uptimeMillis();
		this.ticks = 0;
		this.scheduleTick();
	}

	@Override
	protected void onPause() {
		this.handler.removeCallbacks(this.tick);
		this.f();
		super.onPause();
	}

	private void scheduleTick() {
		this.handler.postAtTime(this.tick, this.startTime + (long) Math.ceil((this.ticks + 1) * 1000.0 / 60));
	}

	@Override
	public boolean onTouchEvent(final MotionEvent pEvent) {
		return this.a.touch(pEvent.getX(), pEvent.getY(), pEvent.getActionMasked()) || super.onTouchEvent(pEvent);
	}

	/** What the current scene and the camera's HUD show, one line per visible entity. */
	public String describeScreen() {
		return this.a.describe() + this.musicManager.describe();
	}
}
