// Stand-in for the ad SDK's load-failure view: a centred text the app wall makes its retry button.
package com.lorvilix.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class RLoadfailview extends TextView {
	public RLoadfailview(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
		setText("Loading failed, tap to retry");
	}
}
