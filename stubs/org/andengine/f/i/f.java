// Stand-in for the game engine's modifier contract: its duration and its reset.
package org.andengine.f.i;

public interface f<T> {
	float b();

	void c();
}
