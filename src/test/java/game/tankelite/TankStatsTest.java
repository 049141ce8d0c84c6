package game.tankelite;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TankStatsTest {
	private static String stats(final Tank pTank) {
		return pTank.health + " " + pTank.moveSpeed + " " + (int) pTank.getProjectileRange() + " " + pTank.ammo + " "
			+ pTank.fireRate + " " + pTank.damage;
	}

	/** The tanks of level01.tmx (32 px tiles) get their stats from their chassis and turret as the round loads them. */
	@Test
	public void tanksTakeTheirStatsFromChassisAndTurret() {
		final GameMainActivity engine = Robolectric.buildActivity(GameMainActivity.class).get();
		final GameApplication app = (GameApplication) engine.getApplication();
		app.musicPlayer = new MusicPlayer(engine, app);
		app.gameManager.settings.put("music_on", false);
		final ResourceLoader resources = new ResourceLoader(engine);
		resources.loadResources();
		final GameField field = new GameField(engine, new org.andengine.c.c.d(), resources);
		field.loadLevel(0);

		// Light chassis { 80 health, 120 px/s, 4 tiles } and gatlin { 200 ms, 600 px/s, 3 tiles } at
		// the enemy's levels (speed and range 2 and 4, reload 3), its reload doubled, its speed halved.
		assertEquals("80 168 179 680 300 153", stats(field.tanks.get(0)));
		// Medium chassis { 100, 100, 4 }, gatlin: the player's armour 1 doubles health, move speed
		// level 1 and the 1.5 factor give 180, reload level 4 gives 320 ms and a shot of 5.4 tiles.
		assertEquals("200 180 128 320 600 172", stats(field.playerTank));
	}
}
