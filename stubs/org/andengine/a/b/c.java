// Stand-in for the game engine's sound manager: it holds the SoundPool its sounds belong to.
package org.andengine.a.b;

import android.media.SoundPool;

public class c {
	private SoundPool soundPool;

	SoundPool pool() {
		if (this.soundPool == null) {
			// The pool is built on first use here, whereas the engine's sound manager builds its
			// SoundPool in its constructor.
			this.soundPool = new SoundPool.Builder().setMaxStreams(8).build();
		}
		return this.soundPool;
	}
}
