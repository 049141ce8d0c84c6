/*
 * Maps each sound id to an asset path, all put by the constructor. The ids are sparse: 8 to 31,
 * 34, 36 and 45 have no entry, and SparseArray.get returns null for them.
 */
package game.tankelite;

import android.util.SparseArray;

final class SoundPathTable 
extends SparseArray<String> {
	
	/**
	 * Sound ids as the code plays them. ResourceLoader loads each path once; an id played but
	 * missing here would reach playSample as null.
	 */
	SoundPathTable() {
		// 0 to 7 are the turret shots, in Tank's order: gatlin, shotgun, armor, rebound, flame,
		// missile, em, laser.
		this.put(0, "sound/gatlin_fire.ogg");
		this.put(1, "sound/shotgun_fire.ogg");
		this.put(2, "sound/armor_fire.ogg");
		this.put(3, "sound/rebound_fire.ogg");
		this.put(4, "sound/flame_fire.ogg");
		this.put(5, "sound/missile_fire.ogg");
		this.put(6, "sound/em_fire.ogg");
		this.put(7, "sound/laser_fire.ogg");
		// 32 is the sound DeathTask plays once a prop's explosion is set off.
		this.put(32, "sound/explode.ogg");
		this.put(33, "sound/tile_break.ogg");
		// 37 is played for a type 0 pickup and 35 for a type 1 pickup.
		this.put(35, "sound/pickup1.ogg");
		this.put(37, "sound/pickup0.ogg");
		this.put(38, "sound/oilbarrel_hit.ogg");
		this.put(39, "sound/woodbox_hit.ogg");
		this.put(40, "sound/iron_hit.ogg");
		this.put(41, "sound/hit.ogg");
		this.put(42, "sound/repair.ogg");
		this.put(43, "sound/coins.ogg");
		this.put(44, "sound/click.ogg");
		this.put(46, "sound/impact.ogg");
		// 47 to 49 loop while a heavy, medium or light hull moves.
		this.put(47, "sound/heavy_move.ogg");
		this.put(48, "sound/medium_move.ogg");
		this.put(49, "sound/light_move.ogg");
	}
}
