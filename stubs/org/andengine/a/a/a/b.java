// Stand-in for the game engine's "music already released" error.
package org.andengine.a.a.a;

public class b extends RuntimeException {
	public b() {
		super("Music already released");
	}
}
