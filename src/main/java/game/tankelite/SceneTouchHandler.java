/*
 * Of b_2's two a callbacks, the one given a frame number does nothing and the one given only the
 * sprite calls c(0) on it.
 */
package game.tankelite;

import org.andengine.c.e.a_2;
import org.andengine.c.e.b_2;

/**
 * Ends a turret's one-shot firing animation (shotgun, armor, rebound) on its first frame, the
 * turret at rest.
 */
final class SceneTouchHandler implements b_2 {
	SceneTouchHandler(Tank tank) {
	}

	@Override
	public final void a(a_2 sprite, int frame) {
	}

	@Override
	public final void a(a_2 sprite) {
		sprite.c(0);
	}
}
