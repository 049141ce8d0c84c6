/*
 * Maps dialog and shop texture ids from TexturePathTable to packed Integer rectangles laid out
 * like ControlRegionTable, with rows starting at 0, 480, 576, 1116, 1268 and 1364. Row 480 begins
 * below 112, the 480-high entry, and row 1116 begins below 116, the 540-high entry.
 */
package game.tankelite;

import android.util.SparseArray;

final class DialogRegionTable 
extends SparseArray<Integer[]> {
	
	DialogRegionTable(GameResources resources) {
		// 102 spans 768 by 384 at the origin and, like 103, 108 and 110, carries two extra values
		// after the rectangle.
		this.put(102, new Integer[] {0, 0, 768, 384, 3, 8});
		this.put(112, new Integer[] {768, 0, 69, 480});
		// Content pieces stack by position: 125 sits 433 to the right of 123, and 129 at 1315 =
		// 837 + 478 follows the wider 127.
		this.put(123, new Integer[] {837, 0, 433, 95});
		this.put(125, new Integer[] {1270, 0, 433, 95});
		this.put(127, new Integer[] {837, 95, 478, 152});
		this.put(129, new Integer[] {1315, 95, 433, 152});
		this.put(131, new Integer[] {837, 247, 433, 152});
		this.put(133, new Integer[] {1270, 247, 448, 152});
		this.put(103, new Integer[] {0, 480, 960, 96, 1, 4});
		this.put(122, new Integer[] {960, 480, 310, 45});
		this.put(124, new Integer[] {1270, 480, 153, 45});
		this.put(126, new Integer[] {1423, 480, 153, 45});
		this.put(128, new Integer[] {1576, 480, 153, 45});
		this.put(130, new Integer[] {1729, 480, 258, 45});
		this.put(132, new Integer[] {960, 525, 258, 45});
		this.put(134, new Integer[] {1218, 525, 258, 45});
		this.put(136, new Integer[] {1476, 525, 153, 45});
		// 116 and 149 are both 960 by 540, the same size as ScreenSize.
		this.put(116, new Integer[] {0, 576, 960, 540});
		this.put(138, new Integer[] {960, 576, 148, 237});
		this.put(139, new Integer[] {1108, 576, 148, 204});
		this.put(140, new Integer[] {1256, 576, 148, 194});
		this.put(141, new Integer[] {1404, 576, 148, 211});
		this.put(142, new Integer[] {960, 813, 148, 270});
		this.put(143, new Integer[] {1108, 813, 148, 231});
		this.put(144, new Integer[] {1256, 813, 148, 240});
		this.put(145, new Integer[] {1404, 813, 148, 220});
		this.put(110, new Integer[] {0, 1116, 384, 128, 1, 3});
		this.put(115, new Integer[] {384, 1116, 287, 64});
		this.put(118, new Integer[] {671, 1116, 128, 120});
		this.put(121, new Integer[] {799, 1116, 414, 60});
		this.put(135, new Integer[] {1213, 1116, 477, 152});
		this.put(137, new Integer[] {1690, 1116, 346, 152});
		this.put(108, new Integer[] {0, 1268, 1000, 80, 1, 5});
		this.put(146, new Integer[] {1000, 1268, 240, 96});
		this.put(147, new Integer[] {1240, 1268, 240, 96});
		this.put(148, new Integer[] {1480, 1268, 480, 30});
		this.put(149, new Integer[] {0, 1364, 960, 540});
	}
}
