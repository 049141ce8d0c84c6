// Stand-in for the game engine's bitmap texture atlas (no GL): its size and whether it was loaded.
package org.andengine.opengl.c.a.a;

public class a_2 {
	private final int width;
	private final int height;
	private boolean loaded;

	/**
	 * Manager and options are ignored; AndEngine's atlas keeps both.
	 */
	public a_2(final org.andengine.opengl.c.e pTextureManager, final int pWidth, final int pHeight, final org.andengine.opengl.c.f pOptions) {
		this.width = pWidth;
		this.height = pHeight;
	}

	/** Loads the atlas (there is nothing to upload). */
	public void f() {
		this.loaded = true;
	}
}
