/*
 * Supplies the texture regions an ActionPanel asks for by index, chosen from the turret type and
 * variant fixed at construction. Indexes 0 to 2 each map the type to a texture number through
 * their own switch and read that entry of res.textures; indexes 3 and 4 depend only on the
 * variant; any other index yields null.
 */
package dalsatix.tankelite.turret;

import java.util.List;

import game.tankelite.ResourceLoader;
import game.tankelite.TurretType;

/**
 * Panel for one turret type; the variant decides which textures back the two action buttons.
 */
public final class TurretInfoPanel extends ActionPanel {
	private TurretType turretType = null;
	/**
	 * 0 selects one pair of action buttons for indexes 3 and 4; any other value drops the left
	 * button and swaps the right one's texture.
	 */
	private int variant = 0;

	public TurretInfoPanel(org.andengine.e.a.b engine, org.andengine.c.c.d scene,
			List<Screen> group,
			TurretType turretType, int variant) {
		super(engine, scene, group);

		this.turretType = turretType;
		this.variant = variant;
	}

	@Override
	protected final void clearSprites() {
	}

	@Override
	protected final org.andengine.opengl.c.c.d getIcon(ResourceLoader res,
			int index) {
		int n;
		org.andengine.opengl.c.c.d region;
		// Index 0 is the large icon, 1 the left icon, 2 the body icon, 3 and 4 the left and right
		// buttons, as read by ActionPanel.populate.
		switch (index) {
		// For SHOTGUN_TURRET the three icon cases read entries 124, 139 and 125.
		case 0:
			// A null turretType makes this enum switch throw NullPointerException; unlisted types
			// fall back to texture 0.
			switch (this.turretType) {
			case GATLIN_TURRET:
				n = 122;
				break;
			case SHOTGUN_TURRET:
				n = 124;
				break;
			case FLAME_TURRET:
				n = 130;
				break;
			case ARMOR_TURRET:
				n = 126;
				break;
			case REBOUND_TURRET:
				n = 128;
				break;
			case MISSILE_TURRET:
				n = 132;
				break;
			case LASER_TURRET:
				n = 136;
				break;
			case EM_TURRET:
				n = 134;
				break;
			default:
				n = 0;
				break;
			}
			// Entries of res.textures are cast straight to the region type, so an entry of another
			// type throws ClassCastException here.
			region = (org.andengine.opengl.c.c.d) res.textures.get(n);
			break;
		case 1:
			// The same eight types as case 0, each with its own number; the default again reads
			// entry 0, so an unlisted type gets entry 0 for all three icons.
			switch (this.turretType) {
			case GATLIN_TURRET:
				n = 138;
				break;
			case SHOTGUN_TURRET:
				n = 139;
				break;
			case FLAME_TURRET:
				n = 142;
				break;
			case ARMOR_TURRET:
				n = 140;
				break;
			case REBOUND_TURRET:
				n = 141;
				break;
			case MISSILE_TURRET:
				n = 143;
				break;
			case LASER_TURRET:
				n = 145;
				break;
			case EM_TURRET:
				n = 144;
				break;
			default:
				n = 0;
				break;
			}
			region = (org.andengine.opengl.c.c.d) res.textures.get(n);
			break;
		case 2:
			switch (this.turretType) {
			case GATLIN_TURRET:
				n = 123;
				break;
			case SHOTGUN_TURRET:
				n = 125;
				break;
			case FLAME_TURRET:
				n = 131;
				break;
			case ARMOR_TURRET:
				n = 127;
				break;
			case REBOUND_TURRET:
				n = 129;
				break;
			case MISSILE_TURRET:
				n = 133;
				break;
			case LASER_TURRET:
				n = 137;
				break;
			case EM_TURRET:
				n = 135;
				break;
			default:
				n = 0;
				break;
			}
			region = (org.andengine.opengl.c.c.d) res.textures.get(n);
			break;
		case 3:
			// Only variant 0 gets a left button, because populate skips an index that returns
			// null.
			if (this.variant != 0)
				return null;
			region = (org.andengine.opengl.c.c.d) res.textures.get(146);
			break;
		case 4:
			// Variant 0 shares the right-button texture with BasicPanel and AdvancedPanel; other
			// variants use texture 147.
			if (this.variant == 0) {
				// Unlike the other cases this takes two casts: entry 103 must be an e, and what
				// its a(3) returns must be a d.
				region = (org.andengine.opengl.c.c.d) ((org.andengine.opengl.c.c.e) res.textures
						.get(103)).a(3);
			} else
				region = (org.andengine.opengl.c.c.d) res.textures.get(147);
			break;
		default:
			region = null;
		}

		return region;
	}
}
