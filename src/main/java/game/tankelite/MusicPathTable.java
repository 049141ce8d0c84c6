/*
 * Fills nine entries by offset, id 160 + i to track i + 1: id 160 gives music/track1.ogg and 168
 * gives music/track9.ogg.
 */
package game.tankelite;

import android.util.SparseArray;

final class MusicPathTable 
extends SparseArray<String> {
	
	/**
	 * Music ids 160 to 168, as in MusicDefaults. 160 is the title music; GameField gives each
	 * level band one of the others. MusicTitleTable names the same ids.
	 */
	MusicPathTable() {
		for (int i = 0; i < 9; i++)
			this.put(160 + i, "music/track" + (i + 1) + ".ogg");
	}
}
