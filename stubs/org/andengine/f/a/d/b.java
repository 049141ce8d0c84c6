// Stand-in for the game engine's sorted queue: items are kept in their natural (Comparable) order,
// an item equal to others goes after them, and the smallest comes out first.
package org.andengine.f.a.d;

import java.util.List;

public class b<T> implements a_2<T> {
	private final List<T> items;

	public b(final org.andengine.f.a.a.b<T> pList) {
		this.items = pList;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void c(final T pItem) {
		int low = 0;
		int high = this.items.size();
		while (low < high) {
			final int mid = (low + high) >>> 1;
			if (((Comparable<Object>) this.items.get(mid)).compareTo(pItem) <= 0) {
				low = mid + 1;
			} else {
				high = mid;
			}
		}
		this.items.add(low, pItem);
	}

	@Override
	public int b() {
		return this.items.size();
	}

	@Override
	public T d() {
		return this.items.isEmpty() ? null : this.items.remove(0);
	}

	@Override
	public void b(final T pItem) {
		this.items.remove(pItem);
	}

	@Override
	public void c() {
		this.items.clear();
	}
}
