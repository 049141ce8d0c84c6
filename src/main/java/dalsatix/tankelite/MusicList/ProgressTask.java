/*
 * Background loop that copies the player's position onto the seek bar while the dialog's playing
 * flag is set. doInBackground sleeps for the interval passed as its first parameter, then
 * publishes the position. Once the flag clears, it publishes the position one last time and stops
 * the player; if shouldDismiss is set, it also releases the player and dismisses the dialog.
 * onProgressUpdate applies each published value on the UI thread.
 */
package dalsatix.tankelite.MusicList;

import android.os.AsyncTask;

final class ProgressTask extends AsyncTask
{
	private MusicDialog dialog = null;
	
	ProgressTask(MusicDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	protected final void onProgressUpdate(Object... values)
	{
		Integer[] v = (Integer[])values;
		dialog.seekBar.setProgress(v[0]);
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		super.onPostExecute(result);
	}

	@Override
	protected final Object doInBackground(Object... params)
	{
		Integer[] p = (Integer[])params;
		
		while (dialog.playing)
		{
			try
			{
				Thread.sleep(p[0]);
			} 
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
			
			publishProgress(new Integer[]{dialog.player.getCurrentPosition()});					
		}
		
		// 当playing = false后执行下列代码
		publishProgress(new Integer[]{dialog.player.getCurrentPosition()}); // 更新进度条
		
		dialog.player.stop(); // 停止播放	
		
		if (dialog.shouldDismiss)
		{
			dialog.player.release();
			dialog.dismiss();
		}
		
		return null;
	}		
}
