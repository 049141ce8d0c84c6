// Stand-in for the game engine's sprite (no rendering): a shape showing a texture region.
package org.andengine.c.e;

public class d extends org.andengine.c.b.a {
	private final org.andengine.opengl.c.c.b region;

	public d(final float pX, final float pY, final float pWidth, final float pHeight, final org.andengine.opengl.c.c.b pRegion, final org.andengine.opengl.e.e pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight);
		this.region = pRegion;
	}

	/** The texture region shown. */
	public org.andengine.opengl.c.c.b D() {
		return this.region;
	}

	/** Re-reads the region's texture coordinates: nothing to do without rendering. */
	public void H() {
	}
}
