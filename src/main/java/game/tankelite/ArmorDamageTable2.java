package game.tankelite;

import java.util.HashMap;

final class ArmorDamageTable2 extends HashMap<TankType, Integer> {

    ArmorDamageTable2(BulletDamageTable2 table) {
	// The same 40/25/15 values appear in ReboundDamageTable2.
	put(TankType.LIGHT_TANK, 40);
	put(TankType.MEDIUM_TANK, 25);
	put(TankType.HEAVY_TANK, 15);
    }
}
