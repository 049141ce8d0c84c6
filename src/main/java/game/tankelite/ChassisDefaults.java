/*
 * Starting chassis values, each 1; PlayerProfile.load replaces any stored key.
 */
package game.tankelite;

import java.util.HashMap;

final class ChassisDefaults
extends HashMap<String, Integer> {
	
	ChassisDefaults(PlayerProfile profile) {
		this.put("MoveSpeed", 1);
		this.put("RotationSpeed", 1);
		this.put("Armor", 1);
	}
}
