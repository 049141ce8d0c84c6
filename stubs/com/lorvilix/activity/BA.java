// Stand-in for the ad SDK's base activity: a plain Activity.
package com.lorvilix.activity;

import android.app.Activity;

public class BA extends Activity {
}
