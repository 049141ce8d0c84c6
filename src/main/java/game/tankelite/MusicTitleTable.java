/*
 * Uses the same offset for titles: id 160 is "Track 1" and 168 is "Track 9".
 */
package game.tankelite;

import android.util.SparseArray;

final class MusicTitleTable 
extends SparseArray<String> {
	
	/**
	 * Titles shown in the music list, by the ids of MusicPathTable.
	 */
	MusicTitleTable() {
		// The code names no title: each track is called by its number.
		for (int i = 0; i < 9; i++)
			this.put(160 + i, "Track " + (i + 1));
	}
}
