// Stand-in for the game engine's wake-lock option.
package org.andengine.b.c;

public enum h {
	SCREEN_OFF
}
