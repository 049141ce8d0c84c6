// Stand-in for the game engine's velocity update handler (no rendering): moves its entity by its velocity each tick.
package org.andengine.b.b.a;

public class a_2 implements org.andengine.b.b.d {
	private final org.andengine.c.c_2 entity;
	private float velocityX;
	private float velocityY;

	public a_2(final org.andengine.c.c_2 pEntity) {
		this.entity = pEntity;
	}

	@Override
	public void a(final float pSecondsElapsed) {
		this.a(pSecondsElapsed, this.entity);
	}

	protected void a(final float pSecondsElapsed, final org.andengine.c.c_2 pEntity) {
		pEntity.b(pEntity.j() + this.velocityX * pSecondsElapsed, pEntity.k() + this.velocityY * pSecondsElapsed);
	}

	public float a() {
		return this.velocityX;
	}

	public float b() {
		return this.velocityY;
	}

	public void a(final float pVelocityX, final float pVelocityY) {
		this.velocityX = pVelocityX;
		this.velocityY = pVelocityY;
	}

	public void b(final float pVelocityX) {
		this.velocityX = pVelocityX;
	}

	public void c(final float pVelocityY) {
		this.velocityY = pVelocityY;
	}
}
