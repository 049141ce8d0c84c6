/*
 * Shows a full-screen, swipeable series of guide images with a dot indicator and an open button
 * that closes the activity. onCreate builds one stretched ImageView per image into guideViews,
 * which GuidePagerAdapter hands to the ViewPager. Helper listeners share state through the
 * activity's package-visible fields: WidthPreDrawListener writes dotWidth, and PageChangeListener
 * reads dotWidth and currentPage to slide curDot and posts messages to GuideHandler, which shows
 * or hides openButton.
 */
package dalsatix.tankelite.GameGuide;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import dalsatix.tankeliteqqc.R;

public class GuideActivity extends Activity {
//    引导图片资源
    int[] guideImages = new int[]{R.drawable.guide1,R.drawable.guide2,R.drawable.guide3,R.drawable.guide4};
//    底部小点图片
    ImageView curDot;
//   容纳引导图片的容器
    private List<View> guideViews = new ArrayList<View>();
    private  ViewPager viewPager;
    ImageView openButton;
    /**
     * Index of the last selected page; PageChangeListener uses it as the dot's slide start and to
     * detect leaving the last page, then overwrites it.
     */
    int currentPage = 0;
    /**
     * Written by WidthPreDrawListener before each draw, so it stays 0 until the first pre-draw
     * pass.
     */
    int dotWidth ;
    Handler handler = new GuideHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_guide);

//        加载ViewPager
        for(int i = 0;i<guideImages.length;i++){
            ImageView img = new ImageView(this);
            img.setImageResource(guideImages[i]);
            img.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
            img.setScaleType(ImageView.ScaleType.FIT_XY);
            guideViews.add(img);
        }
        curDot = (ImageView) findViewById(R.id.cur_dot);
//      点击进入游戏后关闭此Activity
        openButton = (ImageView) findViewById(R.id.open);
        openButton.setOnClickListener(new FinishClickListener(this));

//        实时获取底部小点的宽度
        ViewTreeObserver vto = curDot.getViewTreeObserver();
        vto.addOnPreDrawListener(new WidthPreDrawListener(this));


        GuidePagerAdapter guidePagerAdapter = new GuidePagerAdapter(guideViews);

        viewPager = (ViewPager) findViewById(R.id.contentPager);
        viewPager.setAdapter(guidePagerAdapter);

        viewPager.setOnPageChangeListener(new PageChangeListener(this));
    }




}
