// Stand-in for the game engine's texture options (no GL): plain data, one default set.
package org.andengine.opengl.c;

public class f {
	public static final f a = new f();
}
