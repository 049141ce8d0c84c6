// Stand-in for the game engine's bounded camera (no rendering).
package org.andengine.b.a;

public class a_2 extends b {
	public a_2(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	/** Sets the bounds the centre is kept in. */
	public void a(final float pBoundsXMin, final float pBoundsYMin, final float pBoundsXMax, final float pBoundsYMax) {
		this.boundsXMin = pBoundsXMin;
		this.boundsYMin = pBoundsYMin;
		this.boundsXMax = pBoundsXMax;
		this.boundsYMax = pBoundsYMax;
		this.a(this.g(), this.h());
	}

	public void a(final boolean pBoundsEnabled) {
		this.boundsEnabled = pBoundsEnabled;
		this.a(this.g(), this.h());
	}
}
