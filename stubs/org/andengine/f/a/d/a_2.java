// Stand-in for the game engine's queue contract.
package org.andengine.f.a.d;

public interface a_2<T> {
	/** Adds an item. */
	void c(T pItem);

	/** The number of items. */
	int b();

	/** Removes and returns the first item, or null when empty. */
	T d();

	/** Removes an item. */
	void b(T pItem);

	/** Removes all items. */
	void c();
}
