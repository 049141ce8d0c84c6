package game.tankelite;

import java.util.HashMap;

final class BulletDamageTable2 extends
	HashMap<BulletType, HashMap<TankType, Integer>> {

    /**
     * Each listed BulletType gets a per-TankType row. The last three rows use TankPointsTable,
     * TankLevelTable and TankCostTable.
     */
    BulletDamageTable2(Bullet b) {
	put(BulletType.GATLIN_BULLET, new GatlinDamageTable2(this));
	put(BulletType.SHOTGUN_BULLET, new ShotgunDamageTable2(this));
	put(BulletType.ARMOR_BULLET, new ArmorDamageTable2(this));
	put(BulletType.REBOUND_BULLET, new ReboundDamageTable2(this));
	put(BulletType.FLAME_BULLET, new FlameDamageTable2(this));
	put(BulletType.MISSILE_BULLET, new TankPointsTable(this));
	put(BulletType.EM_BULLET, new TankLevelTable(this));
	put(BulletType.LASER_BULLET, new TankCostTable(this));
    }
}
