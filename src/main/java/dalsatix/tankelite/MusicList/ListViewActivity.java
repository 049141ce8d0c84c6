/*
 * Full-screen activity that lists the game's music tracks with their lock state and opens a detail
 * dialog for a tapped entry. onCreate builds one row map per entry of the game manager's
 * unlockedMusic map, with the keys Music_ID, Lock_State and Music_Title, and hands the list to the
 * adapter, so rows follow that map's iteration order. MusicItemClickListener stores each opened
 * dialog in musicDialog, and onPause and onResume use it to pause and resume playback.
 */
package dalsatix.tankelite.MusicList;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import game.tankelite.GameApplication;
import game.tankelite.GameResources;
import dalsatix.tankeliteqqc.R;

public class ListViewActivity extends Activity 
{
	private GameApplication app = null;
	private Button returnButton = null;
	private ListView listView;
	private MusicListAdapter listAdapter;
	/**
	 * Set by MusicItemClickListener on each tap and null until the first one, which is why onPause
	 * and onResume check it before use.
	 */
	MusicDialog musicDialog = null;
	private AdapterView.OnItemClickListener itemClickListener = new MusicItemClickListener(this);
    /**
     * Row maps shared with the adapter and with MusicItemClickListener, which looks rows up by the
     * tapped position.
     */
    List<Map<String,Object>> musicData;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Window features have to be requested before setContentView, which is why this comes
		// first.
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 隐藏标题
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN); // 定义全屏参数
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // 保持屏幕常亮
		setContentView(R.layout.activity_list_view);
				
		app = (GameApplication)getApplication();
		
		listView = (ListView)findViewById(R.id.list_musics);
		listView.setOnItemClickListener(itemClickListener); // 设置单击选项目监听器
						
		List<Map<String,Object>> data = new ArrayList<Map<String,Object>>();
	    for (Map.Entry<Integer, Boolean> entry : app.gameManager.unlockedMusic.entrySet())
	    {
	    	Integer key = entry.getKey();
	    	Map<String,Object> item = new HashMap<String,Object>();
		    item.put("Music_ID", key);
		    item.put("Lock_State", app.gameManager.unlockedMusic.get(key));
		    // The music id is used as an index into GameResources.musicTitles to find the title.
		    String title = GameResources.musicTitles.get(key.intValue());
		    item.put("Music_Title", title);
		    data.add(item);
	    }
	    this.musicData = data;

	    // 创建列表项适配器
	    listAdapter = new MusicListAdapter(this, musicData);
	    // 填充列表
	    listView.setAdapter(listAdapter);
	    
	 	returnButton = (Button)findViewById(R.id.return_button);
	 	returnButton.setOnClickListener(new BackClickListener(this)); // 返回按钮事件处理
	}
	
	@Override
	protected void onDestroy()
    {
        super.onDestroy();
    }
	
	@Override
	protected void onPause()
	{
		super.onPause();
		if (musicDialog != null && musicDialog.isShowing())
		{
			musicDialog.pausePlayback();
		}		
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		if(musicDialog != null && musicDialog.isShowing())
		{
			musicDialog.resumePlayback();
		}	
	}
	
}
