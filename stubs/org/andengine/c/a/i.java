// Stand-in for the game engine's loop modifier (no rendering): restarts its modifier each time it ends, forever.
package org.andengine.c.a;

public class i extends c {
	private final c modifier;

	public i(final c pModifier) {
		super(Float.POSITIVE_INFINITY, null, null);
		this.modifier = pModifier;
	}

	@Override
	public void c() {
		super.c();
		this.modifier.c();
	}

	@Override
	protected float step(final float pSecondsElapsed, final org.andengine.c.a_2 pEntity) {
		float used = 0;
		while (used < pSecondsElapsed) {
			final float part = this.modifier.onUpdate(pSecondsElapsed - used, pEntity);
			used += part;
			if (this.modifier.isFinished()) {
				this.modifier.c();
			}
			if (part <= 0) {
				break;
			}
		}
		return used;
	}
}
