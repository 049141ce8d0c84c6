// Stand-in for the game engine's scale modifier (no rendering).
package org.andengine.c.a;

public class q extends c {
	private final float from;
	private final float to;

	public q(final float pDuration, final float pFromScale, final float pToScale) {
		this(pDuration, pFromScale, pToScale, null, null);
	}

	public q(final float pDuration, final float pFromScale, final float pToScale, final org.andengine.f.i.h pListener) {
		this(pDuration, pFromScale, pToScale, pListener, null);
	}

	public q(final float pDuration, final float pFromScale, final float pToScale, final org.andengine.f.i.a.b pEase) {
		this(pDuration, pFromScale, pToScale, null, pEase);
	}

	private q(final float pDuration, final float pFromScale, final float pToScale, final org.andengine.f.i.h pListener, final org.andengine.f.i.a.b pEase) {
		super(pDuration, pListener, pEase);
		this.from = pFromScale;
		this.to = pToScale;
	}

	@Override
	protected void apply(final org.andengine.c.a_2 pEntity, final float pPercent) {
		pEntity.f(this.from + (this.to - this.from) * pPercent);
	}
}
