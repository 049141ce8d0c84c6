/*
 * Checks that the PlayerProfile's state survives a restart and that it falls back to defaults.
 * start() builds the game with inline async tasks, idles a second and returns the application's
 * gameManager. The first test saves by pausing, then calls the application's onCreate to make a
 * new profile, as a new process would, and loads again. The second test writes preferences before
 * the game starts, to show that one unreadable entry is skipped while the rest still load.
 */
package game.tankelite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class SavedProgressTest {
	private ActivityController<GameMainActivity> game;

	private PlayerProfile start() {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		this.game = Robolectric.buildActivity(GameMainActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		return this.game.get().gameSession.app.gameManager;
	}

	@Test
	public void aNewPlayerStartsFromTheDefaultsAndTheProgressComesBackAfterARestart() throws Exception {
		PlayerProfile profile = this.start();
		// Gold and unlockedStage both start at zero for a new player.
		assertEquals(0, profile.golds + profile.unlockedStage);
		// The gatling is owned from the start: entry 0 is 1 and its damage is 4.
		assertArrayEquals(new Integer[] { 1, 4, 5000 }, profile.turretStats.get(TurretType.GATLIN_TURRET));
		assertEquals(0, profile.turretStats.get(TurretType.SHOTGUN_TURRET)[0].intValue());
		assertEquals(1, profile.chassisProperties.get("Armor").intValue());
		// Only music 160 is unlocked at first, and music is on.
		assertTrue(profile.unlockedMusic.get(160) && !profile.unlockedMusic.get(161) && profile.settings.get("music_on"));
		profile.golds = 1234;
		profile.unlockedStage = 5;
		profile.turretStats.put(TurretType.SHOTGUN_TURRET, new Integer[] { 1, 3, 300 });
		profile.chassisProperties.put("Armor", 9);
		profile.unlockedMusic.put(161, true);
		profile.settings.put("music_on", false);
		// The activity is taken through pause, stop and destroy; the save comes from the pause
		// step.
		this.game.pause().stop().destroy(); // the game saves when it is paused
		// The preference file is read straight from disk, so the save is shown to have been
		// written before the restart, not just kept in memory.
		assertTrue(new String(java.nio.file.Files.readAllBytes(this.game.get().getDataDir().toPath().resolve("shared_prefs/golds_count.xml"))).contains("1234"));
		this.game.get().getApplication().onCreate(); // a new process: the application makes a new profile
		profile = this.start();
		assertEquals(1234, profile.golds);
		assertEquals(5, profile.unlockedStage);
		assertArrayEquals(new Integer[] { 1, 3, 300 }, profile.turretStats.get(TurretType.SHOTGUN_TURRET));
		assertEquals(9, profile.chassisProperties.get("Armor").intValue());
		assertTrue(profile.unlockedMusic.get(161));
		assertFalse(profile.settings.get("music_on"));
	}

	@Test
	public void aStoredEntryThatCannotBeReadIsSkippedAndTheRestLoads() {
		android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
		// An empty string under the shotgun's key cannot be read as stats, so loading keeps the
		// defaults 0, 0, 100 for that turret.
		app.getSharedPreferences("tankturret_property", 0).edit().putString(TurretType.SHOTGUN_TURRET.getKey(), "").commit();
		// Both writes are committed before start(), so the profile loads them on its first read.
		app.getSharedPreferences("golds_count", 0).edit().putInt("GoldsCount", 30000).commit();
		PlayerProfile profile = this.start();
		assertEquals(30000, profile.golds);
		assertArrayEquals(new Integer[] { 0, 0, 100 }, profile.turretStats.get(TurretType.SHOTGUN_TURRET));
	}
}
