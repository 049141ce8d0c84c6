// Stand-in for the game engine's path: the points an entity moves through.
package org.andengine.c.a;

public class p {
	float[] xs;
	float[] ys;
	int count;

	public p(final int pCapacity) {
		this.xs = new float[pCapacity];
		this.ys = new float[pCapacity];
	}

	public p a(final float pX, final float pY) {
		if (this.count == this.xs.length) {
			this.xs = java.util.Arrays.copyOf(this.xs, this.count * 2 + 1);
			this.ys = java.util.Arrays.copyOf(this.ys, this.count * 2 + 1);
		}
		this.xs[this.count] = pX;
		this.ys[this.count] = pY;
		this.count++;
		return this;
	}
}
