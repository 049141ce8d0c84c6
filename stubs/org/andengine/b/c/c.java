// Stand-in for a part of the game engine's options (plain data): two switches.
package org.andengine.b.c;

public class c {
	private boolean first;
	private boolean second;

	public void a(final boolean pEnabled) {
		this.first = pEnabled;
	}

	public void b(final boolean pEnabled) {
		this.second = pEnabled;
	}
}
