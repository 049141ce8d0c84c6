/*
 * Contract for a drawable buffer object. It draws a vertex range, binds and unbinds against state
 * f and program g, reports its managed flag and whether it holds an id, and asks for a fresh id
 * with e() or a re-upload with g(). d implements it.
 */
package org.andengine.opengl.e;

import org.andengine.opengl.b.g;
import org.andengine.opengl.d.f;

public interface c extends org.andengine.f.a_2 {
	// ===========================================================
	// Final Fields
	// ===========================================================

	// ===========================================================
	// Methods
	// ===========================================================

	public void a(int pDrawType, int pCount);
	public void a(int pDrawType, int pOffset, int pCount);
	
	public void a(final f pState);
	public void a(final f pState, final g pProgram);
	public void b(final f pState, final g pProgram);

	public boolean c();
	public boolean d();

	public void e();
	public void g();
}
