// Stand-in for the game engine's runtime error.
package org.andengine.f.g;

public class a_2 extends RuntimeException {
	public a_2(final String pMessage) {
		super(pMessage);
	}
}
