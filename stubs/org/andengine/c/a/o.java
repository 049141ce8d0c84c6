// Stand-in for the game engine's path modifier listener: told when the path is done.
package org.andengine.c.a;

/**
 * The engine's path listener also reports the start and each waypoint, and this one reports only
 * the end.
 */
public interface o {
	void a();
}
