// Stand-in for the game engine's rectangle (no rendering).
package org.andengine.c.b;

public class b extends a {
	public b(final float pX, final float pY, final float pWidth, final float pHeight, final org.andengine.opengl.e.e pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight);
	}
}
