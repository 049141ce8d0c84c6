/*
 * Resizes a bar sprite to a percentage of its full size. The constructor records the texture's d()
 * as the full width, the given width as maxValue, and one value per index read through I().
 * setPercent writes each recorded value back before applying the scaled width, then passes the
 * same fraction of maxValue to i.
 */
package game.tankelite;

import org.andengine.opengl.c.c.e;

final class HealthBarSprite extends org.andengine.c.e.a_2 {
	private float[] originalValues = null;
	private float baseWidth = 0.0F;
	public float maxValue = 0.0F;
	
	public HealthBarSprite(final Bullet bullet, final float x, final float y, final float width, final float height, final e texture, final org.andengine.opengl.e.e manager) {
		super(x, y, width, height, texture, manager);
		this.originalValues = new float[texture.k()];
		for (int x2 = 0; x2 < texture.k(); ++x2)
			this.originalValues[x2] = this.I().a(x2).c();
		this.baseWidth = texture.d();
		this.maxValue = width;
	}
	
	public final void setPercent(final float percent) {
		// Scale the bar to the given percentage of its full width
		final float newWidth = this.baseWidth * (percent / 100F);
		// For example, baseWidth 200 and percent 25 give newWidth 50, and i then receives 0.25
		// times maxValue.
		for (int x = 0; x < this.J(); ++x) {
			this.I().a(x).a(this.originalValues[x]);
			this.I().a(x).b(newWidth);
		}
		this.H();
		this.i(percent / 100F * this.maxValue);
	}
}
