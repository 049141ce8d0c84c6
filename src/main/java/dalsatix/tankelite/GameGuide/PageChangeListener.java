/*
 * Reacts to page selection in the guide pager by sliding the indicator dot and toggling the open
 * button.
 */
package dalsatix.tankelite.GameGuide;

import android.support.v4.view.ViewPager;
import android.view.animation.TranslateAnimation;

final class PageChangeListener implements ViewPager.OnPageChangeListener {
    private GuideActivity activity;

	PageChangeListener(GuideActivity gActivity) {
		activity = gActivity;
	}

	@Override
	public final void onPageSelected( int position) {
			
			// Slides from the old page's offset to the new one; with dotWidth 20, moving from page
			// 1 to 3 goes from x 20 to 60.
			TranslateAnimation translateAnimation = new TranslateAnimation(activity.dotWidth*activity.currentPage,(activity.dotWidth)*position, 0, 0);
			translateAnimation.setDuration(300);
			// Keeps the dot at its end offset, since the animation does not move the view itself.
			translateAnimation.setFillAfter(true);
			activity.curDot.startAnimation(translateAnimation);

			
			// Arriving on the last page shows the button after 500 ms; leaving it hides it after
			// 100 ms.
			if(position == activity.guideImages.length-1){ 
			activity.handler.sendEmptyMessageDelayed(0, 500) ;
			}else if(activity.currentPage == activity.guideImages.length-1){
			activity.handler.sendEmptyMessageDelayed(1, 100) ;	
			}
			// Updated last so the checks above still see the previous page.
			activity.currentPage = position;
		}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
	}

}
