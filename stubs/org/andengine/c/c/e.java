// Stand-in for the game engine's scene-touch listener (no rendering): gets the touches no touch area took.
package org.andengine.c.c;

public interface e {
	boolean a(d pScene, org.andengine.d.b.a_2 pSceneTouchEvent);
}
