/*
 * On a list tap, builds a MusicDialog for the row map at the tapped position, stores it on the
 * activity so its pause and resume hooks can reach it, and shows it.
 */
package dalsatix.tankelite.MusicList;

import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

import dalsatix.tankeliteqqc.R;

final class MusicItemClickListener implements AdapterView.OnItemClickListener
{
	private ListViewActivity activity = null;
	
	MusicItemClickListener(ListViewActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onItemClick
	(AdapterView<?> arg0, View selectedItem, int itemPosition, long itemID)
	{
		activity.musicDialog = new MusicDialog(activity, activity.musicData.get(itemPosition), R.style.myDialogTheme);		
		activity.musicDialog.show();
	}
}
