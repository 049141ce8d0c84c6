/*
 * Plays level 1 from a first run's PLAY and drives the round's end, the HUD's buttons and pausing
 * under Robolectric. The @Before taps PLAY and dismisses the tutorial. Deaths are staged by
 * changing the board and sending the same handler messages that Bullet sends: 0 after a kill, 1
 * after the base falls, 2 after the player's tank dies. The outcome is then read from the result
 * screen, the profile, shared preferences and the interstitial counter.
 */
package game.tankelite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import com.lorvilix.view.FwInterstitialManager;

/** Level 1 from the title's PLAY: its end, its HUD's buttons, and pausing it. */
@RunWith(RobolectricTestRunner.class)
public class RoundEndTest {
	private ActivityController<GameMainActivity> controller;
	private GameMainScreen game;

	@Before
	public void playLevelOne() {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		this.controller = Robolectric.buildActivity(GameMainActivity.class).setup();
		this.game = this.controller.get().gameSession;
		idle(500);
		// A first run has no unlocked level, so PLAY goes straight into level 1 with its tutorial
		// overlay, which the tap at 480,270 dismisses.
		tap(200, 230); // PLAY
		idle(3000);
		tap(480, 270); // the tutorial overlay
	}

	private void idle(int ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private void tap(float x, float y) {
		long t = SystemClock.uptimeMillis();
		this.controller.get().onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		this.controller.get().onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		idle(300);
	}

	@Test
	public void destroyingTheBaseWinsShowsTheResultAfterTwoSecondsUnlocksAndSavesAndNextStartsLevelTwo() {
		// The counter is taken first so that only interstitials shown during this test are
		// compared.
		int ads = FwInterstitialManager.shown;
		tap(897, 41); // the turret bar is open as the round ends
		GameField board = this.game.board;
		EnemyTank enemy = board.tanks.get(0);
		// an enemy, then the base, destroyed as Bullet does it
		board.tanks.remove(enemy);
		this.game.app.recordKill(enemy);
		this.game.app.handler.sendMessage(Message.obtain(null, 0));
		// Props with variant 2 are taken to be the base, as in this level's layout.
		Prop base = board.props.stream().filter(p -> p.variant == 2).findFirst().get();
		board.props.remove(base);
		this.game.app.handler.sendMessage(Message.obtain(null, 1));
		idle(1500);
		// The result screen is still hidden at 1500 ms and shown by 2200 ms, which brackets the
		// two-second delay.
		assertFalse(this.game.resultScreen.placed);
		idle(700);
		assertTrue(this.game.resultScreen.placed);
		assertFalse(this.game.turretBar.placed);
		// The reward is the killed enemy's chassis cost plus its turret cost, and it is the only
		// money earned, because a new player starts at 0.
		int worth = Tank.chassisCost.get(enemy.chassis) + Tank.turretCost.get(enemy.turret);
		assertEquals(worth, this.game.app.gameManager.golds);
		idle(2000);
		String shown = this.controller.get().describeScreen();
		assertTrue(shown.contains("battle_victory.png") && shown.contains("tankicons.png"));
		assertEquals(1, this.game.app.gameManager.unlockedStage);
		assertTrue(this.game.app.gameManager.unlockedMusic.get(board.musicTrack));
		// The unlocked count is already written to shared preferences, not only held in the
		// profile.
		assertEquals(1, this.controller.get().getSharedPreferences("unlocked_stage", 0).getInt("UnlockedCount", 0));
		tap(792, 458); // NEXT
		idle(3000);
		assertEquals(1, this.game.levelIndex);
		assertFalse(this.game.resultScreen.placed);
		// Winning and moving on to level 2 shows no interstitial.
		assertEquals(ads, FwInterstitialManager.shown);
		// level 2 lost, the player's tank destroyed as Bullet does it, once six levels are unlocked
		this.game.app.gameManager.unlockedStage = 6;
		this.game.board.playerTank.alive = false;
		this.game.app.handler.sendMessage(Message.obtain(null, 2));
		idle(2500);
		// Losing level 2 shows exactly one interstitial.
		assertEquals(ads + 1, FwInterstitialManager.shown);
		assertEquals(6, this.game.app.gameManager.unlockedStage);
		// NEXT is refused after a loss, so the result screen stays placed.
		tap(792, 458); // NEXT refuses a lost round
		assertTrue(this.game.resultScreen.placed);
	}

	@Test
	public void theHudsTogglesKeepTheSettingsTheTurretBarSwitchesAndLeavingReturnsToLevelSelect() {
		// The settings are checked as well as the sound, so each toggle both stops playback and
		// writes its flag.
		tap(125, 32); // SOUND
		tap(197, 34); // MUSIC
		assertFalse(this.game.app.gameManager.settings.get("sound_on"));
		assertFalse(this.game.app.gameManager.settings.get("music_on"));
		assertFalse(this.controller.get().describeScreen().contains(" playing"));
		// Entry 0 set to 1 marks the shotgun as bought, so the turret bar lets the tank switch to
		// it.
		this.game.app.gameManager.turretStats.get(TurretType.SHOTGUN_TURRET)[0] = 1; // bought
		tap(897, 41); // the turret indicator opens the bar
		tap(215, 156); // SHOTGUN
		assertEquals(TurretType.SHOTGUN_TURRET, this.game.board.playerTank.turret);
		// Choosing a turret closes the bar, so it must be reopened before LEAVE LEVEL.
		assertFalse(this.game.turretBar.placed);
		tap(897, 41);
		tap(45, 40); // LEAVE LEVEL, then OK
		tap(413, 410);
		// After leaving, only the level-select screen is placed; the HUD and the turret bar are
		// both gone.
		assertTrue(this.game.levelSelect.placed);
		assertFalse(this.game.hud.placed);
		assertFalse(this.game.turretBar.placed);
	}

	@Test
	public void pausingSavesAndPausesTheMusicAndTheTankTimersAndResumingResumesThem() {
		this.game.app.gameManager.golds = 123;
		Tank player = this.game.board.playerTank;
		// Pausing the activity saves the gold count to the golds_count preferences at once.
		this.controller.pause();
		assertEquals(123, this.controller.get().getSharedPreferences("golds_count", 0).getInt("GoldsCount", 0));
		assertFalse(this.game.app.musicPlayer.player.k());
		player.readyToFire = false;
		// While the game is paused, this call on reloadTimer does not make the tank ready to fire;
		// after resume, the same call sets readyToFire.
		player.reloadTimer.a(5f);
		assertFalse(player.readyToFire);
		this.controller.resume();
		assertTrue(this.game.app.musicPlayer.player.k());
		player.reloadTimer.a(5f);
		assertTrue(player.readyToFire);
	}
}
