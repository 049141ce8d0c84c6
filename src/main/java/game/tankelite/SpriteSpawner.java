/*
 * Each call of a adds one to three small sprites around the bullet sprite's center. Each sprite
 * uses texture 31 of the bullet's atlas and is placed at a random distance and angle. Each one
 * gets a modifier built around a SpawnAnimationListener that later queues its removal from the
 * bullet's body.
 */
package game.tankelite;

import java.util.Random;

import org.andengine.c.c_2;

final class SpriteSpawner implements org.andengine.b.b.b.a_2 {
	final Bullet bullet;
	private final Random random;
	
	SpriteSpawner(final Bullet bullet, final Random random) {
		this.bullet = bullet;
		this.random = random;
	}
	

	@Override
	public final void a() {
		// nextInt(3) returns 0 to 2, so count is 1 to 3.
		final int count = random.nextInt(3) + 1;
		for(int i = 0; i < count; ++i) {
			// Random distance from the sprite center and an angle between 120 and 239 degrees
			final float distance = random.nextInt((int)(bullet.sprite.d() * 0.5F));
			final float alpha = random.nextInt(120) + 120;
			final float x = (float)(distance * Math.cos(org.andengine.f.h.a_2.b(alpha)) + bullet.sprite.m());
			final float y = (float)(distance * Math.sin(org.andengine.f.h.a_2.b(alpha)) + bullet.sprite.n());
			final float[] position = bullet.sprite.e(x, y);
			final float[] ready = new float[] { position[0], position[1] };
			final org.andengine.opengl.c.c.d target = (org.andengine.opengl.c.c.d) bullet.atlas.textures.get(31);
			// The side is 40% of d(), and subtracting half of it centres the sprite on the point;
			// d() of 50 gives side 20, offset by 10 on each axis.
			final float scaled = bullet.sprite.d() * 0.4F;
			final org.andengine.c.e.d spawned = new org.andengine.c.e.d(ready[0] - scaled / 2, ready[1] - scaled / 2, scaled, scaled, target, bullet.engine.g());
			final SpawnAnimationListener animation = new SpawnAnimationListener(this, spawned);
			spawned.a(new org.andengine.c.a.k(animation, new org.andengine.c.a.b(0.5F, 1.0F, 1.0F, 1.0F, 0.0F, 0.0F, 0.0F), new org.andengine.c.a.a_2(0.5F, 1.0F, 0.0F)));
			bullet.body.b((c_2)spawned);
		}
	}
}
