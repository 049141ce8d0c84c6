// Stand-in for the game engine's colour: red, green, blue and alpha, each 0..1.
package org.andengine.f.e;

public class a_2 {
	public final float a;
	public final float b;
	public final float c;
	public final float d;

	public a_2(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
		this.a = pRed;
		this.b = pGreen;
		this.c = pBlue;
		this.d = pAlpha;
	}
}
