package game.tankelite;

/**
 * These fields are static but not final, so any code can reassign them.
 */
public final class ScreenSize {
	
	/**
	 * Game screen dimension.
	 */
	public static int WIDTH=960, HEIGHT=540;
}
