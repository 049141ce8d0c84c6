// Stand-in for the game engine's resolution policy base (no rendering).
package org.andengine.b.c.a;

/**
 * a() has an empty body and accepts every spec, whereas the engine throws IllegalStateException
 * unless both measure specs are EXACTLY.
 */
public class a_2 {
	/** Checks the surface's measure specs: a plain surface takes any. */
	public static void a(final int pWidthMeasureSpec, final int pHeightMeasureSpec) {
	}
}
