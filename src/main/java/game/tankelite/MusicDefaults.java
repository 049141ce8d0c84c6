/*
 * Starting music unlocks: id 160 on, ids 161 to 168 off, nine entries; load replaces stored ids.
 */
package game.tankelite;

import java.util.HashMap;

final class MusicDefaults 
extends HashMap<Integer, Boolean> {
	
	MusicDefaults(PlayerProfile profile) {
		Integer musicbv1_id = Integer.valueOf(160);
		this.put(musicbv1_id, Boolean.valueOf(true));

		for (int i = 1; i < 9; i++)
			this.put(Integer.valueOf(musicbv1_id.intValue() + i), Boolean.valueOf(false));
	}
}
