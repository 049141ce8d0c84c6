/*
 * Buffer object backed by a float array of pCapacity values, which callers fill through b(). When
 * the dirty flag makes d call a(), the array is copied into the direct byte buffer c and sent with
 * glBufferData using usage b. A static flag picks whether the copy goes through a FloatBuffer view
 * or a static helper.
 */
package org.andengine.opengl.e;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

/**
 *  代表由vertex attributes组成的mesh的float buffer.
 *  
 * @see org.andengine.opengl.e.a.a_2
 * @see org.andengine.opengl.e.a.c
 */
public class b extends d {
	// ===========================================================
	// Constants
	// ===========================================================

	// ===========================================================
	// Fields
	// ===========================================================

	protected final float[] a;
	private FloatBuffer d;

	// ===========================================================
	// Constructors
	// ===========================================================

	public b(final e pBufferObjectManager, final int pCapacity, final a_2 pBufferUsage, final boolean pManaged, final org.andengine.opengl.e.a.c pVertexAttributes) {
		super(pBufferObjectManager, pCapacity, pBufferUsage, pManaged, pVertexAttributes);
		this.a = new float[pCapacity];
		if(org.andengine.f.j.a_2.b) {
			// The super constructor already set native byte order and allocated pCapacity << 2
			// bytes, so this view uses that order and holds exactly pCapacity floats.
			this.d = this.c.asFloatBuffer();
		}else {
			this.d = null;
		}
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	@Override
	protected final void a() {
		if(org.andengine.f.j.a_2.b) {
			// Rewinds the view so each upload writes from the start; without it, a second upload
			// would overflow the view.
			this.d.position(0);
			this.d.put(this.a);

			GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, this.c.capacity(), this.c, this.b);
		}else {
			org.andengine.opengl.d.a_2.a(this.c, this.a, this.a.length, 0);
	        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, this.c.limit(), this.c, this.b);
		}
	}

	/**
	 * Returns the live array; after writing to it, call g() so the next bind uploads the new
	 * values.
	 */
	public final float[] b() {
		return this.a;
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	// ===========================================================
	// Methods
	// ===========================================================

	// ===========================================================
	// Inner and Anonymous Classes
	// ===========================================================
}
