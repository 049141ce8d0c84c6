/*
 * Builds a two-level map, bullet kind then chassis, giving an integer. Each of the eight bullet
 * kinds gets a row object built here, so no two kinds share a row and changing one leaves the
 * others alone.
 */
package game.tankelite;

import java.util.HashMap;

final class TankDamageTable extends
	HashMap<BulletType, HashMap<TankType, Integer>> {

    /**
     * Each listed BulletType gets a per-TankType row; the last three are TankPointsTable,
     * TankLevelTable and TankCostTable.
     */
    TankDamageTable(Bullet b) {
	put(BulletType.GATLIN_BULLET, new GatlinTankDamageTable(this));
	put(BulletType.SHOTGUN_BULLET, new ShotgunTankDamageTable(this));
	put(BulletType.ARMOR_BULLET, new ArmorTankDamageTable(this));
	put(BulletType.REBOUND_BULLET, new ReboundTankDamageTable(this));
	put(BulletType.FLAME_BULLET, new FlameTankDamageTable(this));
	put(BulletType.MISSILE_BULLET, new TankPointsTable(this));
	put(BulletType.EM_BULLET, new TankLevelTable(this));
	put(BulletType.LASER_BULLET, new TankCostTable(this));
    }
}
