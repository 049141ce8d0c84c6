package org.andengine.opengl.e;

import android.opengl.GLES20;

/**
 * an enumeration representing a vertex buffer object's usage.
 */
public enum a_2 {
	// ===========================================================
	// Elements
	// ===========================================================

	/**
     * The data store contents will be modified once and used many times.
     */
	STATIC(GLES20.GL_STATIC_DRAW),

	/**
     * The data store contents will be modified many times and used many times.
     */
	DYNAMIC(GLES20.GL_DYNAMIC_DRAW),

	/**
     * The data store contents will be modified once and used at most a few
     * times.
     */
	STREAM(GLES20.GL_STREAM_DRAW);

	// ===========================================================
	// Constants
	// ===========================================================

	// ===========================================================
	// Fields
	// ===========================================================

	private final int d;

	// ===========================================================
	// Constructors
	// ===========================================================

	private a_2(final int pUsage) {
		// Holds the GLES20 usage constant fixed for each element. It is only a usage hint and does
		// not limit how often the buffer is written.
		this.d = pUsage;
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	public final int a() {
		// Returns the raw GLES20 constant. Buffer objects copy it once when they are built and
		// pass it as the usage argument of glBufferData.
		return this.d;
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
