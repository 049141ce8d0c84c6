// Stand-in for the game engine's buffer helpers: plain direct byte buffers.
package org.andengine.opengl.d;

import java.nio.ByteBuffer;

public final class a_2 {
	public static ByteBuffer a(final int pCapacity) {
		return ByteBuffer.allocateDirect(pCapacity);
	}

	public static void a(final ByteBuffer pBuffer) {
	}

	public static void a(final ByteBuffer pBuffer, final float[] pSource, final int pLength, final int pOffset) {
		pBuffer.clear();
		pBuffer.asFloatBuffer().put(pSource, pOffset, pLength);
		pBuffer.limit(pLength << 2);
	}
}
