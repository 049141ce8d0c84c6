// Stand-in for the game engine's texture manager (no GL): nothing is uploaded, so it holds nothing.
package org.andengine.opengl.c;

public class e {
}
