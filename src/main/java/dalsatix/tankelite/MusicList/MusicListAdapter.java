/*
 * List adapter that draws each row map as a lock or unlock icon plus the track title. getCount
 * follows the shared data list, while getItem and getItemId return null and 0, so click handling
 * reads the activity's list by position instead. getView reuses recycled row views through a
 * ViewHolder kept as each view's tag.
 */
package dalsatix.tankelite.MusicList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import dalsatix.tankeliteqqc.R;

/*
 * 列表项适配器类
 */
public final class MusicListAdapter extends BaseAdapter 
{
	private LayoutInflater inflater = null;
	/**
	 * Holds only the holder from the latest getView call; each call sets it before use, so it
	 * carries nothing from one row to the next.
	 */
	private ViewHolder holder = null;
	private List<Map<String, Object>> data = null;
	
	public MusicListAdapter(Context context, List<Map<String, Object>> data)
	{
		// 根据context上下文加载布局
		this.inflater = LayoutInflater.from(context);
		this.data = data;
	}

	@Override
	public final int getCount()
	{
		// 返回数据量
		return data.size();
	}

	@Override
	public final Object getItem(int position)
	{
		// 未使用，返回null
		return null;
	}

	@Override
	public final long getItemId(int position)
	{
		// 未使用，返回0
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
        // 初始化列表项
        if (convertView == null) 
        {
            // 获取列表项容器对象
            holder = new ViewHolder(this);
            // 根据布局生成界面组件对象
            convertView = inflater.inflate(R.layout.list_item, null);
            // 向holder填充ImageView组件
            holder.image = (ImageView) convertView.findViewById(R.id.imageItem);
            // 向holder填充TextView组件
            holder.title = (TextView) convertView.findViewById(R.id.title_textview);           
            // 为convertView添加tag
            convertView.setTag(holder);
        }
        else 
        {
            // 从缓存convertView中获取holder返回
            holder = (ViewHolder) convertView.getTag();
        }
        // Every row is bound again, recycled ones included, so a reused view never keeps the
        // previous row's icon or title.
        boolean isUnlocked = (Boolean)data.get(position).get("Lock_State");
        if (isUnlocked)
        	holder.image.setImageResource(R.drawable.unlock); // 设置ImageView组件的图片资源        
        else
        	holder.image.setImageResource(R.drawable.lock); // 设置ImageView组件的图片资源 
        holder.title.setText((String) data.get(position).get("Music_Title")); // 设置TextView组件源

        return convertView;
	}

}
