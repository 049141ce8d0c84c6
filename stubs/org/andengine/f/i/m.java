// Stand-in for the game engine's sequence listener: a() when the sub-modifier at an index finishes, b() when it starts.
package org.andengine.f.i;

public interface m {
	void a(f pModifier, Object pItem, int pIndex);

	void b(f pModifier, Object pItem, int pIndex);
}
