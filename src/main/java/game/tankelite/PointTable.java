/*
 * Fixed map from the keys 0, 1 and 2 to the values 20, 300 and 100.
 */
package game.tankelite;

import java.util.HashMap;

final class PointTable extends HashMap<Integer, Integer> {
    PointTable() {
        this.put(0, 20);
        this.put(1, 300);
        this.put(2, 100);
    }
}
