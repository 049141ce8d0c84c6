// Stand-in for the game engine's texture region base (no GL): the PNG asset it came from and a rectangle on it.
package org.andengine.opengl.c.c;

public abstract class a_2 implements b {
	protected final String assetPath;
	protected float x;
	protected float y;
	protected float width;
	protected float height;

	protected a_2(final String pAssetPath, final float pX, final float pY, final float pWidth, final float pHeight) {
		this.assetPath = pAssetPath;
		this.x = pX;
		this.y = pY;
		this.width = pWidth;
		this.height = pHeight;
	}

	/** A copy of this region. */
	public abstract a_2 a();

	public String getAssetPath() {
		return this.assetPath;
	}

	@Override
	public float d() {
		return this.width;
	}

	@Override
	public float e() {
		return this.height;
	}

	@Override
	public float c() {
		return this.x;
	}

	@Override
	public void a(final float pTextureX) {
		this.x = pTextureX;
	}

	@Override
	public void b(final float pTextureWidth) {
		this.width = pTextureWidth;
	}
}
