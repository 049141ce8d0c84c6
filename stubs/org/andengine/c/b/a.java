// Stand-in for the game engine's shape (no rendering): an entity with a size, hit test and touch callback.
package org.andengine.c.b;

public abstract class a extends org.andengine.c.a_2 implements org.andengine.c.c.c {
	private float width;
	private float height;

	protected a(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		this.width = pWidth;
		this.height = pHeight;
		this.c(pWidth / 2, pHeight / 2);
	}

	public float d() {
		return this.width;
	}

	public float A() {
		return this.height;
	}

	/** Sets the width. */
	public void i(final float pWidth) {
		this.width = pWidth;
	}

	/** The GL blend function: nothing to keep without rendering. */
	public void a(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
	}

	@Override
	public boolean a(final float pX, final float pY) {
		final float[] local = this.a(new float[] { pX, pY });
		return local[0] >= 0 && local[0] <= this.width && local[1] >= 0 && local[1] <= this.height;
	}

	@Override
	public boolean a(final org.andengine.d.b.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}

	/** Whether the two shapes overlap in the scene (their rotated bounds). */
	public boolean a(final a pOther) {
		final float[] mine = this.corners();
		final float[] theirs = pOther.corners();
		return !separated(mine, theirs) && !separated(theirs, mine);
	}

	private float[] corners() {
		final float[] corners = new float[8];
		final float[] xs = { 0, this.width, this.width, 0 };
		final float[] ys = { 0, 0, this.height, this.height };
		for (int n = 0; n < 4; n++) {
			final float[] p = this.e(xs[n], ys[n]);
			corners[2 * n] = p[0];
			corners[2 * n + 1] = p[1];
		}
		return corners;
	}

	/** Whether an edge normal of p separates the two quads. */
	private static boolean separated(final float[] pP, final float[] pQ) {
		for (int n = 0; n < 4; n++) {
			final float nx = pP[2 * n + 1] - pP[(2 * n + 3) % 8];
			final float ny = pP[(2 * n + 2) % 8] - pP[2 * n];
			float pMin = Float.MAX_VALUE, pMax = -Float.MAX_VALUE, qMin = Float.MAX_VALUE, qMax = -Float.MAX_VALUE;
			for (int m = 0; m < 4; m++) {
				final float dp = pP[2 * m] * nx + pP[2 * m + 1] * ny;
				final float dq = pQ[2 * m] * nx + pQ[2 * m + 1] * ny;
				pMin = Math.min(pMin, dp);
				pMax = Math.max(pMax, dp);
				qMin = Math.min(qMin, dq);
				qMax = Math.max(qMax, dq);
			}
			if (pMax < qMin || qMax < pMin) {
				return true;
			}
		}
		return false;
	}
}
