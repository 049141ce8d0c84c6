// Stand-in for the game engine's disposable contract.
package org.andengine.f;

public interface a_2 {
	boolean f();

	void x();
}
