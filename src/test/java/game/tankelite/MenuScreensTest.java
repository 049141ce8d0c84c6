/*
 * Checks that taps on menu buttons, sent as raw MotionEvents to the activity, reach their
 * listeners' actions. Each test starts from a freshly loaded title screen. It finds a registered
 * touch area by type, and for items by their a() id, then taps the point that e() returns for the
 * area's halved d() and A(). The effects are read back from the PlayerProfile and from
 * Robolectric's record of started activities.
 */
package game.tankelite;

import static org.junit.Assert.assertEquals;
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

import dalsatix.tankelite.GameGuide.GuideActivity;

/** Taps on the menus' buttons, through the engine's touch path, reach their listeners' actions. */
@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {
	private GameMainActivity activity;

	@Before
	public void loadTheGame() {
		// Async tasks run inline, so the 2000 ms idle is enough for the title screen to be built
		// before any test taps.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		this.activity = Robolectric.buildActivity(GameMainActivity.class).setup().get();
		idle(2000);
	}

	private void idle(int ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Taps the centre of the first registered touch area that passes the test. */
	private void tap(java.util.function.Predicate<org.andengine.c.c.c> which) {
		// findFirst().get() throws when nothing matches, so a button missing from the shown scene
		// fails the test at this line.
		org.andengine.c.e.d button = (org.andengine.c.e.d) this.activity.gameSession.scene.A().stream()
				.filter(which).findFirst().get();
		float[] at = button.e(button.d() / 2, button.A() / 2);
		long t = SystemClock.uptimeMillis();
		this.activity.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
		this.activity.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at[0], at[1], 0));
		idle(100);
	}

	private void tapItem(int id) {
		// Only areas of type a_2 are compared by id; every other registered area is skipped.
		tap(a -> a instanceof org.andengine.c.c.b.a.a_2 && ((org.andengine.c.c.b.a.a_2) a).a() == id);
	}

	@Test
	public void theTitleMenusGuideButtonStartsTheGuide() {
		tapItem(2);
		// Robolectric records the started intent instead of launching it, so the guide's class
		// name is read from that record.
		assertEquals(GuideActivity.class.getName(),
				shadowOf(this.activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void theHangarsBuyPopupBuysALockedTurret() {
		PlayerProfile profile = this.activity.gameSession.app.gameManager;
		profile.unlockedStage = 1;
		profile.golds = 5000;
		tapItem(0); // Play opens the hangar once a level is unlocked
		tapItem(11); // the locked shotgun opens the buy popup
		tap(a -> a instanceof dalsatix.tankelite.turret.ActionButton); // its left button: buy
		// Entry 0 of a turret's stats is 1 once it is bought, so the buy popup set it from 0.
		assertEquals(1, profile.turretStats.get(TurretType.SHOTGUN_TURRET)[0].intValue());
		assertEquals(5000 - AiTank.TURRET_STATS.get(TurretType.SHOTGUN_TURRET)[0], profile.golds);
	}

	@Test
	public void theHangarUpgradesToLevelNineAndRefusesWhatTheCoinsCannotPay() {
		PlayerProfile profile = this.activity.gameSession.app.gameManager;
		profile.unlockedStage = 1;
		profile.golds = 30000;
		tapItem(0);
		for (int i = 0; i < 9; i++) {
			// Armour from level L costs 700 + 490 * L, so 1 -> 9 takes 1190 + 1680 + ... + 4620 =
			// 23240 and leaves 6760. That is more than the 5110 a ninth purchase would ask, so it
			// is the level-nine limit, not the price, that makes the ninth tap buy nothing.
			tapItem(2); // armour 1 -> 9 at 700 + 490 a level bought; the ninth tap buys nothing
		}
		tapItem(0); // the selected gatling's damage 4 -> 5 at 200 + 140 * 4
		assertEquals(9, profile.chassisProperties.get("Armor").intValue());
		assertEquals(5, profile.turretStats.get(TurretType.GATLIN_TURRET)[1].intValue());
		// 30000 - 23240 - 760 leaves 6000 coins.
		assertEquals(30000 - 23240 - 760, profile.golds);
		// With 6000 coins left, the 7000 laser cannot be paid for, so its entry stays 0 and the
		// coins are unchanged.
		tapItem(17); // the laser costs 7000: its popup's buy refuses the tap
		tap(a -> a instanceof dalsatix.tankelite.turret.ActionButton);
		assertEquals(0, profile.turretStats.get(TurretType.LASER_TURRET)[0].intValue());
		assertEquals(6000, profile.golds);
	}
}
