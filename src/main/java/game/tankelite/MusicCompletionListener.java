/*
 * Each time a track ends, picks the next one and passes itself again as listener, so music plays
 * continuously.
 */
package game.tankelite;

import android.media.MediaPlayer;

import java.util.Random;

final class MusicCompletionListener implements MediaPlayer.OnCompletionListener 
{
	private GameField field = null;

	MusicCompletionListener(GameField pField)
	{
		this.field = pField;
	}
	
	@Override
	public void onCompletion(MediaPlayer pPlayer) 
	{
		Random rand = new Random();
		
		if (rand.nextInt(2) == 0)
			this.field.app.musicPlayer.play(this.field.musicTrack.intValue(), false, this);
		else
		{
			// nextInt needs a non-empty musicTracks list, otherwise it throws
			// IllegalArgumentException.
			int number = rand.nextInt(this.field.musicTracks.size());

			this.field.app.musicPlayer.play(this.field.musicTracks.get(number).intValue(), false, this);
		}
	}
}
