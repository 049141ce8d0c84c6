package game.tankelite;

import org.andengine.c.a.o;

final class DeferredUpdateCallback implements o {
	final Bullet bullet;

	DeferredUpdateCallback(final Bullet pBullet) {
		this.bullet = pBullet;
	}
	
	@Override
	public final void a() {
		
		// Hands the work to bullet.engine as a DeferredGameUpdate instead of running it here.
		bullet.engine.a(new DeferredGameUpdate(this));
	}
}
