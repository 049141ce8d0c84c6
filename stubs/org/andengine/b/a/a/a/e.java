// Stand-in for the game engine's on-screen control listener.
package org.andengine.b.a.a.a;

/**
 * The engine's listener methods also receive the control itself, and these drop it.
 */
public interface e {
	/** The control was tapped. */
	void a();

	/** The knob's offset from the base centre, each axis -1..1, every update interval. */
	void a(float pValueX, float pValueY);
}
