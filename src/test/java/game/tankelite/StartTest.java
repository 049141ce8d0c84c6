package game.tankelite;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void theGameLoadsIntoTheTitleMenuWithTheTitleMusic() {
		// The loading task runs at once instead of on a background thread, so the clock decides.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		final GameMainActivity activity = Robolectric.buildActivity(GameMainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(activity.gameSession.ready);
		assertTrue(activity.gameSession.statusBar.placed);
		final MusicPlayer music = ((GameApplication) activity.getApplication()).musicPlayer;
		assertTrue(music.player.k());
		assertTrue(activity.describeScreen().contains(GameResources.stringTable2.get(160) + " playing, looping"));
	}
}
