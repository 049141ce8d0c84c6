/*
 * When a track finishes, clears the dialog's playing flag so the progress task's loop exits, puts
 * back the play label and shows the stopped position.
 */
package dalsatix.tankelite.MusicList;

import android.media.MediaPlayer;

final class CompletionListener implements MediaPlayer.OnCompletionListener
{
	private MusicDialog dialog = null;
	CompletionListener(MusicDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public final void onCompletion(MediaPlayer mp)
	{
		dialog.playing = false;
		dialog.playButton.setText("播放");
		dialog.updateProgressText(dialog.player.getCurrentPosition());
	}	
}
