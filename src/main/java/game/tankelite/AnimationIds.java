/*
 * Holds the generated R.styleable.MySeekBar array itself, not a copy, under the name ids.
 */
package game.tankelite;

import dalsatix.tankeliteqqc.R;

/**
 * MySeekBar's attributes: thumb height, thumb width and thumb drawable, at indexes 0, 1 and 2.
 */
public final class AnimationIds {
	public static final int[] ids = R.styleable.MySeekBar;
}
