// Stand-in for the game engine's colour modifier (no rendering).
package org.andengine.c.a;

public class b extends c {
	private final float[] from;
	private final float[] to;

	public b(final float pDuration, final org.andengine.f.e.a_2 pFromColor, final org.andengine.f.e.a_2 pToColor) {
		this(pDuration, pFromColor.a, pToColor.a, pFromColor.b, pToColor.b, pFromColor.c, pToColor.c);
	}

	public b(final float pDuration, final float pFromRed, final float pToRed, final float pFromGreen, final float pToGreen, final float pFromBlue, final float pToBlue) {
		super(pDuration, null, null);
		this.from = new float[] { pFromRed, pFromGreen, pFromBlue };
		this.to = new float[] { pToRed, pToGreen, pToBlue };
	}

	@Override
	protected void apply(final org.andengine.c.a_2 pEntity, final float pPercent) {
		pEntity.a(this.from[0] + (this.to[0] - this.from[0]) * pPercent, this.from[1] + (this.to[1] - this.from[1]) * pPercent,
				this.from[2] + (this.to[2] - this.from[2]) * pPercent);
	}
}
