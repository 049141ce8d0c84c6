// Stand-in for the game engine's alpha modifier (no rendering).
package org.andengine.c.a;

public class a_2 extends c {
	private final float from;
	private final float to;

	public a_2(final float pDuration, final float pFromAlpha, final float pToAlpha) {
		super(pDuration, null, null);
		this.from = pFromAlpha;
		this.to = pToAlpha;
	}

	@Override
	protected void apply(final org.andengine.c.a_2 pEntity, final float pPercent) {
		pEntity.g(this.from + (this.to - this.from) * pPercent);
	}
}
