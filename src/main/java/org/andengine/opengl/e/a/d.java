/*
 * Builder for c with a fixed number of slots. Each a(location, name, count, type, normalized) call
 * fills the next slot with a b or an a_2, chosen by a static flag, at the running byte offset, and
 * then grows that offset. a() returns the c only when every slot is filled, using the final offset
 * as the stride.
 */
package org.andengine.opengl.e.a;

import android.opengl.GLES20;

/**
 * Builds a {@link c}.
 */
public final class d {
	// ===========================================================
	// Constants
	// ===========================================================

	private static final boolean a = org.andengine.f.j.a_2.a(8);

	// ===========================================================
	// Fields
	// ===========================================================

	private final a_2[] c;
	/**
	 * Number of slots filled so far, which is also the index of the next one.
	 */
	private int b;

	/**
	 * Running byte offset: the next attribute's offset and, at the end, the stride.
	 */
	private int d;

	// ===========================================================
	// Constructors
	// ===========================================================

	public d(final int pCapacity) {
		this.c = new a_2[pCapacity];
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	/**
	 * @throws org.andengine.f.g.a_2 if not enough attributes were added.
	 */
	public final c a() {
		if(this.b != this.c.length) {
			throw new org.andengine.f.g.a_2("Not enough " + a_2.class.getSimpleName() + "s added to this " + this.getClass().getSimpleName() + ".");
		} else {
			return new c(this.d, this.c);
		}
	}

	public final d a(final int pLocation, final String pName, final int pElementCount, final int pElementType, final boolean pNormalized) {
		if(a) {
			this.c[this.b] = new b(pLocation, pName, pElementCount, pElementType, pNormalized, this.d);
		}else {
			this.c[this.b] = new a_2(pLocation, pName, pElementCount, pElementType, pNormalized, this.d);
		}

		// Example: 2 floats add 2 << 2 = 8 bytes, then 4 unsigned bytes add 4, giving offsets 0
		// and 8 and a stride of 12.
		switch(pElementType) {
			case GLES20.GL_FLOAT:
				this.d += pElementCount << 2;
				break;
			case GLES20.GL_UNSIGNED_BYTE:
				this.d += pElementCount;
				break;
			default:
				// Any other type throws after the slot was written but before the count moves, so
				// the next add overwrites that slot.
				throw new IllegalArgumentException("Unexpected pType: '" + pElementType + "'.");
		}

		this.b++;
		return this;
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	// ===========================================================
	// Methods
	// ===========================================================
}
