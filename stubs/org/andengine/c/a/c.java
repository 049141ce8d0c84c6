// Stand-in for the game engine's entity modifier base (no rendering): runs over time on an entity, then tells its listener.
package org.andengine.c.a;

public abstract class c implements org.andengine.f.i.f {
	private final float duration;
	private final org.andengine.f.i.h listener;
	private final org.andengine.f.i.a.b ease;
	private float elapsed;
	private boolean started;
	private boolean finished;

	protected c(final float pDuration, final org.andengine.f.i.h pListener, final org.andengine.f.i.a.b pEase) {
		this.duration = pDuration;
		this.listener = pListener;
		this.ease = pEase != null ? pEase : org.andengine.f.i.a.b.a();
	}

	@Override
	public float b() {
		return this.duration;
	}

	/** Restarts the modifier. */
	@Override
	public void c() {
		this.elapsed = 0;
		this.started = false;
		this.finished = false;
	}

	public boolean isFinished() {
		return this.finished;
	}

	/** Advances by up to pSecondsElapsed and returns the seconds used; the listener hears the start and the end. */
	public float onUpdate(final float pSecondsElapsed, final org.andengine.c.a_2 pEntity) {
		if (this.finished) {
			return 0;
		}
		if (!this.started) {
			this.started = true;
			if (this.listener != null) {
				this.listener.b(this, pEntity);
			}
		}
		final float used = this.step(pSecondsElapsed, pEntity);
		if (this.finished && this.listener != null) {
			this.listener.a(this, pEntity);
		}
		return used;
	}

	/** A timed change: sets the value for the time reached; a composite overrides this. */
	protected float step(final float pSecondsElapsed, final org.andengine.c.a_2 pEntity) {
		final float used = Math.min(pSecondsElapsed, this.duration - this.elapsed);
		this.elapsed += used;
		this.apply(pEntity, this.ease.a(this.elapsed, this.duration));
		if (this.elapsed >= this.duration) {
			this.finished = true;
		}
		return used;
	}

	protected void finish() {
		this.finished = true;
	}

	/** Sets the entity to the value at the fraction pPercent (0..1) of the change. */
	protected void apply(final org.andengine.c.a_2 pEntity, final float pPercent) {
	}
}
