/*
 * Plays one music track at a time and stays silent while the music_on setting is false. play
 * creates a player for a new track, restarts the current track only when k() returns false, and
 * otherwise stops the old player before loading the new one.
 */
package game.tankelite;

import android.media.MediaPlayer;

import java.io.IOException;

public final class MusicPlayer {
	private org.andengine.e.a.b engine = null;
	private GameApplication app = null;
	public org.andengine.a.a.a_2 player = null;
	/**
	 * -1 means no track; stop restores it, so the next play always builds a new player.
	 */
	private int currentTrack = -1;

	public MusicPlayer(org.andengine.e.a.b engine, GameApplication app) {
		this.engine = engine;
		this.app = app;
	}

	public final void stop() {
		if (player != null) {
			if (player.k()) {
				player.a();
			}

			player.b();
			player = null;
			currentTrack = -1;
		}
	}

	public final void play(int track, boolean loop,
			MediaPlayer.OnCompletionListener callback) {
		if (!app.gameManager.settings.get("music_on"))
			return;
		if (player == null) {
			try {
				player = org.andengine.a.a.b.a(engine.j(), engine,
						GameResources.musicPaths.get(track));
				player.a(loop);
				player.a(1.0f);
				player.a(callback);
				currentTrack = track;
				player.g();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			// Same track: nothing happens unless k() returns false; exceptions are printed and the
			// restart continues.
			if (currentTrack == track) {
				if (!player.k()) {
					player.a();
					try {
						player.l().prepare();
					} catch (org.andengine.a.a.a.b e1) {
						e1.printStackTrace();
					} catch (IllegalStateException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
					player.a(0);
					player.a(loop);
					player.a(1.0f);
					player.a(callback);
					player.g();
				}
			} else {
				// If loading throws after this stop, player stays null and currentTrack stays -1.
				stop();
				try {
					player = org.andengine.a.a.b.a(engine.j(), engine,
							GameResources.musicPaths.get(track));
					player.a(loop);
					player.a(1.0f);
					player.a(callback);
					currentTrack = track;
					player.g();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
