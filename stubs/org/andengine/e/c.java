// Stand-in for the game engine's "scene created" callback: it takes the new scene.
package org.andengine.e;

public interface c {
	void a(org.andengine.c.c.d pScene);
}
