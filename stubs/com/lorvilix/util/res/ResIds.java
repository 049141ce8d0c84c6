// Stand-in for the ad SDK's resource names: its drawables are plain colours here, its title a plain text.
package com.lorvilix.util.res;

public final class ResIds {
	public static final int LIST_DIVIDER = 0xFFDDDDDD;
	public static final int BACK_BUTTON = 0xFF3E8E38;
	public static final String APP_WALL_TITLE = "Recommended apps";
	public static final String LOAD_MORE_OFFSET_KEY = "load_more_offset";
}
