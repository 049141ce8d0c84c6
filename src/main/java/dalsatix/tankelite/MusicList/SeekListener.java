/*
 * Keeps the dialog's time text in step with the seek bar and seeks the player only for drags by
 * the user, so ProgressTask's own setProgress calls do not feed back into seekTo.
 */
package dalsatix.tankelite.MusicList;

import android.widget.SeekBar;

final class SeekListener implements SeekBar.OnSeekBarChangeListener
{
	private MusicDialog dialog = null;
	SeekListener(MusicDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
	{
		dialog.updateProgressText(progress);
		if (fromUser)
		{
			dialog.player.seekTo(progress);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar)
	{}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar)
	{}
}
