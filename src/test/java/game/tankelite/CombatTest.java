/*
 * Plays level 1 through the real activity under Robolectric. startLevel1 taps through the menu and
 * the tutorial, advancing the main looper in virtual time. The tests then fire at props and tanks,
 * let an enemy attack, check each turret's firing rule, and apply damage directly through Bullet
 * and ArtilleryShell. Coordinates are scene pixels; tapAt turns them into screen taps.
 */
package game.tankelite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Level 1 (tmxmap/level01.tmx, 64 px tiles): the player at (160, 736), a wood box at (416, 736), light enemies at (1376, 480) and (1376, 800). */
@RunWith(RobolectricTestRunner.class)
public class CombatTest {
	private GameMainActivity activity;
	private GameField field;
	private AiTank player;

	@Before
	public void startLevel1() {
		// AsyncTask work runs on the calling thread, so level loading finishes inside play's idle
		// time.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		activity = Robolectric.buildActivity(GameMainActivity.class).setup().get();
		play(500);
		tap(200, 230); // PLAY
		// The 3000 ms covers the level load before the tutorial overlay shows.
		play(3000);
		tap(480, 270); // the tutorial overlay
		play(500);
		field = activity.gameSession.board;
		player = field.playerTank;
	}

	private void play(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private void tap(float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Down and up share one location and are 50 ms apart, so the gesture has no movement.
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
	}

	/** The map is dragged until the scene point shows mid-screen, and it is tapped there. */
	private void tapAt(float x, float y) {
		org.andengine.b.a.a_2 camera = activity.gameSession.gameCamera;
		camera.a(x, y);
		tap(x - camera.g() + 480, y - camera.h() + 270);
	}

	/** Shots break the box, its pickup is collected into the coins, the enemy is destroyed and recorded. */
	@Test
	public void thePlayersShotsBreakABoxAndDestroyAnEnemy() {
		// props.get(0) is the wood box at (416, 736) in level 1's order.
		Prop box = field.props.get(0);
		// 736 - 356 = 380 is the box's screen y when the map shows from y 356.
		tap(416, 380); // the map shows from 0,356
		play(5000);
		assertFalse(field.props.contains(box));
		assertEquals(1, field.pickups.size());
		int golds = activity.gameSession.app.gameManager.golds;
		// The pickup's value is read before it is collected, from Turret.priceByType for its type.
		int price = Turret.priceByType.get(field.pickups.get(0).type);
		tapAt(416, 736); // drive there
		play(3000);
		assertEquals(golds + price, activity.gameSession.app.gameManager.golds);
		EnemyTank enemy = field.tanks.get(0);
		tapAt(1376, 480);
		// 30 s of virtual time is allowed to drive, aim and destroy the light enemy.
		play(30000);
		assertFalse(enemy.alive);
		assertFalse(field.tanks.contains(enemy));
		assertEquals(1, activity.gameSession.app.killStatistics.size());
	}

	/** With the player in its range the enemy drives at it and fires. */
	@Test
	public void anEnemyDrivesAtThePlayerAndFires() {
		EnemyTank enemy = field.tanks.get(1);
		tapAt(1120, 800); // the player drives within the enemy's range
		play(10000);
		// Being left of 1350, from its start at 1376, shows the enemy drove toward the player.
		assertTrue(enemy.getCameraCenter()[0] < 1350);
		assertTrue(player.health < player.maxHealth);
	}

	private void aimEast(TurretType type) {
		player.changeTurret(type);
		play(500); // the reload timer re-arms
		// Current and target angle are both set to 90, so no turn is needed before the shot.
		player.turretAngle = player.targetTurretAngle = 90;
		player.aimAndShoot(1, 0);
	}

	@Test
	public void eachTurretFiresByItsRule() {
		// Gatling: one shot, then none until the reload timer has run for `reloadDelay` ms.
		aimEast(TurretType.GATLIN_TURRET);
		int shots = player.shotsLeft;
		// A second call right after the first must not fire, so shotsLeft stays the same.
		player.aimAndShoot(1, 0);
		assertEquals(shots, player.shotsLeft);
		// Waiting reloadDelay plus 50 ms re-arms the gatlin, so exactly one shot is spent.
		play(player.reloadDelay + 50);
		player.aimAndShoot(1, 0);
		assertEquals(shots - 1, player.shotsLeft);
		// A turn across north (315° to 45°) ends on target, and the turret fires on.
		player.turretAngle = player.targetTurretAngle = 315;
		shots = player.shotsLeft;
		// 300 updates of 16 ms, about 4.8 s, turn the turret from 315 through 0 to 45 while it
		// keeps firing.
		for (int i = 0; i < 300; i++) {
			player.aimAndShoot(1, -1);
			play(16);
		}
		assertTrue(shots - player.shotsLeft > 5);
		// Shotgun: 3 + reloadLevel / 2 pellets a shot.
		aimEast(TurretType.SHOTGUN_TURRET);
		// With reloadLevel 4, that is 3 + 2 = 5 pellets.
		assertEquals(3 + player.reloadLevel / 2, player.projectiles.size());
		// The missile check below counts projectiles, so this wait must clear the pellets.
		play(2000);
		// Missile: one at a time; while it flies, aiming steers it.
		aimEast(TurretType.MISSILE_TURRET);
		// A second trigger while the missile flies adds no projectile.
		player.aimAndShoot(1, 0);
		assertEquals(1, player.projectiles.size());
		play(3000);
		// EM: one beam; each aimed update spends a shot.
		aimEast(TurretType.EM_TURRET);
		shots = player.shotsLeft;
		player.aimAndShoot(1, 0);
		assertEquals(1, player.projectiles.size());
		assertEquals(shots - 1, player.shotsLeft);
	}

	@Test
	public void damageRules() {
		EnemyTank enemy = field.tanks.get(1);
		// High health keeps the enemy alive through every hit below.
		enemy.health = 1000;
		// Rebound, EM and laser shots pass through a tank; the others end on it.
		Bullet rebound = new Bullet(activity, field, field.resources, 0, 0, BulletType.REBOUND_BULLET, player);
		Bullet gatlin = new Bullet(activity, field, field.resources, 0, 0, BulletType.GATLIN_BULLET, player);
		// Both hits pass the same flag; only the bullet type differs.
		Bullet.handleTankHit(rebound, enemy, true);
		Bullet.handleTankHit(gatlin, enemy, true);
		assertTrue(rebound.alive);
		assertFalse(gatlin.alive);
		// Props take their bullet level by variant: a Gatling shot takes 10 from a box, 5 from a barrel.
		Prop box = field.props.get(0), barrel = field.props.get(1);
		Bullet.handlePropHit(new Bullet(activity, field, field.resources, 0, 0, BulletType.GATLIN_BULLET, player), box);
		Bullet.handlePropHit(new Bullet(activity, field, field.resources, 0, 0, BulletType.GATLIN_BULLET, player), barrel);
		// 100 - 10 = 90 for the box and 100 - 5 = 95 for the barrel.
		assertEquals(90, box.health);
		assertEquals(95, barrel.health);
		// A blast takes 300 from a light tank within its radius and nothing from the player far off.
		int health = enemy.health;
		float[] at = enemy.getCameraCenter();
		new ArtilleryShell(activity, field, (int) at[0], (int) at[1], 64, 64, 12, 2).applyBlastDamage();
		assertEquals(health - 300, enemy.health);
		assertEquals(player.maxHealth, player.health);
		// A blast that destroys the box still reaches the barrel after it in the list.
		box.health = 100;
		// (512, 768) is the midpoint of the box at (416, 736) and the barrel at (608, 800).
		new ArtilleryShell(activity, field, 512, 768, 128, 128, 12, 2).applyBlastDamage();
		assertFalse(field.props.contains(box));
		assertFalse(field.props.contains(barrel));
	}

	/** An attack order on a cell at the map's corner takes the cells of its block that lie on the map. */
	@Test
	public void anAttackOnACornerCellKeepsToTheMap() {
		// Tile (0, 0) is the map's first cell, so part of its block lies outside the map.
		player.attackCells(field.getTile(0, 0));
		play(500);
		// The check passes only if no exception was thrown and the player is still alive after
		// half a second.
		assertTrue(player.alive);
	}
}
