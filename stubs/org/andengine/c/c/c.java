// Stand-in for the game engine's touch area contract (no rendering): a shape a scene hands touches to.
package org.andengine.c.c;

public interface c extends org.andengine.c.c_2 {
	/** Whether the scene point lies on the area. */
	boolean a(float pX, float pY);

	/** A scene point in the area's own coordinates. */
	float[] a(float[] pScenePoint);

	/** The touch, with its point in the area's own coordinates; true when handled. */
	boolean a(org.andengine.d.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
}
