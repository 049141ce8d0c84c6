/*
 * Plays level 30 through the real touch path under Robolectric, with the main looper ticked by
 * hand. It raises unlockedStage and taps through the hangar and level select. It then picks the
 * living, not yet attacked enemy nearest the player's tank. It centres the map on a cell that
 * enemy holds, taps there, and ticks the game in 100 ms steps until the tank has been within
 * shotRange and has spent a shot. Each enemy is attacked once, recorded in a set, so the loop ends
 * after at most seven passes even if an enemy outlives its turn.
 */
package game.tankelite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.time.Duration;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Level 30 (24x14 tiles of 64 px, seven enemy tanks), reached by a player who has won the levels before it: each
 * enemy in turn, nearest first, is tapped. The player's tank is given the health to outlast all seven.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelThirtyTest {
	private GameMainActivity activity;

	/**
	 * Advances the paused main looper's clock, running every message and timer that falls due in
	 * that span.
	 */
	private void idle(int ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private void tap(float x, float y) {
		// Down and up share one down time and are 50 ms apart, so the engine sees one short press
		// at a single point; the 300 ms idle lets it act on the tap before the next one.
		long t = SystemClock.uptimeMillis();
		this.activity.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		this.activity.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		idle(300);
	}

	private static float distance(float[] a, float[] b) {
		return (float) Math.hypot(a[0] - b[0], a[1] - b[1]);
	}

	@Test
	public void eachEnemyInTurnIsReachedInRangeAndFiredAt() {
		// Async tasks run inline on the caller's thread, so the game's loading finishes while the
		// looper is idled rather than on a thread the test cannot wait for.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		this.activity = Robolectric.buildActivity(GameMainActivity.class).setup().get();
		idle(1000);
		PlayerProfile profile = this.activity.gameSession.app.gameManager;
		// Raised before the taps, so level 30 is already selectable when the level-select screen
		// is built.
		profile.unlockedStage = 30;
		tap(200, 240); // PLAY: the hangar
		tap(792, 495); // level select
		tap(877, 362); // level 30
		idle(1500);
		GameMainScreen screen = this.activity.gameSession;
		GameField field = screen.board;
		assertEquals(7, field.tanks.size());
		AiTank player = field.playerTank;
		// Both fields are raised together, so health cannot be clamped down to a lower maxHealth.
		player.health = player.maxHealth = 100000;
		Set<EnemyTank> attacked = new HashSet<>();
		while (field.tanks.stream().anyMatch(t -> t.alive && !attacked.contains(t))) {
			float[] from = player.getCameraCenter();
			EnemyTank enemy = field.tanks.stream().filter(t -> t.alive && !attacked.contains(t))
					.min(Comparator.comparingDouble(t -> distance(t.getCameraCenter(), from))).get();
			attacked.add(enemy);
			// the cell nearest its centre that the enemy stands on (a tank overlapping it may hold the others)
			float[] at = enemy.getCameraCenter();
			// Starting at Float.MAX_VALUE, any held cell wins the first comparison; if the enemy
			// holds no cell, at stays its camera centre.
			float nearest = Float.MAX_VALUE;
			for (int x = 0; x < field.getColumns(); x++) {
				for (int y = 0; y < field.getRows(); y++) {
					Tile cell = field.getTile(x, y);
					float[] centre = { cell.centerX, cell.centerY };
					if (cell.tank == enemy && distance(centre, enemy.getCameraCenter()) < nearest) {
						nearest = distance(centre, enemy.getCameraCenter());
						at = centre;
					}
				}
			}
			// the map is dragged until that cell shows mid-screen, and it is tapped there
			screen.gameCamera.a(at[0], at[1]);
			// The shot count is taken before the tap, so a later drop in shotsLeft shows a shot
			// fired after this order.
			int ammo = player.shotsLeft;
			tap(at[0] - screen.gameCamera.g() + 480, at[1] - screen.gameCamera.h() + 270);
			float closest = distance(player.getCameraCenter(), enemy.getCameraCenter());
			// At most 400 steps of 100 ms, or 40 s of game time; closest keeps the smallest
			// distance seen, so a tank that passes through range and fires still counts even after
			// it has moved away again.
			for (int t = 0; t < 400 && enemy.alive && !(closest <= player.shotRange && player.shotsLeft < ammo); t++) {
				idle(100);
				closest = Math.min(closest, distance(player.getCameraCenter(), enemy.getCameraCenter()));
			}
			// in range, its turret fires at the enemy (or the enemy fell first to another shot or blast)
			assertTrue(enemy.turret + " out of range: " + closest, !enemy.alive || closest <= player.shotRange);
			assertTrue(enemy.turret + " not fired at", !enemy.alive || player.shotsLeft < ammo);
			// Waits up to 30 s more for the enemy to die; one that survives is not retried,
			// because it is already in attacked.
			for (int t = 0; t < 300 && enemy.alive; t++) {
				idle(100);
			}
		}
	}
}
