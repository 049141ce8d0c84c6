// Stand-in for the game engine's screen orientation option.
package org.andengine.b.c;

public enum e {
	/**
	 * The engine's enum also has LANDSCAPE_SENSOR, PORTRAIT_FIXED and PORTRAIT_SENSOR.
	 */
	LANDSCAPE_FIXED
}
