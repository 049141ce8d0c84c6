// Stand-in for the game engine's move modifier (no rendering).
package org.andengine.c.a;

public class j extends c {
	private final float fromX;
	private final float toX;
	private final float fromY;
	private final float toY;

	public j(final float pDuration, final float pFromX, final float pToX, final float pFromY, final float pToY, final org.andengine.f.i.a.b pEase) {
		super(pDuration, null, pEase);
		this.fromX = pFromX;
		this.toX = pToX;
		this.fromY = pFromY;
		this.toY = pToY;
	}

	@Override
	protected void apply(final org.andengine.c.a_2 pEntity, final float pPercent) {
		pEntity.b(this.fromX + (this.toX - this.fromX) * pPercent, this.fromY + (this.toY - this.fromY) * pPercent);
	}
}
