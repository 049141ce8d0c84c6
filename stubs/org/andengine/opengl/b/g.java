// Stand-in for the game engine's shader program: nothing is drawn, so binding does nothing.
package org.andengine.opengl.b;

public class g {
	public void a(final org.andengine.opengl.d.f pState, final org.andengine.opengl.e.a.c pAttributes) {
	}

	public void b(final org.andengine.opengl.d.f pState) {
	}
}
