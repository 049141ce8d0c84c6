// Stand-in for the ad SDK's loading view: a centred text.
package com.lorvilix.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class RlodingView extends TextView {
	public RlodingView(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
		setText("Loading...");
	}
}
