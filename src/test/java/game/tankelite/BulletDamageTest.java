/*
 * Checks the damage of a single bullet: to a tank by bullet type and chassis, and to a tile by
 * bullet type and terrain. setUp builds the activity without starting it and turns sound off. It
 * puts 8 x 8 textures under the keys a hit reads, so bullets can be built without loading the real
 * resources.
 */
package game.tankelite;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BulletDamageTest {
	private GameMainActivity engine;
	private GameField field;
	private EnemyTank shooter;

	@Before
	public void setUp() {
		engine = Robolectric.buildActivity(GameMainActivity.class).get();
		((GameApplication) engine.getApplication()).gameManager.settings.put("sound_on", false);
		field = new GameField(engine, new org.andengine.c.c.d(), new ResourceLoader(engine));
		// bullets 23-26, sparks 3-6, tile damage overlays 35-37
		for (int key : new int[] { 3, 4, 5, 6, 23, 24, 25, 26, 35, 36, 37 })
			field.resources.textures.put(key, new org.andengine.opengl.c.c.d("t.png", 0, 0, 8, 8));
		// One shared shooter owns every test bullet.
		shooter = new EnemyTank(engine, field);
	}

	private int tankDamage(BulletType type, TankType chassis) {
		AiTank player = new AiTank(engine, field);
		player.chassis = chassis;
		// Health starts at 100, so the loss is 100 minus what remains.
		player.health = 100;
		Bullet.handleTankHit(new Bullet(engine, field, field.resources, 0, 0, type, shooter), player, false);
		return 100 - player.health;
	}

	private int tileDamage(BulletType type, String tileType) {
		// The loss is read as 100 minus the tile's health after one entered bullet, so each tile
		// is built fresh.
		Tile tile = new Tile(engine, 0, 0, 0, 0, 64, 64, tileType, 1);
		Bullet.onTileEntered(new Bullet(engine, field, field.resources, 0, 0, type, shooter), tile);
		return 100 - tile.health;
	}

	/** A hit takes what the bullet type's row gives the hit chassis. */
	@Test
	public void tankDamageByBulletTypeAndChassis() {
		assertEquals(5, tankDamage(BulletType.GATLIN_BULLET, TankType.LIGHT_TANK));
		// The same gatlin shot takes 5 from a light chassis but only 1 from a heavy one.
		assertEquals(1, tankDamage(BulletType.GATLIN_BULLET, TankType.HEAVY_TANK));
		assertEquals(2, tankDamage(BulletType.SHOTGUN_BULLET, TankType.MEDIUM_TANK));
	}

	/** Brick and sandbags wear down; iron (-1) and grass (0) take nothing. */
	@Test
	public void tileDamageByBulletTypeAndTerrain() {
		assertEquals(20, tileDamage(BulletType.GATLIN_BULLET, "Brick_Up"));
		assertEquals(30, tileDamage(BulletType.SHOTGUN_BULLET, "Sandbags_Up"));
		assertEquals(0, tileDamage(BulletType.GATLIN_BULLET, "Iron_Up"));
		assertEquals(0, tileDamage(BulletType.REBOUND_BULLET, "Iron_Up"));
		assertEquals(0, tileDamage(BulletType.GATLIN_BULLET, "Grass_Plain"));
	}
}
