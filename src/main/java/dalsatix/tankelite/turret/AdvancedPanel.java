/*
 * ActionPanel variant whose getIcon supplies texture 121 for index 0, texture 119 for index 1, and
 * tiles 2 and 3 of texture 103 for the two buttons. It differs from BasicPanel only at index 0,
 * and clearSprites has nothing to release.
 */
package dalsatix.tankelite.turret;

import java.util.List;

import game.tankelite.ResourceLoader;

public final class AdvancedPanel extends ActionPanel {
	public AdvancedPanel(org.andengine.e.a.b engine, org.andengine.c.c.d scene,
			List<Screen> group) {
		super(engine, scene, group);
	}

	@Override
	protected final void clearSprites() {
	}

	@Override
	protected final org.andengine.opengl.c.c.d getIcon(
			ResourceLoader res, int index) {
		org.andengine.opengl.c.c.d perd;
		switch (index) {
		case 0:
			perd = (org.andengine.opengl.c.c.d) res.textures.get(121);
			break;
		case 1:
			perd = (org.andengine.opengl.c.c.d) res.textures.get(119);
			break;
		case 3:
			perd = (org.andengine.opengl.c.c.d)((org.andengine.opengl.c.c.e)res.textures.get(103)).a(2);
			break;
		case 4:
			perd = (org.andengine.opengl.c.c.d)((org.andengine.opengl.c.c.e)res.textures.get(103)).a(3);
			break;
		// Index 2 and any other value fall here, so populate adds no sprite for icon 2.
		default:
			perd = null;
		}

		return perd;
	}
}
