/*
 * Maps in-battle sprite ids from TexturePathTable to packed Integer rectangles in the same
 * four-or-six-value form as ControlRegionTable. Ids 3 to 62 are rolegfx textures. 120 is the one
 * uigfx texture whose region lives here, so its region is found in roleRegions, not in
 * controlRegions or dialogRegions.
 */
package game.tankelite;

import android.util.SparseArray;

final class RoleRegionTable 
extends SparseArray<Integer[]> {
	
	RoleRegionTable(GameResources resources) {
		this.put(8, new Integer[] {0, 0, 96, 10});
		this.put(9, new Integer[] {0, 10, 102, 16});
		this.put(11, new Integer[] {102, 0, 1246, 100, 1, 14});
		this.put(3, new Integer[] {0, 111, 36, 36});
		this.put(4, new Integer[] {36, 111, 57, 54});
		this.put(5, new Integer[] {93, 111, 69, 66});
		this.put(6, new Integer[] {162, 111, 48, 47});
		this.put(7, new Integer[] {210, 111, 64, 64});
		this.put(10, new Integer[] {274, 111, 96, 96});
		// The three chassis strips 12, 13 and 14 sit side by side at left 0, 384 and 768, each 384
		// wide, and 29 continues at 1152 = 768 + 384.
		this.put(12, new Integer[] {0, 211, 384, 96, 1, 4});
		this.put(13, new Integer[] {384, 211, 384, 96, 1, 4});
		this.put(14, new Integer[] {768, 211, 384, 96, 1, 4});
		this.put(29, new Integer[] {1152, 211, 800, 20, 1, 2});
		this.put(30, new Integer[] {1152, 231, 800, 8, 1, 2});
		this.put(23, new Integer[] {1152, 239, 10, 12});
		this.put(24, new Integer[] {1162, 239, 11, 11});
		this.put(25, new Integer[] {1173, 239, 10, 24});
		this.put(26, new Integer[] {1183, 239, 17, 12});
		this.put(31, new Integer[] {1200, 239, 6, 6});
		this.put(32, new Integer[] {1206, 239, 6, 6});
		this.put(33, new Integer[] {1212, 239, 32, 7});
		this.put(34, new Integer[] {1244, 239, 32, 7});
		this.put(35, new Integer[] {1276, 239, 32, 32});
		this.put(36, new Integer[] {1308, 239, 32, 32});
		this.put(37, new Integer[] {1340, 239, 32, 32});
		this.put(38, new Integer[] {1372, 239, 64, 64});
		this.put(39, new Integer[] {1436, 239, 32, 32});
		this.put(41, new Integer[] {1468, 239, 48, 41});
		this.put(40, new Integer[] {1516, 239, 64, 60});
		this.put(60, new Integer[] {1580, 239, 84, 21, 1, 4});
		this.put(15, new Integer[] {0, 339, 232, 111, 1, 4});
		this.put(16, new Integer[] {232, 339, 232, 101, 1, 4});
		this.put(17, new Integer[] {464, 339, 232, 105, 1, 4});
		this.put(18, new Integer[] {696, 339, 232, 100, 1, 4});
		// 19 to 22 carry trailing values 1 and 1, unlike the 1 and 4 of turrets 15 to 18, so the
		// extra values differ between turrets.
		this.put(19, new Integer[] {928, 339, 68, 85, 1, 1});
		this.put(20, new Integer[] {996, 339, 68, 65, 1, 1});
		this.put(21, new Integer[] {1064, 339, 58, 103, 1, 1});
		this.put(22, new Integer[] {1122, 339, 58, 91, 1, 1});
		this.put(27, new Integer[] {1180, 339, 288, 96, 1, 3});
		this.put(28, new Integer[] {1468, 339, 90, 75, 1, 3});
		this.put(59, new Integer[] {1558, 339, 128, 128});
		this.put(58, new Integer[] {1686, 339, 96, 96});
		this.put(62, new Integer[] {0, 467, 768, 96, 1, 8});
		this.put(61, new Integer[] {768, 467, 96, 96});
		this.put(120, new Integer[] {864, 467, 414, 60});
		// Prints a fixed line each time a table is built; the literals join with no separator,
		// giving "picFileArray_Role:px=864py=467".
		System.out.println("picFileArray_Role:px="
		+ 864+"py=" + "467");
	}
}
