// Stand-in for the game engine's path modifier (no rendering): moves the entity along the path at an even speed.
package org.andengine.c.a;

public class l extends c {
	private final p path;
	private final o listener;

	public l(final float pDuration, final p pPath, final o pListener) {
		super(pDuration, null, null);
		this.path = pPath;
		this.listener = pListener;
	}

	@Override
	protected float step(final float pSecondsElapsed, final org.andengine.c.a_2 pEntity) {
		final float used = super.step(pSecondsElapsed, pEntity);
		if (this.isFinished() && this.listener != null) {
			this.listener.a();
		}
		return used;
	}

	@Override
	protected void apply(final org.andengine.c.a_2 pEntity, final float pPercent) {
		final p path = this.path;
		// With no points the entity stays where it is, and with one point it is put there, whereas
		// the engine's path modifier throws IllegalArgumentException for fewer than two waypoints.
		if (path.count == 0) {
			return;
		}
		float length = 0;
		for (int n = 1; n < path.count; n++) {
			length += (float) Math.hypot(path.xs[n] - path.xs[n - 1], path.ys[n] - path.ys[n - 1]);
		}
		float left = length * pPercent;
		for (int n = 1; n < path.count; n++) {
			final float segment = (float) Math.hypot(path.xs[n] - path.xs[n - 1], path.ys[n] - path.ys[n - 1]);
			if (left <= segment && segment > 0) {
				final float f = left / segment;
				pEntity.b(path.xs[n - 1] + (path.xs[n] - path.xs[n - 1]) * f, path.ys[n - 1] + (path.ys[n] - path.ys[n - 1]) * f);
				return;
			}
			left -= segment;
		}
		pEntity.b(path.xs[path.count - 1], path.ys[path.count - 1]);
	}
}
