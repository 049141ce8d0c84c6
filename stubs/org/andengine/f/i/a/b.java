// Stand-in for the game engine's ease function: linear (nothing in the code says which curve).
package org.andengine.f.i.a;

public final class b {
	private static final b INSTANCE = new b();

	public static b a() {
		return INSTANCE;
	}

	/** The eased fraction of a modifier after the time elapsed. */
	public float a(final float pSecondsElapsed, final float pDuration) {
		return pDuration <= 0 ? 1 : Math.min(1, pSecondsElapsed / pDuration);
	}
}
