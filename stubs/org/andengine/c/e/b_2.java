// Stand-in for the game engine's animation listener.
package org.andengine.c.e;

public interface b_2 {
	/** The animation ended. */
	void a(a_2 pAnimatedSprite);

	/** The animation moved to a frame. */
	void a(a_2 pAnimatedSprite, int pFrameIndex);
}
