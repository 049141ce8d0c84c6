/*
 * Finished vertex layout: a list of attributes and the byte stride shared by all of them. a()
 * applies the layout by calling a(stride) on each attribute in array order. d.a() builds it, using
 * the summed attribute sizes as the stride.
 */
package org.andengine.opengl.e.a;

/**
 *  vertex数据到GPU的高级详述的容器.
 * 
 * @see org.andengine.opengl.e.a.a_2
 * @see org.andengine.opengl.e.a.b
 */
public final class c {
	// ===========================================================
	// Fields
	// ===========================================================

	private final a_2[] b;
	private final int a;

	// ===========================================================
	// Constructors
	// ===========================================================

	public c(final int pStride, final a_2... pAttributes) {
		// Keeps the given array reference; d.a() passes its own attribute array.
		this.b = pAttributes;
		this.a = pStride;
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	public final void a() {
		final a_2[] attributes = this.b;
		final int stride = this.a;

		for (final a_2 attribute : attributes) {
			attribute.a(stride);
		}
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	// ===========================================================
	// Methods
	// ===========================================================

}
