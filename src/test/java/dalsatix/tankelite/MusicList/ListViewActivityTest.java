/*
 * Robolectric test of the music list. Each row must show the title from GameResources and a lock
 * or unlock icon taken from GameManager's unlockedMusic map. A locked track's dialog must not
 * play. An unlocked track must play, pause, show its position on the seek bar and seek by key.
 * Every source is given a 5-second length so the state text can be predicted.
 */
package dalsatix.tankelite.MusicList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import dalsatix.tankeliteqqc.R;
import game.tankelite.GameApplication;
import game.tankelite.GameResources;

@RunWith(RobolectricTestRunner.class)
public class ListViewActivityTest {
	/** Lets the main looper run until the condition holds, while ProgressTask works on its own thread. */
	private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
		// Up to 100 rounds of 20 ms, about two seconds of real time, run before the final assert
		// fails.
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	private static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	@Test
	public void listsTheTracksAndPlaysAnUnlockedOne() throws Exception {
		// MediaInfo(5000, 0) gives any source a 5000 ms duration and no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
		ListViewActivity activity = Robolectric.buildActivity(ListViewActivity.class).setup().get();
		Map<Integer, Boolean> unlocked = ((GameApplication) activity.getApplication()).gameManager.unlockedMusic;
		ListView list = (ListView) activity.findViewById(R.id.list_musics);
		// There is one row per entry of the unlocked map, so the map's size fixes the count.
		assertEquals(unlocked.size(), list.getAdapter().getCount());
		int open = -1, locked = -1;
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Rows are matched to tracks through musicData's Music_ID, not by position.
			int id = (Integer) activity.musicData.get(i).get("Music_ID");
			View row = row(list, i);
			assertEquals(GameResources.musicTitles.get(id), ((TextView) row.findViewById(R.id.title_textview)).getText().toString());
			assertEquals(unlocked.get(id) ? R.drawable.unlock : R.drawable.lock,
					shadowOf(((ImageView) row.findViewById(R.id.imageItem)).getDrawable()).getCreatedFromResId());
			// The last unlocked and last locked rows are kept; the clicks below need the data to
			// hold at least one of each.
			if (unlocked.get(id)) open = i; else locked = i;
		}

		list.performItemClick(row(list, locked), locked, 0);
		assertTrue(activity.musicDialog.isShowing());
		assertFalse(activity.musicDialog.playButton.isEnabled());
		activity.musicDialog.findViewById(R.id.close_button).performClick();
		assertFalse(activity.musicDialog.isShowing());

		list.performItemClick(row(list, open), open, 0);
		MusicDialog dialog = activity.musicDialog;
		TextView state = (TextView) dialog.findViewById(R.id.playstate_textview);
		// Before play starts, the state text shows the stopped state at 0 of 5 seconds.
		assertEquals("播放停止:0秒/5秒", state.getText().toString());
		dialog.playButton.performClick();
		assertEquals("暂停", dialog.playButton.getText().toString());
		// 2.1 s of looper time moves the shadow player to 2 s, and await then lets the progress
		// thread post the new text.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
		await(() -> state.getText().toString().equals("正在播放:2秒/5秒"));
		// The seek bar may trail the player's position by up to the 200 ms delta.
		assertEquals(dialog.player.getCurrentPosition(), dialog.seekBar.getProgress(), 200);

		dialog.playButton.performClick();
		assertEquals("播放", dialog.playButton.getText().toString());
		// While paused, the looper advances 1.5 s, but the text must still show 2 s.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		await(() -> dialog.seekBar.getProgress() == dialog.player.getCurrentPosition());
		assertEquals("正在播放:2秒/5秒", state.getText().toString());
		int at = dialog.player.getCurrentPosition();
		// With the bar's max at the 5000 ms length, a SeekBar's default key step of max / 20 gives
		// the 250 ms asserted below.
		dialog.seekBar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(at + 250, dialog.player.getCurrentPosition());

		dialog.findViewById(R.id.close_button).performClick();
		await(() -> !dialog.isShowing());

		activity.findViewById(R.id.return_button).performClick();
		assertTrue(activity.isFinishing());
	}
}
