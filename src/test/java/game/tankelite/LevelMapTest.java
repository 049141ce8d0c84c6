/*
 * Loads level01.tmx the way a round does and checks the result. It covers tile terrain, each
 * tank's chassis, turret, centre and derived stats, and each prop's kind, variant and centre. It
 * also checks that a missing map file ends in the loader's exception. loadLevelOne builds the
 * activity without starting it, gives the application a music player with music off, loads
 * resources and then the level.
 */
package game.tankelite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelMapTest {
	private static String placed(final SceneObject pObject) {
		final float[] centre = pObject.getCameraCenter();
		// Centres are cut to whole pixels so positions compare as text.
		return (int) centre[0] + "," + (int) centre[1];
	}

	/** level01.tmx, a 24 x 14 map of 64 px tiles, loaded as a round starts it. */
	private static GameField loadLevelOne() {
		final GameMainActivity engine = Robolectric.buildActivity(GameMainActivity.class).get();
		final GameApplication app = (GameApplication) engine.getApplication();
		// The music player is set up and music switched off before the level is loaded.
		app.musicPlayer = new MusicPlayer(engine, app);
		app.gameManager.settings.put("music_on", false);
		final ResourceLoader resources = new ResourceLoader(engine);
		resources.loadResources();
		final GameField field = new GameField(engine, new org.andengine.c.c.d(), resources);
		field.loadLevel(0);
		return field;
	}

	private static String stats(final Tank pTank) {
		// One space-separated string per tank lets one assertion show six stats: health, move
		// speed, projectile range as an int, reload, bullet speed and shot range.
		return pTank.health + " " + pTank.moveSpeed + " " + (int) pTank.getProjectileRange() + " " + pTank.reloadDelay + " "
			+ pTank.bulletSpeed + " " + pTank.shotRange;
	}

	/** The tanks of level01.tmx get their stats from their chassis and turret as the round loads them. */
	@Test
	public void tanksTakeTheirStatsFromChassisAndTurret() {
		final GameField field = loadLevelOne();
		// Light chassis { 80 health, 120 px/s, 4 tiles } and gatlin { 200 ms, 600 px/s, 3 tiles } at
		// the enemy's levels (speed and range 2 and 4, reload 3), its reload doubled, its speed halved.
		assertEquals("80 168 358 680 300 307", stats(field.tanks.get(0)));
		// Medium chassis { 100, 100, 4 }, gatlin: the player's armour 1 doubles health, move speed
		// level 1 and the 1.5 factor give 180, reload level 4 gives 320 ms and a shot of 5.4 tiles.
		assertEquals("200 180 256 320 600 345", stats(field.playerTank));
	}

	@Test
	public void levelOneGivesItsTerrainTanksAndPropsWhereTheMapPutsThem() {
		final GameField field = loadLevelOne();

		// (23, 13) is the last cell of a 24 x 14 map, so getTile takes the column first.
		assertEquals(CellType.BRICK, field.getTile(5, 1).terrain);
		assertEquals(CellType.RIVER, field.getTile(11, 6).terrain);
		assertEquals(CellType.TREES, field.getTile(6, 8).terrain);
		assertEquals(CellType.GRASS, field.getTile(23, 13).terrain);

		assertEquals("MEDIUM_TANK GATLIN_TURRET 160,736", field.playerTank.chassis + " " + field.playerTank.turret + " " + placed(field.playerTank));
		assertEquals(2, field.tanks.size());
		final EnemyTank first = field.tanks.get(0);
		assertEquals("LIGHT_TANK GATLIN_TURRET 1376,480", first.chassis + " " + first.turret + " " + placed(first));
		assertEquals("LIGHT_TANK SHOTGUN_TURRET", field.tanks.get(1).chassis + " " + field.tanks.get(1).turret);
		// The enemy stands on the 3 x 3 cells under it.
		assertSame(first, field.getTile(22, 8).tank);

		// WoodBox, OilBarrel, TankBase: kind, variant, centre.
		assertEquals(3, field.props.size());
		assertEquals("1 1 416,736", field.props.get(0).kind + " " + field.props.get(0).variant + " " + placed(field.props.get(0)));
		assertEquals("0 0 608,800", field.props.get(1).kind + " " + field.props.get(1).variant + " " + placed(field.props.get(1)));
		assertEquals("1 2 192,256", field.props.get(2).kind + " " + field.props.get(2).variant + " " + placed(field.props.get(2)));
	}

	@Test(expected = a.a.a.a.a.a.b.class)
	public void aMapThatIsNotThereEndsInTheLoadException() throws Exception {
		final GameMainActivity engine = Robolectric.buildActivity(GameMainActivity.class).get();
		// The loader is handed a file name that is not among the assets, so the test expects the
		// exception it throws.
		new a.a.a.a.c(engine.getAssets(), engine.h(), org.andengine.opengl.c.f.a, engine.g(), new TmxCallback(null)).a("tmxmap/level31.tmx");
	}
}
