// Stand-in for the game engine's camera (no rendering): the scene rectangle shown on the surface, bounds and the HUD.
package org.andengine.b.a;

public class b {
	private float xMin;
	private float yMin;
	private float xMax;
	private float yMax;
	protected boolean boundsEnabled;
	protected float boundsXMin;
	protected float boundsYMin;
	protected float boundsXMax;
	protected float boundsYMax;
	private org.andengine.b.a.a.a_2 hud;

	public b(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.b(pX, pY, pX + pWidth, pY + pHeight);
		this.boundsXMin = this.xMin;
		this.boundsYMin = this.yMin;
		this.boundsXMax = this.xMax;
		this.boundsYMax = this.yMax;
	}

	/** Sets the shown rectangle. */
	public void b(final float pXMin, final float pYMin, final float pXMax, final float pYMax) {
		this.xMin = pXMin;
		this.yMin = pYMin;
		this.xMax = pXMax;
		this.yMax = pYMax;
	}

	/** The centre x. */
	public float g() {
		return (this.xMin + this.xMax) / 2;
	}

	/** The centre y. */
	public float h() {
		return (this.yMin + this.yMax) / 2;
	}

	/** Centres the camera on a point, kept inside the bounds when they are on. */
	public void a(float pCenterX, float pCenterY) {
		final float halfWidth = (this.xMax - this.xMin) / 2;
		final float halfHeight = (this.yMax - this.yMin) / 2;
		if (this.boundsEnabled) {
			pCenterX = Math.max(this.boundsXMin + halfWidth, Math.min(this.boundsXMax - halfWidth, pCenterX));
			pCenterY = Math.max(this.boundsYMin + halfHeight, Math.min(this.boundsYMax - halfHeight, pCenterY));
		}
		this.b(pCenterX - halfWidth, pCenterY - halfHeight, pCenterX + halfWidth, pCenterY + halfHeight);
	}

	public void a(final org.andengine.b.a.a.a_2 pHUD) {
		this.hud = pHUD;
	}

	public org.andengine.b.a.a.a_2 getHUD() {
		return this.hud;
	}

	/** The bounds the centre is kept in, {xMin, yMin, xMax, yMax}. */
	public float[] getBounds() {
		return new float[] { this.boundsXMin, this.boundsYMin, this.boundsXMax, this.boundsYMax };
	}

	/** A point on the surface (the camera's own width x height) in scene coordinates. */
	public float[] toSceneCoordinates(final float pSurfaceX, final float pSurfaceY) {
		// Camera rotation is not applied here, whereas the engine's camera rotates surface points
		// when mapping them to the scene.
		return new float[] { this.xMin + pSurfaceX, this.yMin + pSurfaceY };
	}
}
