// Stand-in for the game engine's sound (makes no sound): it keeps its state; each play gets a new stream id.
package org.andengine.a.b;

import android.media.SoundPool;

public class a_2 {
	private static int lastStreamId;
	private final c manager;
	private boolean playing;
	private boolean looping;
	private boolean released;
	private float volume = 1.0f;
	private int streamId;

	a_2(final c pManager) {
		this.manager = pManager;
	}

	public void g() {
		this.playing = true;
		// Ids count up from 1 across all sounds, whereas SoundPool.play picks its own ids and
		// returns 0 when it fails to play.
		this.streamId = ++lastStreamId;
	}

	public void a() {
		this.playing = false;
	}

	public void b() {
		this.playing = false;
		this.released = true;
	}

	public void a(final boolean pLooping) {
		this.looping = pLooping;
	}

	public void a(final float pVolume) {
		this.volume = pVolume;
	}

	/** The stream id of the last play. */
	public int l() {
		return this.streamId;
	}

	public SoundPool m() {
		return this.manager.pool();
	}
}
