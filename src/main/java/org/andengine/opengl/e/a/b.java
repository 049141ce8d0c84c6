/*
 * Vertex attribute subclass that d picks for every attribute when its static flag is true. Its
 * a(stride) overrides the superclass and passes the inherited fields a to e, together with the
 * stride, to the static org.andengine.opengl.a_2.a.
 */
package org.andengine.opengl.e.a;

public final class b extends a_2 {
	// ===========================================================
	// Constructors
	// ===========================================================

	public b(final int pLocation, final String pName, final int pElementCount, final int pElementType, final boolean pNormalized, final int pOffset) {
		super(pLocation, pName, pElementCount, pElementType, pNormalized, pOffset);
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public final void a(final int pStride) {
		// Called once per attribute by c.a() with the stride shared by the whole layout.
		org.andengine.opengl.a_2.a(this.a, this.b, this.c, this.d, pStride, this.e);
	}

	// ===========================================================
	// Methods
	// ===========================================================

}
