// Stand-in for the game engine's timer (no rendering): calls back when its interval has passed, once or each time.
package org.andengine.b.b.b;

public class b implements org.andengine.b.b.d {
	private float interval;
	private final boolean autoReset;
	private final a_2 callback;
	private float elapsed;
	private boolean fired;
	private boolean paused;

	public b(final float pInterval, final boolean pAutoReset, final a_2 pCallback) {
		this.interval = pInterval;
		this.autoReset = pAutoReset;
		this.callback = pCallback;
	}

	@Override
	public void a(final float pSecondsElapsed) {
		if (this.fired || this.paused) {
			return;
		}
		this.elapsed += pSecondsElapsed;
		while (!this.fired && this.elapsed >= this.interval) {
			if (this.autoReset) {
				this.elapsed -= this.interval;
			} else {
				this.fired = true;
			}
			this.callback.a();
			if (this.interval <= 0) {
				break;
			}
		}
	}

	/** Starts the interval again. */
	public void a() {
		this.elapsed = 0;
		this.fired = false;
	}

	/** Sets the interval. */
	public void b(final float pInterval) {
		this.interval = pInterval;
	}

	/** Stops counting time until resume(). */
	public void pause() {
		this.paused = true;
	}

	public void resume() {
		this.paused = false;
	}
}
