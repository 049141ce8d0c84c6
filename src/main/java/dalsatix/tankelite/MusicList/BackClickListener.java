/*
 * Click handler that finishes the list activity it was built with; it is wired to the return
 * button.
 */
package dalsatix.tankelite.MusicList;

import android.view.View;

final class BackClickListener implements View.OnClickListener
{
	private ListViewActivity activity = null;
	
	BackClickListener(ListViewActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		activity.finish();
	}	
}
