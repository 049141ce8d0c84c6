/*
 * Maps the eight bullet types to their per-terrain damage maps. Each bullet builds its own copy as
 * damageTable, which onTileEntered and handleTileAt read by bullet type and then by tile terrain.
 */
package game.tankelite;

import java.util.HashMap;

final class BulletDamageTable extends HashMap<BulletType, HashMap<CellType, Integer>> {
    
    BulletDamageTable(Bullet t) {
        put(BulletType.GATLIN_BULLET, new GatlinDamageTable(this));
        put(BulletType.SHOTGUN_BULLET, new ShotgunDamageTable(this));
        put(BulletType.ARMOR_BULLET, new ArmorDamageTable(this));
        put(BulletType.REBOUND_BULLET, new ReboundDamageTable(this));
        put(BulletType.FLAME_BULLET, new FlameDamageTable(this));
        put(BulletType.MISSILE_BULLET, new MissileDamageTable(this));
        put(BulletType.EM_BULLET, new TerrainDefenseMap(this));
        put(BulletType.LASER_BULLET, new TerrainStrengthMap(this));
    }
}
