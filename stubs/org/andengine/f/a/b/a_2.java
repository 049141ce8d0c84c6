// Stand-in for the game engine's long-keyed sparse array: keys kept sorted, looked up by binary search.
package org.andengine.f.a.b;

import java.util.Arrays;

public class a_2<T> {
	private long[] keys = new long[16];
	private Object[] values = new Object[16];
	private int size;

	/** Puts a value under a key, replacing the one there. */
	public void a(final long pKey, final T pValue) {
		int index = Arrays.binarySearch(this.keys, 0, this.size, pKey);
		if (index >= 0) {
			this.values[index] = pValue;
			return;
		}
		index = ~index;
		if (this.size == this.keys.length) {
			this.keys = Arrays.copyOf(this.keys, this.size * 2);
			this.values = Arrays.copyOf(this.values, this.size * 2);
		}
		System.arraycopy(this.keys, index, this.keys, index + 1, this.size - index);
		System.arraycopy(this.values, index, this.values, index + 1, this.size - index);
		this.keys[index] = pKey;
		this.values[index] = pValue;
		this.size++;
	}

	/** The value under a key, or null. */
	@SuppressWarnings("unchecked")
	public T a(final long pKey) {
		final int index = Arrays.binarySearch(this.keys, 0, this.size, pKey);
		return index >= 0 ? (T) this.values[index] : null;
	}

	/** The value at an index, in key order. */
	@SuppressWarnings("unchecked")
	public T a(final int pIndex) {
		return (T) this.values[pIndex];
	}

	/** The index of a key, negative when it is absent. */
	public int b(final long pKey) {
		return Arrays.binarySearch(this.keys, 0, this.size, pKey);
	}

	public int a() {
		return this.size;
	}

	public void b() {
		Arrays.fill(this.values, 0, this.size, null);
		this.size = 0;
	}
}
