/*
 * Starting settings for PlayerProfile: music and sound on, vibration off; load replaces stored
 * keys.
 */
package game.tankelite;

import java.util.HashMap;

final class GameEnvDefaults 
extends HashMap<String, Boolean> {
	
	GameEnvDefaults(PlayerProfile profile) {
		this.put("music_on", true);
		this.put("sound_on", true);
		this.put("vibrator_on", false);
	}
}
