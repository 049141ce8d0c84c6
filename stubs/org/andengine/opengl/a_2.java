// Stand-in for the game engine's GL fix: there is no GL here, so binding an attribute does nothing.
package org.andengine.opengl;

public final class a_2 {
	public static void a(final int pIndex, final int pSize, final int pType, final boolean pNormalized, final int pStride, final int pOffset) {
	}
}
