package game.tankelite;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TankStatsTest {
	/** A map enemy's stats come from its chassis and turret, applied as Tank.loadStats does. */
	@Test
	public void enemyStatsComeFromChassisAndTurret() {
		GameMainActivity engine = Robolectric.buildActivity(GameMainActivity.class).get();
		GameField field = new GameField(engine, new org.andengine.c.c.d(), new ResourceLoader(engine));
		field.map = new app.tmx.loader.o(10, 10, 64, 64);
		EnemyTank tank = new EnemyTank(engine, field);
		tank.chassis = TankType.HEAVY_TANK;
		tank.turret = TurretType.LASER_TURRET;
		tank.resetUpgrades();
		tank.applyUpgrades();
		// Heavy chassis { 80 px/s, 4 tiles } at the enemy's levels 2 and 4: 80 × 1.4, 4 × 1.4 tiles.
		assertEquals(112, tank.moveSpeed);
		assertEquals(358, (int) tank.getProjectileRange());
		// Laser { 2000 ms, 600 px/s, 5 tiles } at reload level 5: 3000 ms, doubled for enemies;
		// half speed; 5 × 2 tiles.
		assertEquals(6000, tank.ammo);
		assertEquals(300, tank.fireRate);
		assertEquals(640, tank.damage);
	}
}
