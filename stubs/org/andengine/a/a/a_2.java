// Stand-in for the game engine's music (makes no sound): it keeps its state and reports its end to its
// listener when it is told it ended (onCompletion).
package org.andengine.a.a;

import android.media.MediaPlayer;

public class a_2 implements MediaPlayer.OnCompletionListener {
	private boolean playing;
	private boolean paused;
	boolean looping;
	private boolean released;
	private float volume = 1.0f;
	private int position;
	private MediaPlayer.OnCompletionListener listener;
	private MediaPlayer mediaPlayer;

	final String assetPath;

	a_2(final String pAssetPath) {
		this.assetPath = pAssetPath;
	}

	/**
	 * Only the stub's own flag is read, which only g(), the no-argument a(), h(), i(), b() and
	 * onCompletion change; AndEngine's Music asks its MediaPlayer instead.
	 */
	public boolean k() {
		return this.playing;
	}

	public boolean c() {
		return this.released;
	}

	public void g() {
		this.playing = true;
		this.paused = false;
	}

	public void a() {
		this.playing = false;
		this.paused = false;
		this.position = 0;
	}

	public void h() {
		if (this.playing) {
			this.playing = false;
			this.paused = true;
		}
	}

	public void i() {
		if (this.paused) {
			this.g();
		}
	}

	public void b() {
		this.a();
		this.released = true;
		if (this.mediaPlayer != null) {
			this.mediaPlayer.release();
		}
	}

	public void a(final boolean pLooping) {
		this.looping = pLooping;
	}

	public void a(final float pVolume) {
		this.volume = pVolume;
	}

	public void a(final int pMilliseconds) {
		this.position = pMilliseconds;
	}

	public void a(final MediaPlayer.OnCompletionListener pListener) {
		this.listener = pListener;
	}

	/** An android MediaPlayer for the calls the code makes on it: it has no data and prepares at once. */
	public MediaPlayer l() {
		if (this.released) {
			throw new org.andengine.a.a.a.b();
		}
		if (this.mediaPlayer == null) {
			this.mediaPlayer = new MediaPlayer() {
				@Override
				public void prepare() {
				}
			};
		}
		return this.mediaPlayer;
	}

	/** The track reached its end: a looping track goes on, any other stops and tells its listener. */
	@Override
	public void onCompletion(final MediaPlayer pMediaPlayer) {
		if (!this.playing || this.looping) {
			return;
		}
		this.playing = false;
		this.position = 0;
		if (this.listener != null) {
			this.listener.onCompletion(pMediaPlayer);
		}
	}
}
