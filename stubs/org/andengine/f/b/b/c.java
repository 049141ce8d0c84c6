// Stand-in for the game engine's path: a fixed number of tile steps.
package org.andengine.f.b.b;

public class c {
	private final int[] xs;
	private final int[] ys;

	public c(final int pLength) {
		this.xs = new int[pLength];
		this.ys = new int[pLength];
	}

	public void a(final int pIndex, final int pX, final int pY) {
		this.xs[pIndex] = pX;
		this.ys[pIndex] = pY;
	}

	public int a() {
		return this.xs.length;
	}

	public int a(final int pIndex) {
		return this.xs[pIndex];
	}

	public int b(final int pIndex) {
		return this.ys[pIndex];
	}
}
