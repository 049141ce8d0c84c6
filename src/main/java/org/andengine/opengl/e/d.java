/*
 * Base buffer object holding a direct byte buffer, an id from the state object, a dirty flag and a
 * disposed flag. a(state, program) fetches an id when there is none and registers with the
 * manager. It then binds the id, uploads through the subclass a() when dirty, and lets the program
 * set up the attribute layout h. a(state) hands the id back and clears it. e() forgets the id and
 * marks the data dirty, so the next bind starts over. x() disposes once: it queues the buffer in
 * its manager and passes the byte buffer to a static helper.
 */
package org.andengine.opengl.e;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.andengine.f.b_2;
import org.andengine.opengl.b.g;
import org.andengine.opengl.d.f;

public abstract class d implements c {
	// ===========================================================
	// Fields
	// ===========================================================
	private e g;
	protected final int b;
	private boolean a;
	protected final ByteBuffer c;
	/**
	 * -1 means no id; d() reports whether one is held.
	 */
	private int d_3 = -1;
	private boolean e = true;
	private boolean f;

	private org.andengine.opengl.e.a.c h;

	// ===========================================================
	// Constructors
	// ===========================================================
	public d(final e pBufferObjectManager, final int pCapacity, final a_2 pBufferUsage, final boolean pManaged, final org.andengine.opengl.e.a.c pVertexAttributes) {
		this.g = pBufferObjectManager;
		this.b = pBufferUsage.a();
		this.a = pManaged;
		this.h = pVertexAttributes;

		// Four bytes per element: a capacity of 100 gives 400 bytes.
		this.c = org.andengine.opengl.d.a_2.a(pCapacity << 2);

		this.c.order(ByteOrder.nativeOrder());
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================
	
	protected abstract void a();

	@Override
	public final void a(final int pDrawType, final int pCount) {
		GLES20.glDrawArrays(pDrawType, 0, pCount);
	}
	
	// Draws pCount vertices starting at pOffset
	@Override
	public final void a(final int pDrawType, final int pOffset, final int pCount){
		GLES20.glDrawArrays(pDrawType, pOffset, pCount);
	}

	@Override
	public final void a(final f pState) {
		pState.b(this.d_3);

		this.d_3 = -1;
	}

	@Override
	public final void a(final f pState, final g pProgram) {
		// True on the first bind and after e() or a(state) cleared the id; the fresh id also
		// forces an upload.
		if (this.d_3 == -1) {
			this.d_3 = pState.e();
			this.e = true;

			if (this.g != null) {
				this.g.a(this);
			}
		}

		pState.a(this.d_3);

		if (this.e) {
			this.a();
			this.e = false;
		}

		pProgram.a(pState, this.h);
	}

	@Override
	public final void b(final f pState, final g pProgram) {
		pProgram.b(pState);
	}

	@Override
	public final boolean c() {
		return this.a;
	}

	@Override
	public final boolean d() {
		return this.d_3 != -1;
	}

	@Override
	public final void e() {
		this.d_3 = -1;
		this.e = true;
	}

	@Override
	public final boolean f() {
		return this.f;
	}

	@Override
	protected void finalize() throws Throwable {
		super.finalize();

		if (!this.f) {
			this.x();
		}
	}

	@Override
	public final void g() {
		this.e = true;
	}

	@Override
	public final void x() {
		// A second dispose throws; finalize checks f first, so it never triggers this.
		if (this.f) {
			throw new b_2();
		} else {
			this.f = true;

			if (this.g != null) {
				this.g.b(this);
			}

			org.andengine.opengl.d.a_2.a(this.c);
		}
	}
}
