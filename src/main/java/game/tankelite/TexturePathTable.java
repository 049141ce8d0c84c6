/*
 * Maps integer texture ids to asset file paths: ids 3 to 62 point into rolegfx and 80 to 149 into
 * uigfx. Each id here has its rectangle in exactly one of ControlRegionTable, DialogRegionTable or
 * RoleRegionTable, so adding a texture means adding its region under the same id. Ids are unique,
 * and a repeated put would silently replace the earlier path.
 */
package game.tankelite;

import android.util.SparseArray;

final class TexturePathTable 
extends SparseArray<String> {
	
	TexturePathTable(GameResources resources) {
		// Turret textures use ids 15 to 22 in the order gatlin, shotgun, armor, rebound, flame,
		// missile, electro, laser, the same order as the TurretType constants in TurretDefaults.
		this.put(15, "rolegfx/gatlin_turret.png");
		this.put(16, "rolegfx/shotgun_turret.png");
		this.put(17, "rolegfx/armor_turret.png");
		this.put(18, "rolegfx/rebound_turret.png");
		this.put(19, "rolegfx/flame_turret.png");
		this.put(20, "rolegfx/missile_turret.png");
		this.put(21, "rolegfx/electro_turret.png");
		this.put(22, "rolegfx/laser_turret.png");
		// Chassis ids 12 to 14 come before the turrets numerically but after them here;
		// SparseArray keeps keys sorted, so put order does not change lookups.
		this.put(12, "rolegfx/light_chassis.png");
		this.put(13, "rolegfx/medium_chassis.png");
		this.put(14, "rolegfx/heavy_chassis.png");
		this.put(23, "rolegfx/gatlin_bullet.png");
		this.put(24, "rolegfx/shotgun_bullet.png");
		this.put(25, "rolegfx/armor_bullet.png");
		this.put(26, "rolegfx/rebound_bullet.png");
		// The rebound tails 31 and 32 sit between bullets 26 and 27, again with no effect on
		// lookups.
		this.put(31, "rolegfx/rebound_tail0.png");
		this.put(32, "rolegfx/rebound_tail1.png");
		this.put(27, "rolegfx/flame_bullet.png");
		this.put(28, "rolegfx/missile_bullet.png");
		this.put(29, "rolegfx/em_bullet.png");
		this.put(30, "rolegfx/laser_bullet.png");
		this.put(33, "rolegfx/breakdown_up.png");
		this.put(34, "rolegfx/breakdown_down.png");
		this.put(35, "rolegfx/damage_large.png");
		this.put(36, "rolegfx/damage_medium.png");
		this.put(37, "rolegfx/damage_small.png");
		this.put(38, "rolegfx/woodbox_torn.png");
		this.put(39, "rolegfx/coin.png");
		this.put(41, "rolegfx/diamond.png");
		this.put(40, "rolegfx/gear.png");
		// 58 jumps past ids 42 to 57, which have no texture here.
		this.put(58, "rolegfx/tankbase.png");
		this.put(8, "rolegfx/hp_bar.png");
		this.put(9, "rolegfx/hp_back.png");
		this.put(10, "rolegfx/crater.png");
		this.put(11, "rolegfx/explode.png");
		this.put(3, "rolegfx/spark0.png");
		this.put(4, "rolegfx/spark1.png");
		this.put(5, "rolegfx/spark2.png");
		this.put(6, "rolegfx/spark3.png");
		this.put(7, "rolegfx/dust.png");
		this.put(60, "rolegfx/smoke.png");
		this.put(59, "rolegfx/impact.png");
		this.put(61, "rolegfx/attacktarget.png");
		this.put(62, "rolegfx/movetarget.png");
		this.put(80, "uigfx/control_base.png");
		this.put(81, "uigfx/control_knob.png");
		this.put(82, "uigfx/controlfire_base.png");
		this.put(83, "uigfx/sound.png");
		this.put(84, "uigfx/music.png");
		this.put(85, "uigfx/weapon_switch.png");
		this.put(86, "uigfx/weapon_valid.png");
		this.put(87, "uigfx/weapon_invalid.png");
		this.put(88, "uigfx/weapon_light.png");
		this.put(89, "uigfx/ammo_back_h.png");
		this.put(90, "uigfx/ammo_back_v.png");
		this.put(91, "uigfx/player_hp_back.png");
		this.put(92, "uigfx/player_hp_bar.png");
		this.put(93, "uigfx/single_bullet.png");
		this.put(94, "uigfx/spin_coin.png");
		this.put(95, "uigfx/numbers_font0.png");
		// Id 96 is skipped between 95 and 97, and 106 later between 105 and 107, so neither has a
		// texture.
		this.put(97, "uigfx/buttons_0.png");
		this.put(98, "uigfx/rivet.png");
		this.put(99, "uigfx/numbers_font1.png");
		this.put(100, "uigfx/battle_victory.png");
		this.put(101, "uigfx/battle_lose.png");
		this.put(102, "uigfx/tankicons.png");
		this.put(103, "uigfx/buttons_1.png");
		this.put(104, "uigfx/level_button.png");
		this.put(105, "uigfx/text_0.png");
		this.put(107, "uigfx/lock.png");
		this.put(108, "uigfx/small_button_0.png");
		this.put(109, "uigfx/dot.png");
		this.put(110, "uigfx/meters.png");
		this.put(114, "uigfx/meter_mark.png");
		this.put(112, "uigfx/panel_head0.png");
		this.put(113, "uigfx/panel_head1.png");
		this.put(111, "uigfx/bullet_icon.png");
		this.put(115, "uigfx/text_1.png");
		this.put(116, "uigfx/title_back.png");
		this.put(117, "uigfx/buttons_2.png");
		this.put(118, "uigfx/exittolevel.png");
		this.put(119, "uigfx/alert_icon.png");
		// 120 is a uigfx file whose region is in RoleRegionTable, not in the two UI region tables.
		this.put(120, "uigfx/confirm_exit.png");
		this.put(121, "uigfx/confirm_return.png");
		// Weapon panels pair an even title id with the next odd content id, e.g. 122 with 123,
		// from 122 to 137.
		this.put(122, "uigfx/gatlin_title.png");
		this.put(123, "uigfx/gatlin_content.png");
		this.put(124, "uigfx/shotgun_title.png");
		this.put(125, "uigfx/shotgun_content.png");
		this.put(126, "uigfx/cannon_title.png");
		this.put(127, "uigfx/cannon_content.png");
		this.put(128, "uigfx/fireball_title.png");
		this.put(129, "uigfx/fireball_content.png");
		this.put(130, "uigfx/flame_title.png");
		this.put(131, "uigfx/flame_content.png");
		this.put(132, "uigfx/missile_title.png");
		this.put(133, "uigfx/missile_content.png");
		this.put(134, "uigfx/em_title.png");
		this.put(135, "uigfx/em_content.png");
		this.put(136, "uigfx/laser_title.png");
		this.put(137, "uigfx/laser_content.png");
		// Icons 138 to 145 follow the same weapon order as the title and content pairs, so icon id
		// = 138 + (title id - 122) / 2, e.g. 124 gives 139.
		this.put(138, "uigfx/gatlin_icon.png");
		this.put(139, "uigfx/shotgun_icon.png");
		this.put(140, "uigfx/cannon_icon.png");
		this.put(141, "uigfx/fireball_icon.png");
		this.put(142, "uigfx/flame_icon.png");
		this.put(143, "uigfx/missile_icon.png");
		this.put(144, "uigfx/em_icon.png");
		this.put(145, "uigfx/laser_icon.png");
		this.put(146, "uigfx/buy_button.png");
		this.put(147, "uigfx/close_button.png");
		this.put(148, "uigfx/copyright.png");
		this.put(149, "uigfx/dialog_back.png");
	}
}
