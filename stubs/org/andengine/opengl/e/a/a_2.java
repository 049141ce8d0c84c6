// Stand-in for the game engine's vertex attribute: it keeps its layout; there is no GL to bind it to.
package org.andengine.opengl.e.a;

public class a_2 {
	final int a;
	final int b;
	final int c;
	final boolean d;
	final int e;
	final String f;

	public a_2(final int pLocation, final String pName, final int pSize, final int pType, final boolean pNormalized, final int pOffset) {
		this.a = pLocation;
		this.f = pName;
		this.b = pSize;
		this.c = pType;
		this.d = pNormalized;
		this.e = pOffset;
	}

	public void a(final int pStride) {
	}
}
