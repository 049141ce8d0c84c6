/*
 * Holds three fixed stat triples keyed by chassis; get returns the stored array itself, so
 * changing an element changes every later read.
 */
package game.tankelite;

import java.util.HashMap;

/**
 * Chassis stats as Tank reads them: { health, move speed in px/s, range in tiles }.
 */
final class TankPriceTable extends HashMap<TankType, Integer[]> {
	TankPriceTable() {
		// Medium takes the bases Tank's and PickupHandler's comments name (health 100, speed 100,
		// range 4); light trades a fifth of its health for speed, heavy the reverse.
		put(TankType.LIGHT_TANK, new Integer[] { 80, 120, 4 });
		put(TankType.MEDIUM_TANK, new Integer[] { 100, 100, 4 });
		put(TankType.HEAVY_TANK, new Integer[] { 120, 80, 4 });
	}
}
