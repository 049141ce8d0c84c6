package game.tankelite;

import java.util.HashMap;

final class FlameDamageTable2 extends HashMap<TankType, Integer> {

    FlameDamageTable2(BulletDamageTable2 table) {
	// Values lie between the Gatlin and Armor tables.
	put(TankType.LIGHT_TANK, 15);
	put(TankType.MEDIUM_TANK, 10);
	put(TankType.HEAVY_TANK, 5);
    }
}
