/*
 * Exercises level 1 under Robolectric from a first run's PLAY. It covers how the round is built,
 * driving and the tank's path, the camera and drags, and level select. Taps are raw MotionEvents
 * on the 1536x896 map, which is 24x14 tiles of 64 px. It is first shown from its lower-left
 * corner, so map y is screen y plus 356. Buttons are found in the scene by their a() id, as in the
 * menu tests.
 */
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

/** Level select, round start and driving, played on level 1 from a first run's PLAY. */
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
		// On a first run, PLAY starts level 1, so every test begins with its tutorial shown.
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
		assertEquals(CellType.CONCRETE, board.getTile(8, 9).terrain);
		assertEquals(2, board.tanks.size());
		assertEquals(3, board.props.size());
		// 160,736 is the centre of tile 2,11, since 160 = 2 * 64 + 32 and 736 = 11 * 64 + 32.
		assertArrayEquals(new float[] { 160, 736 }, tankCentre(), 1);
		assertArrayEquals(new float[] { 0, 0, 1536, 896 }, this.screen.gameCamera.getBounds(), 0);
		assertTrue(this.screen.hud.placed);
		assertTrue(this.screen.dialogs.stream().anyMatch(d -> d instanceof GuideScene));
		tap(480, 300);
		assertFalse(this.screen.dialogs.stream().anyMatch(d -> d instanceof GuideScene));
		// The value is taken before the replay so that it can be compared after the new level
		// loads.
		int shown = board.scene.p();
		this.screen.selectLevel(0); // replay: the old level is torn down before the new one loads
		idle(1500);
		assertEquals(shown, board.scene.p());
		assertEquals(2, board.tanks.size());
		tap(480, 300);
		// Index 30 wraps round to level 0, whose tutorial shows again.
		this.screen.selectLevel(30); // NEXT after the last level starts level 1, with its tutorial
		idle(1500);
		assertEquals(0, this.screen.levelIndex);
		assertTrue(this.screen.dialogs.stream().anyMatch(d -> d instanceof GuideScene));
	}

	@Test
	public void theTankDrivesRoundTheConcreteAndRefusesBlockedTaps() {
		tap(480, 300); // the tutorial
		// the 1536x896 map shows from its lower left corner, 0,356
		tap(576, 284); // concrete
		idle(500);
		assertArrayEquals(new float[] { 160, 736 }, tankCentre(), 1);
		// Screen 800,252 maps to map 800,608, that is tile 12,9; the straight line from tile 2,11
		// crosses the block, so the path must go round it.
		tap(800, 252); // tile 12,9, with the concrete block at 8-9,9-10 in between
		for (int i = 0; i < 70; i++) {
			idle(100);
			float[] c = tankCentre();
			// The tank is checked every 100 ms for 7 s, so any tick spent on blocking terrain
			// fails the test.
			assertFalse("on blocking terrain at " + c[0] + "," + c[1], this.screen.board.getTileAt(c[0], c[1]).terrainBlocks());
		}
		float[] c = tankCentre();
		assertEquals(12, this.screen.board.toTileX(c[0]));
		assertEquals(9, this.screen.board.toTileY(c[1]));
	}

	/** On a map larger than the screen the camera follows the tank, and a drag moves it without an order. */
	@Test
	public void theCameraFollowsTheTankAndADragMovesItWithoutAnOrder() {
		tap(480, 300); // the tutorial
		org.andengine.b.a.a_2 camera = this.screen.gameCamera;
		// 480,626 is the corner 0,356 plus half of the 960x540 screen.
		assertArrayEquals(new float[] { 480, 626 }, new float[] { camera.g(), camera.h() }, 0);
		tap(800, 252); // tile 12,9
		// Seven seconds lets the tank finish its drive and lets the camera catch up with it.
		idle(7000);
		float[] c = tankCentre();
		assertEquals(12, this.screen.board.toTileX(c[0]));
		// the camera has come to the tank, within its dead zone of 2.5% of the screen's width
		assertArrayEquals(c, new float[] { camera.g(), camera.h() }, 24);
		long t = SystemClock.uptimeMillis();
		this.activity.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 300, 0));
		this.activity.onTouchEvent(MotionEvent.obtain(t, t + 25, MotionEvent.ACTION_MOVE, 300, 400, 0));
		float[] dragged = { camera.g(), camera.h() };
		this.activity.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 300, 400, 0));
		// the finger's move less 20 px of jitter, the other way
		assertArrayEquals(new float[] { c[0] + 180, c[1] - 80 }, dragged, 25);
		idle(500);
		assertArrayEquals(dragged, new float[] { camera.g(), camera.h() }, 0);
		// A drag gives no order: the tank keeps no path and stays where it stopped.
		assertNull(this.screen.board.playerTank.path);
		assertArrayEquals(c, tankCentre(), 0);
		// Three seconds of idling covers the 100 ticks after which the camera returns to the tank.
		idle(3000); // after 100 ticks the camera goes back to the tank
		assertArrayEquals(c, new float[] { camera.g(), camera.h() }, 24);
	}

	@Test
	public void levelSelectStartsUnlockedLevelsAndIgnoresLockedOnes() {
		tap(480, 300); // the tutorial
		// Id 4 is the HUD's leave-level here; once level select shows, the same id is the level 2
		// button.
		tapItem(4); // the HUD's leave-level
		tap(413, 410); // its OK
		assertTrue(this.screen.levelSelect.placed);
		assertNull(this.screen.board.map);
		// Leaving clears the map and returns scene.p() to 0.
		assertEquals(0, this.screen.board.scene.p());
		tapItem(4); // level 2, locked
		idle(1000);
		assertTrue(this.screen.levelSelect.placed);
		assertNull(this.screen.board.map);
		// Id 3 is level 1, the only unlocked level on a first run.
		tapItem(3); // level 1
		idle(1000);
		assertFalse(this.screen.levelSelect.placed);
		assertNotNull(this.screen.board.map);
		assertEquals(0, this.screen.levelIndex);
	}
}
