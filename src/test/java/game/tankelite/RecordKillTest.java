/*
 * Checks that GameApplication.recordKill files kills under a key chosen by chassis alone. One
 * EnemyTank with a fixed gatling turret is reused, and only its chassis changes between calls. The
 * counts are read from entry 0 of each killStatistics value.
 */
package game.tankelite;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecordKillTest {
	/** Each chassis keeps its own key (its row of the kill icons): light 16, medium 8, heavy 0. */
	@Test
	public void killsAreKeptApartByChassis() {
		// The activity is built but not set up, so no lifecycle runs; it serves only as the
		// context for the field and the tank.
		GameMainActivity engine = Robolectric.buildActivity(GameMainActivity.class).get();
		GameApplication app = (GameApplication) engine.getApplication();
		GameField field = new GameField(engine, new org.andengine.c.c.d(), new ResourceLoader(engine));
		EnemyTank tank = new EnemyTank(engine, field);
		tank.turret = TurretType.GATLIN_TURRET;
		for (TankType chassis : new TankType[] { TankType.LIGHT_TANK, TankType.MEDIUM_TANK,
				TankType.MEDIUM_TANK, TankType.HEAVY_TANK }) {
			tank.chassis = chassis;
			app.recordKill(tank);
		}
		assertEquals(3, app.killStatistics.size());
		assertEquals(1, app.killStatistics.get(16)[0].intValue());
		assertEquals(2, app.killStatistics.get(8)[0].intValue());
		assertEquals(1, app.killStatistics.get(0)[0].intValue());
	}
}
