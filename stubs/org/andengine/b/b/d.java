// Stand-in for the game engine's update handler (no rendering): called once per engine tick.
package org.andengine.b.b;

/**
 * This declares only the tick, whereas the engine's update handler also declares reset().
 */
public interface d {
	void a(float pSecondsElapsed);
}
