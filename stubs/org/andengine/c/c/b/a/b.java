// Stand-in for the game engine's sprite menu item (no rendering).
package org.andengine.c.c.b.a;

public class b extends org.andengine.c.e.d implements a_2 {
	private final int id;

	public b(final int pID, final float pWidth, final float pHeight, final org.andengine.opengl.c.c.b pRegion, final org.andengine.opengl.e.e pVertexBufferObjectManager) {
		super(0, 0, pWidth, pHeight, pRegion, pVertexBufferObjectManager);
		this.id = pID;
	}

	@Override
	public int a() {
		return this.id;
	}

	@Override
	public void b() {
	}

	@Override
	public void c() {
	}
}
