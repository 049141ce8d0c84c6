/*
 * Seek bar whose thumb image can be resized through layout attributes. Only the two-argument
 * constructor, which is the one used for XML inflation, reads those attributes; the other
 * constructors keep the default thumb.
 */
package dalsatix.tankelite.MusicList;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import game.tankelite.AnimationIds;

/*
 * 自定义SeekBar组件，允许修改滑块的大小
 */
public class MySeekBar extends SeekBar
{
	private Context context = null;	
	private float thumbHeight = 0.0f;
	private float thumbWidth = 0.0f;
	private int thumbResId = 0;
	
	// 代码调用实例化方法
	public MySeekBar(Context context)
	{
		super(context);
		this.context = context;
	}
	
	// 布局文件调用实例化方法
	public MySeekBar(Context context, AttributeSet attrs) 
	{
		super(context, attrs);		
		this.context = context;
		
		// 从layout的XML文件中获取相应属性
		TypedArray typedArray = this.context.obtainStyledAttributes(attrs, AnimationIds.ids);		
		// Indices 0, 1 and 2 of AnimationIds.ids are read as thumb height, thumb width and
		// drawable id; both sizes fall back to 10 when absent.
		thumbHeight = typedArray.getDimension(0, 10.0f);
		thumbWidth = typedArray.getDimension(1, 10.0f);
		thumbResId = typedArray.getResourceId(2, 0);
			
		// 将滑块图片绘制到位图上，再按指定的宽度和高度缩放
		if (thumbResId != 0)
		{
			Drawable d = this.context.getResources().getDrawable(thumbResId);					
			float newWidth = thumbWidth;
			float newHeight = thumbHeight;		
			int width = d.getIntrinsicWidth(); // 图片原来的宽度
			int height = d.getIntrinsicHeight(); // 图片原来的高度		
			int w = (int)d.getIntrinsicWidth();
			int h = (int)d.getIntrinsicHeight();
			// A drawable that is not opaque gets an ARGB_8888 bitmap so its transparency is kept,
			// and an opaque one uses the smaller RGB_565.
			Bitmap.Config config =
					d.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
				    : Bitmap.Config.RGB_565;
			Bitmap bitmap = Bitmap.createBitmap(w, h, config); // 新建位图
			Canvas canvas = new Canvas(bitmap); // 新建对应的画布	
			d.setBounds(0, 0, w, h);
			d.draw(canvas);		
			Matrix matrix = new Matrix();     
			// The scale factors map the intrinsic size onto the requested one: a 40x20 image with
			// a requested width of 20 and height of 10 gives 0.5 on both axes.
			float scaleWidth = ((float)newWidth) / width; 
			float scaleHeight = ((float)newHeight) / height; 		
			matrix.postScale(scaleWidth, scaleHeight);
			// Filtering is enabled, so the scaled thumb is smoothed.
			Bitmap newbm = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true); // 创建新的Bitmap对象	
			Drawable newd = new BitmapDrawable(newbm);	
			super.setThumb(newd);
		}
	} 
	
	// 带默认样式的实例化方法
	public MySeekBar(Context context, AttributeSet attrs, int defStyle) 
	{
		super(context, attrs, defStyle);
		this.context = context;
	}		
}
