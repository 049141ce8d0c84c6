/*
 * Maps UI texture ids from TexturePathTable to packed rectangles of four or six Integers. The
 * first four read as left, top, width and height. Along a row each left equals the previous left
 * plus width, e.g. 82 starts at 160 = 0 + 160. A new row starts below the tallest entry of the
 * last one, e.g. y 160 after two 160-high entries.
 */
package game.tankelite;

import android.util.SparseArray;

final class ControlRegionTable 
extends SparseArray<Integer[]> {
	
	ControlRegionTable(GameResources resources) {
		this.put(80, new Integer[] {0, 0, 160, 160});
		this.put(82, new Integer[] {160, 0, 160, 160});
		this.put(81, new Integer[] {320, 0, 64, 64});
		// Entries with six values, such as 83 and 84, carry two more Integers, so a reader must
		// check the length before indexing past 3.
		this.put(83, new Integer[] {384, 0, 120, 50, 1, 2});
		this.put(84, new Integer[] {384, 50, 90, 50, 1, 2});
		this.put(88, new Integer[] {504, 0, 128, 128});
		this.put(90, new Integer[] {632, 0, 23, 93});
		this.put(89, new Integer[] {655, 0, 240, 36});
		this.put(91, new Integer[] {655, 36, 244, 36});
		this.put(92, new Integer[] {655, 72, 229, 21});
		this.put(93, new Integer[] {655, 93, 49, 14});
		this.put(98, new Integer[] {900, 0, 69, 59});

		this.put(85, new Integer[] {0, 160, 1024, 128, 1, 8});
		this.put(86, new Integer[] {0, 288, 1024, 128, 1, 8});
		this.put(87, new Integer[] {0, 416, 1024, 128, 1, 8});
		this.put(94, new Integer[] {0, 544, 480, 96, 1, 5});
		this.put(104, new Integer[] {480, 544, 128, 128});
		this.put(105, new Integer[] {608, 544, 397, 128});
		this.put(95, new Integer[] {0, 672, 640, 64, 1, 10});
		this.put(113, new Integer[] {640, 672, 347, 69});
		this.put(99, new Integer[] {0, 741, 770, 96, 1, 11});
		this.put(107, new Integer[] {770, 741, 66, 88});
		this.put(97, new Integer[] {0, 837, 960, 96, 1, 4});
		this.put(109, new Integer[] {960, 837, 32, 32});
		this.put(119, new Integer[] {992, 837, 145, 127});
		this.put(117, new Integer[] {0, 933, 960, 70, 1, 4});
		this.put(100, new Integer[] {0, 1003, 480, 120, 1, 4});
		this.put(101, new Integer[] {480, 1003, 480, 120, 1, 4});
		this.put(111, new Integer[] {960, 1003, 57, 16});
		this.put(114, new Integer[] {960, 1019, 64, 32});
		System.out.println("picFileArray_UI_0=" 
		+ 960 + "py=" + "1003");
	}
}
