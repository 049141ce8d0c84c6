/*
 * Handles both the play and close buttons of a MusicDialog, telling them apart by view id. The
 * first play press reloads the track, sets playing, starts a ProgressTask that polls every 100 ms
 * and starts the player; later presses toggle pause. Close releases the player and dismisses at
 * once when nothing is playing; otherwise it clears playing and sets shouldDismiss so the progress
 * task stops, releases and dismisses. Either close path ends with showInterstitial.
 */
package dalsatix.tankelite.MusicList;

import android.view.View;

import com.lorvilix.view.FwInterstitialManager;

import dalsatix.tankeliteqqc.R;

final class PlayClickListener implements android.view.View.OnClickListener
{
	private MusicDialog dialog = null;
	PlayClickListener(MusicDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v)
	{				
		switch (v.getId())
		{
		case R.id.play_button:
			// 如果还没开始播放
			if (!dialog.playing)
			{
				// 开始播放
				try
				{					
					dialog.loadMusic();
					dialog.playing = true;
					// 定义并启动进度更新任务
					ProgressTask task = new ProgressTask(dialog);
					task.execute(new Integer[]{100});
					// 开始播放音乐
					dialog.player.start();					
					// 设置进度条的当前进度
					dialog.seekBar.setProgress(dialog.player.getCurrentPosition());					
				} 
				catch (IllegalStateException e)
				{
					e.printStackTrace();
				} 
				dialog.playButton.setText("暂停");
				dialog.paused = false;
			}
			else
			{
				// 切换播放/暂停音乐
				if (!dialog.paused)
				{
					// 暂停音乐
					dialog.player.pause();
					dialog.paused = true;
					dialog.playButton.setText("播放");
				}
				else 
				{
					// 播放音乐
					dialog.player.start();
					dialog.paused = false;
					dialog.playButton.setText("暂停");
				}
			}
			break;
		case R.id.close_button:
			// 如果还没开始播放
			if (!dialog.playing)
			{
				dialog.player.release();
				dialog.dismiss();
			}
			else 
			{
				dialog.playing = false;
				dialog.shouldDismiss = true;		
			}
			FwInterstitialManager.showInterstitial();
			break;
		}		
	}	
}
