/*
 * Dialog that shows one track's title and lets the user play, pause, seek and close it through a
 * MediaPlayer. onCreate binds the views, disables playback for locked tracks, creates the player
 * and calls loadMusic. loadMusic resets the player, opens the asset for the track id, prepares it
 * and sets the seek bar maximum to the duration. The package-visible playing, paused and
 * shouldDismiss flags are shared with PlayClickListener, ProgressTask, CompletionListener and the
 * activity, which change them to drive playback and closing.
 */
package dalsatix.tankelite.MusicList;

import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import game.tankelite.GameResources;
import dalsatix.tankeliteqqc.R;

/*
 * 音乐信息详情对话框
 */
final class MusicDialog extends Dialog
{
	private Context context = null;	
	private TextView titleView = null;
	Button playButton = null;
	private Button closeButton = null;
	MySeekBar seekBar = null;
	private TextView stateView = null;
	private AssetFileDescriptor assetFd = null;
	MediaPlayer player = null;
	/**
	 * Track length in milliseconds, set by loadMusic after prepare and 0 until then.
	 */
	private int duration = 0; // 储存播放时长
	/**
	 * playing stays true from a play click until close, completion or onStop, and ProgressTask
	 * polls it to know when to stop; paused only toggles within a playing session.
	 */
	boolean playing = false;
	boolean paused = false;
	boolean shouldDismiss = false;
    private Map<String,Object> music = new HashMap<String,Object>();
   
	private View.OnClickListener clickListener = new PlayClickListener(this); 
	private SeekBar.OnSeekBarChangeListener seekListener = new SeekListener(this);
	
	public MusicDialog(Context context, Map<String,Object> music, int theme)
	{
		super(context, R.style.myDialogTheme);
		this.context = context;
		this.music = music;	
	}
	
	/**
	 * Both times are shown in whole seconds using integer division, so 65400 ms of 180000 ms
	 * displays as 65 and 180; the prefix depends on playing.
	 */
	final void updateProgressText(int currentPosition)
	{
		if (!playing)
		{			
			stateView.setText("播放停止:" + currentPosition / 1000 + "秒/" + duration / 1000 + "秒");
		}
		else stateView.setText("正在播放:" + currentPosition / 1000 + "秒/" + duration / 1000 + "秒");
	}
	
	final void loadMusic()
	{	        			
		player.stop();
		// reset puts the player back in its idle state so that setDataSource can be called again,
		// which matters because loadMusic runs when the dialog opens and again on each new play.
		player.reset();
		
		// 获取要播放的音乐文件的AssetFileDescriptor
		try
		{
			// Music_ID indexes GameResources.musicPaths to get the asset path.
			assetFd = context.getAssets().openFd(GameResources.musicPaths.get(((Integer)music.get("Music_ID")).intValue()));
		} 
		catch (IOException e)
		{
			e.printStackTrace();
		}

		// 设置播放的音乐
		try
		{
			player.setDataSource
			(assetFd.getFileDescriptor(), assetFd.getStartOffset(), assetFd.getLength());
			assetFd.close();
		} 
		catch (IllegalArgumentException e)
		{
			e.printStackTrace();
		}
		catch (IllegalStateException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		
		// 进行播放准备
		try
		{
			// prepare is synchronous, so the duration can be read right after it.
			player.prepare();
			// 获取音乐文件的时长
			duration = player.getDuration();	
			// 往进度条拖动块上设置最大进度
			seekBar.setMax(duration);
			updateProgressText(player.getCurrentPosition());
		} 
		catch (IllegalStateException e)
		{
			e.printStackTrace();
		} 
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
	
	public final void pausePlayback()
	{
		System.out.println("pause music...");
		player.pause();			
	}
	
	public final void resumePlayback()
	{
		// Restarts only when a session is running and the user had not paused it, so a pause the
		// user chose is kept when the activity resumes.
		if (playing && !paused)
		{
			System.out.println("resume music...");
			player.start();		
		}
	}
	
	@Override
	protected final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.music_dialog);
		setTitle("音乐详情");
		titleView = (TextView)findViewById(R.id.fullname_textview);
		// Lock_State true means unlocked; a locked track shows a notice instead of its title and
		// keeps the play button disabled, while close still works.
		boolean isUnlocked = (Boolean)music.get("Lock_State");
		if (isUnlocked)
		{
			titleView.setText((String) music.get("Music_Title"));
		}
		else titleView.setText("乐曲未解锁！不能播放！");
		playButton = (Button)findViewById(R.id.play_button);
		playButton.setOnClickListener(clickListener);
		if (!isUnlocked)
		{
			playButton.setEnabled(false);
		}
		closeButton = (Button)findViewById(R.id.close_button);
		closeButton.setOnClickListener(clickListener);		
		stateView = (TextView)findViewById(R.id.playstate_textview);
		seekBar = (MySeekBar)findViewById(R.id.music_seekBar);
		seekBar.setOnSeekBarChangeListener(seekListener);			
		// 创建MediaPlayer对象		
		player = new MediaPlayer();		
		// 设置播放完成监听器并加载指定的音乐文件
		player.setOnCompletionListener(new CompletionListener(this));
		loadMusic();
		setCanceledOnTouchOutside(false); // 设置为点击其它区域不会关闭dialog
	}
	
	@Override
	protected final void onStop()
	{		
		// Clearing playing with shouldDismiss set makes a running ProgressTask stop the player,
		// release it and dismiss the dialog.
		playing = false;
		shouldDismiss = true;		
		Log.d("TAG", "+++++++++++++++++++++++++++");
	}
}
