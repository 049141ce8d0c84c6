// Stand-in for the game engine's texture region (no GL).
package org.andengine.opengl.c.c;

public class d extends a_2 {
	/** Its tile index when cut from a tiled region (for the start's listing), else -1. */
	public int tile = -1;

	public d(final String pAssetPath, final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pAssetPath, pX, pY, pWidth, pHeight);
	}

	@Override
	public d a() {
		// The copy starts with tile at -1 again, so a tile's index is not carried over; the
		// engine's texture regions have no such field.
		return new d(this.assetPath, this.x, this.y, this.width, this.height);
	}
}
