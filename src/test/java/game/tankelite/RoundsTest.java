package game.tankelite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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

import dalsatix.tankelite.turret.GuideScene;

/** Level select, round start and driving (JOBS.md 3-5), played on level 1 from a first run's PLAY. */
@RunWith(RobolectricTestRunner.class)
public class RoundsTest {
	private GameMainActivity activity;
	private GameMainScreen screen;

	@Before
	public void playLevelOne() {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		this.activity = Robolectric.buildActivity(GameMainActivity.class).setup().get();
		this.screen = this.activity.gameSession;
		idle(1000);
		tapItem(0); // PLAY
		idle(1500);
	}

	private static void idle(int ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private void tap(float x, float y) {
		long t = SystemClock.uptimeMillis();
		this.activity.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		this.activity.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		idle(300);
	}

	/** Taps the centre of the shown button with this id. */
	private void tapItem(int id) {
		org.andengine.c.e.d button = (org.andengine.c.e.d) this.screen.scene.A().stream()
				.filter(a -> a instanceof org.andengine.c.c.b.a.a_2 && ((org.andengine.c.c.b.a.a_2) a).a() == id).findFirst().get();
		float[] at = button.e(button.d() / 2, button.A() / 2);
		tap(at[0], at[1]);
	}

	private float[] tankCentre() {
		return this.screen.board.playerTank.getCameraCenter();
	}

	@Test
	public void theRoundIsBuiltFromTheMapWithHudAndTutorialAndTheOldOneGoes() {
		GameField board = this.screen.board;
		assertEquals(CellType.CONCRETE, board.getTile(7, 8).terrain);
		assertEquals(2, board.tanks.size());
		assertEquals(3, board.props.size());
		assertArrayEquals(new float[] { 80, 304 }, tankCentre(), 1);
		assertArrayEquals(new float[] { 0, 0, 640, 384 }, this.screen.engine2.getBounds(), 0);
		assertTrue(this.screen.hud.placed);
		assertTrue(this.screen.dialogs.stream().anyMatch(d -> d instanceof GuideScene));
		tap(480, 300);
		assertFalse(this.screen.dialogs.stream().anyMatch(d -> d instanceof GuideScene));
		int shown = board.scene.p();
		this.screen.selectLevel(0); // replay: the old level is torn down before the new one loads
		idle(1500);
		assertEquals(shown, board.scene.p());
		assertEquals(2, board.tanks.size());
	}

	@Test
	public void theTankDrivesRoundTheConcreteAndRefusesBlockedOrOffMapTaps() {
		tap(480, 300); // the tutorial
		tap(240, 272); // concrete
		tap(800, 450); // beyond the 640x384 map
		idle(500);
		assertArrayEquals(new float[] { 80, 304 }, tankCentre(), 1);
		tap(368, 304); // tile 11,9, with the concrete block at 7-8,8-9 in between
		for (int i = 0; i < 40; i++) {
			idle(100);
			float[] c = tankCentre();
			assertFalse("on blocking terrain at " + c[0] + "," + c[1], this.screen.board.getTileAt(c[0], c[1]).isPassable());
		}
		float[] c = tankCentre();
		assertEquals(11, this.screen.board.toTileX(c[0]));
		assertEquals(9, this.screen.board.toTileY(c[1]));
	}

	@Test
	public void levelSelectStartsUnlockedLevelsAndIgnoresLockedOnes() {
		tap(480, 300); // the tutorial
		tapItem(4); // the HUD's leave-level
		tap(413, 410); // its OK
		assertTrue(this.screen.topBar.placed);
		assertNull(this.screen.board.map);
		assertEquals(0, this.screen.board.scene.p());
		tapItem(4); // level 2, locked
		idle(1000);
		assertTrue(this.screen.topBar.placed);
		assertNull(this.screen.board.map);
		tapItem(3); // level 1
		idle(1000);
		assertFalse(this.screen.topBar.placed);
		assertNotNull(this.screen.board.map);
		assertEquals(0, this.screen.levelIndex);
	}
}
