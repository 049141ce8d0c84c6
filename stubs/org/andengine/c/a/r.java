// Stand-in for the game engine's sequence modifier (no rendering): its modifiers one after another.
package org.andengine.c.a;

public class r extends c {
	private final c[] modifiers;
	private int index;

	public r(final c... pModifiers) {
		this((org.andengine.f.i.h) null, pModifiers);
	}

	public r(final org.andengine.f.i.h pListener, final c... pModifiers) {
		super(sum(pModifiers), pListener, null);
		this.modifiers = pModifiers;
	}

	private static float sum(final c[] pModifiers) {
		float duration = 0;
		for (final c modifier : pModifiers) {
			duration += modifier.b();
		}
		return duration;
	}

	@Override
	public void c() {
		super.c();
		this.index = 0;
		for (final c modifier : this.modifiers) {
			modifier.c();
		}
	}

	@Override
	protected float step(final float pSecondsElapsed, final org.andengine.c.a_2 pEntity) {
		float used = 0;
		while (this.index < this.modifiers.length) {
			used += this.modifiers[this.index].onUpdate(pSecondsElapsed - used, pEntity);
			if (!this.modifiers[this.index].isFinished()) {
				break;
			}
			this.index++;
		}
		if (this.index >= this.modifiers.length) {
			this.finish();
		}
		return used;
	}
}
