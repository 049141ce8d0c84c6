/*
 * Holds a row's icon and title views, which MusicListAdapter caches as the row view's tag.
 */
package dalsatix.tankelite.MusicList;

import android.widget.ImageView;
import android.widget.TextView;

/*
 * 列表项容器类
 */

/*
 * 用来保存列表项中包含的组件：ImageView，TextView。
 */
public final class ViewHolder
{
	public ImageView image = null;
	public TextView title = null;

	public ViewHolder(MusicListAdapter adapter)
	{}
}
