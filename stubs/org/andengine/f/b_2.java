// Stand-in for the game engine's "already disposed" error.
package org.andengine.f;

public class b_2 extends org.andengine.f.g.a_2 {
	public b_2() {
		super("Already disposed");
	}
}
