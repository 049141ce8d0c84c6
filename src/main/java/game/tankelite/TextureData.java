/*
 * Keeps one region table and derives the atlas size from the farthest right and bottom edges:
 * regions {0, 0, 64, 32} and {64, 0, 32, 48} give 96 by 48. An empty table leaves both at 0.
 */
package game.tankelite;

import android.util.SparseArray;

final class TextureData {
	
	/**
	 * One atlas: the regions of one region table by image id, and the atlas size.
	 */
	SparseArray<Integer[]> frames = null;
	
	int textureWidth = 0;
	
	int textureHeight = 0;
	
	TextureData(GameResources resources, SparseArray<Integer[]> frames) {
		this.frames = frames;
		// The code gives no atlas size: the smallest that holds every {x, y, w, h} region is taken.
		for (int i = 0; i < frames.size(); i++) {
			Integer[] values = frames.valueAt(i);
			this.textureWidth = Math.max(this.textureWidth, values[0] + values[2]);
			this.textureHeight = Math.max(this.textureHeight, values[1] + values[3]);
		}
	}
}
