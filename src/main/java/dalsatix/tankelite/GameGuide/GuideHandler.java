/*
 * Applies openButton visibility changes posted by PageChangeListener: message 0 shows it, 1 hides
 * it without keeping its space, and any other code does nothing.
 */
package dalsatix.tankelite.GameGuide;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class GuideHandler extends Handler {
    private GuideActivity activity;
	GuideHandler(GuideActivity gActivity) {
		activity = gActivity;
	}

	 @Override
     public final void handleMessage(Message msg) {
         if(msg.what==0){
             activity.openButton.setVisibility(View.VISIBLE);
         }else if(msg.what==1){
             activity.openButton.setVisibility(View.GONE);
         }
     }
}
