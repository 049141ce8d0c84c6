// Stand-in for the game engine's parallel modifier (no rendering): its modifiers at the same time.
package org.andengine.c.a;

public class k extends c {
	private final c[] modifiers;

	public k(final c... pModifiers) {
		this((org.andengine.f.i.h) null, pModifiers);
	}

	public k(final org.andengine.f.i.h pListener, final c... pModifiers) {
		super(longest(pModifiers), pListener, null);
		this.modifiers = pModifiers;
	}

	private static float longest(final c[] pModifiers) {
		float duration = 0;
		for (final c modifier : pModifiers) {
			duration = Math.max(duration, modifier.b());
		}
		return duration;
	}

	@Override
	public void c() {
		super.c();
		for (final c modifier : this.modifiers) {
			modifier.c();
		}
	}

	@Override
	protected float step(final float pSecondsElapsed, final org.andengine.c.a_2 pEntity) {
		float used = 0;
		boolean all = true;
		for (final c modifier : this.modifiers) {
			used = Math.max(used, modifier.onUpdate(pSecondsElapsed, pEntity));
			all &= modifier.isFinished();
		}
		if (all) {
			this.finish();
		}
		return used;
	}
}
