/*
 * Checks that a full-screen TouchBlockingSprite, added after a touchable shape, keeps a touch
 * inside that shape from reaching its handler.
 */
package dalsatix.tankelite.turret;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import game.tankelite.ScreenSize;

public class TouchBlockingSpriteTest {
	@Test
	public void theLoadingBackdropKeepsTouchesFromTheButtonsBelow() {
		final boolean[] reached = { false };
		final org.andengine.c.c.d scene = new org.andengine.c.c.d();
		scene.a(new org.andengine.c.b.b(100, 100, 50, 50, null) {
			@Override
			public boolean a(final org.andengine.d.b.a_2 pEvent, final float pX, final float pY) {
				reached[0] = true;
				return true;
			}
		});
		scene.a(new TouchBlockingSprite(null, 0, 0, ScreenSize.WIDTH, ScreenSize.HEIGHT, null));
		assertTrue(scene.a(new org.andengine.d.b.a_2(120, 120, 0)));
		// Only the shape's handler sets the flag, so false shows that the touch never reached the
		// shape.
		assertFalse(reached[0]);
	}
}
