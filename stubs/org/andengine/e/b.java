// Stand-in for the game engine's "resources created" callback.
package org.andengine.e;

public interface b {
	void a();
}
