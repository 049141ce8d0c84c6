// Stand-in for the game engine's music manager: the factory's first argument; it keeps the music it made,
// for the listing of what plays.
package org.andengine.a.a;

import java.util.ArrayList;
import java.util.List;

public class c {
	final List<a_2> musics = new ArrayList<a_2>();

	/** One line for each music not released: its asset and whether it plays. */
	public String describe() {
		final StringBuilder out = new StringBuilder();
		for (final a_2 music : this.musics) {
			if (!music.c()) {
				out.append("music ").append(music.assetPath).append(music.k() ? " playing" : " stopped").append(music.looping ? ", looping\n" : "\n");
			}
		}
		return out.toString();
	}
}
