// Stand-in for the game engine's GL state: buffer ids are handed out in turn, nothing reaches GL.
package org.andengine.opengl.d;

public class f {
	private int nextBufferId = 1;
	private int boundBufferId;

	public int e() {
		return this.nextBufferId++;
	}

	public void a(final int pBufferId) {
		this.boundBufferId = pBufferId;
	}

	public void b(final int pBufferId) {
		if (this.boundBufferId == pBufferId) {
			this.boundBufferId = 0;
		}
	}
}
