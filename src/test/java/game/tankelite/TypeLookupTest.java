/*
 * Checks under Robolectric that a Tile's blocking follows its Tile_Type string: brick blocks and
 * grass does not, with null for every other reference argument.
 */
package game.tankelite;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TypeLookupTest {
	/** A map cell's Tile_Type names its terrain: brick blocks a tank, grass lets it pass. */
	@Test
	public void tileTypeNamesBlockingTerrain() {
		assertTrue(new Tile(null, 0, 0, 0, 0, 64, 64, "Brick_Up", 0).isBlocked(null, null));
		assertFalse(new Tile(null, 0, 0, 0, 0, 64, 64, "Grass_Plain", 0).isBlocked(null, null));
	}
}
