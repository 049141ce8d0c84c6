// Stand-in for the game engine's modifier listener: a() when a modifier finishes, b() when it starts.
package org.andengine.f.i;

public interface h {
	void a(f pModifier, Object pItem);

	void b(f pModifier, Object pItem);
}
