// Stand-in for the game engine's maths helpers (angles in radians unless converted).
package org.andengine.f.h;

public final class a_2 {
	/** Radians to degrees. */
	public static float a(final float pRad) {
		return (float) Math.toDegrees(pRad);
	}

	/** Degrees to radians. */
	public static float b(final float pDeg) {
		return (float) Math.toRadians(pDeg);
	}

	/** The angle of (x, y), in radians. */
	public static float a(final float pY, final float pX) {
		return (float) Math.atan2(pY, pX);
	}

	/** The length of (x, y). */
	public static float b(final float pX, final float pY) {
		return (float) Math.sqrt(pX * pX + pY * pY);
	}

	/** The distance between two points. */
	public static float a(final float pX1, final float pY1, final float pX2, final float pY2) {
		return b(pX2 - pX1, pY2 - pY1);
	}
}
