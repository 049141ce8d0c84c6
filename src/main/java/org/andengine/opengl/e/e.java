/*
 * Manager for buffer objects: list a holds those that registered on first bind, and list b those
 * disposed while registered. a(state) unloads each pending buffer that still holds an id and drops
 * it from both lists. a() and b() call e() on every registered buffer, so each fetches a new id
 * and re-uploads on its next bind, then clear the list.
 */
package org.andengine.opengl.e;

import java.util.ArrayList;

import org.andengine.opengl.d.f;

public final class e {
	// ===========================================================
	// Fields
	// ===========================================================

	private final ArrayList<c> a = new ArrayList<c>();
	private final ArrayList<c> b = new ArrayList<c>();

	// ===========================================================
	// Constructors
	// ===========================================================

	// ===========================================================
	// Methods
	// ===========================================================

	public final synchronized void a() {
		final ArrayList<c> buffers = this.a;

		for (int i = buffers.size() - 1; i >= 0; i--) {
			buffers.get(i).e();
		}

		buffers.clear();
	}

	public final synchronized void a(final f pState) {
		final ArrayList<c> buffers = this.a;
		final ArrayList<c> pendingUnload = this.b;

		// Walks backwards so remove(i) never shifts an index still to be visited.
		for (int i = pendingUnload.size() - 1; i >= 0; i--) {
			final c vbo = pendingUnload.remove(i);

			if (vbo.d()) {
				vbo.a(pState);
			}

			buffers.remove(vbo);
		}
	}

	public final synchronized void a(final c pBufferObject) {
		this.a.add(pBufferObject);
	}

	public final synchronized void b() {
		final ArrayList<c> buffers = this.a;

		for (int i = buffers.size() - 1; i >= 0; i--) {
			buffers.get(i).e();
		}

		buffers.clear();
	}

	public final synchronized void b(final c pBufferObject) {
		// Queues only buffers that were registered, so one that was never bound is not queued for
		// unload.
		if (this.a.remove(pBufferObject)) {
			this.b.add(pBufferObject);
		}
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	// ===========================================================
	// Inner and Anonymous Classes
	// ===========================================================

}
