/*
 * Builds a TextureData for each region table under ids 161, 162 and 163, so the GameResources
 * region fields must be set first.
 */
package game.tankelite;

import android.util.SparseArray;

final class TurretSpriteTable 
extends SparseArray<TextureData> {
	
	TurretSpriteTable(GameResources resources) {
		this.put(161, new TextureData(resources, 
				resources.controlRegions));
		this.put(162, new TextureData(resources, 
				resources.dialogRegions));
		this.put(163, new TextureData(resources, 
				resources.roleRegions));
	}
}
