// Stand-in for the game engine's menu item contract: an id, pressed and released.
package org.andengine.c.c.b.a;

public interface a_2 extends org.andengine.c.c.c {
	/** The id. */
	int a();

	/** Pressed. */
	void b();

	/** Released. */
	void c();
}
