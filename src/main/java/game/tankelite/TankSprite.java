/*
 * Scene object whose constructor draws it through drawAt and then attaches child. drawAt makes
 * both sides equal to the larger of width and height, and offsets the corner from (x, y) by half
 * the original width and height.
 */
package game.tankelite;

public final class TankSprite extends SceneObject {
	protected TankSprite(org.andengine.e.a.b engine, ResourceLoader resourceLoader, int x, int y,
			int width, int height, org.andengine.c.c.d child, int index) {
		super(engine, width, height);
		drawAt(resourceLoader, null, x, y, width, height);
		attachChild(child, 7);
	}

	@Override
	protected final void drawAt(ResourceLoader resourceLoader,
			org.andengine.opengl.c.c.a_2 playTexture, int x, int y, int width,
			int height) {
		this.width = Math.max(width,height);
		this.height = this.width;
		// The offsets use the arguments with integer division, so width 40 and height 61 at (100,
		// 100) give a 61x61 square with its corner at (80, 70).
		final float upperX = x - width / 2;
		final float upperY = y - height / 2;
		camera = new org.andengine.c.e.d(upperX, upperY,
				this.width, this.height,
				resourceLoader.textures.get(10),
				engine.g());
	}

}
