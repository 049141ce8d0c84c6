package game.tankelite;

import java.util.HashMap;

final class ReboundDamageTable2 extends HashMap<TankType, Integer> {

    ReboundDamageTable2(BulletDamageTable2 table) {
	// The same values as ArmorDamageTable2: light 40, medium 25, heavy 15.
	put(TankType.LIGHT_TANK, 40);
	put(TankType.MEDIUM_TANK, 25);
	put(TankType.HEAVY_TANK, 15);
    }
}
