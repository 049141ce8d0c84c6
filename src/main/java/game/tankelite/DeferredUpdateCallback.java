package game.tankelite;

import org.andengine.c.a.o;

final class DeferredUpdateCallback implements o {
	final Bullet game;

	DeferredUpdateCallback(final Bullet pGame) {
		this.game = pGame;
	}
	
	@Override
	public final void a() {
		
		// Hands the work to game.engine as a DeferredGameUpdate instead of running it here.
		game.engine.a(new DeferredGameUpdate(this));
	}
}
