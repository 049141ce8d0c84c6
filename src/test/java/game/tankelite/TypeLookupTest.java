package game.tankelite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TypeLookupTest {
	/** A map cell's Tile_Type names its terrain: brick blocks a tank, grass lets it pass. */
	@Test
	public void tileTypeNamesBlockingTerrain() {
		assertTrue(new Tile(null, 0, 0, 0, 0, 64, 64, "Brick_Up", 0).isBlocked(null, null));
		assertFalse(new Tile(null, 0, 0, 0, 0, 64, 64, "Grass_Plain", 0).isBlocked(null, null));
	}

	/** A turret's saved values come back under the same turret after a restart. */
	@Test
	public void savedTurretValuesComeBack() {
		PlayerProfile profile = new PlayerProfile(RuntimeEnvironment.getApplication());
		profile.turretStats.put(TurretType.LASER_TURRET, new Integer[] { 1, 3, 40 });
		profile.save();
		PlayerProfile restarted = new PlayerProfile(RuntimeEnvironment.getApplication());
		restarted.load();
		assertArrayEquals(new Integer[] { 1, 3, 40 }, restarted.turretStats.get(TurretType.LASER_TURRET));
	}
}
