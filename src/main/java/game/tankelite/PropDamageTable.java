package game.tankelite;

import java.util.HashMap;

/** 
 * 子弹对道具的伤害表
 */
final class PropDamageTable extends HashMap<BulletType, HashMap<Integer, Integer>>
{
    /**
     * Per bullet type, damage by the prop variant 0, 1 and 2. A type not listed here returns
     * null from get.
     */
    PropDamageTable()
    {
        put(BulletType.GATLIN_BULLET, new GatlinPropDamageTable(this)); //Gatlin炮弹
        put(BulletType.SHOTGUN_BULLET, new ShotgunPropDamageTable(this)); //Shotgun炮弹
        put(BulletType.ARMOR_BULLET, new ArmorPropDamageTable(this)); //铠甲炮弹
        put(BulletType.FLAME_BULLET, new FlamePropDamageTable(this)); //火焰炮弹
        put(BulletType.REBOUND_BULLET, new ReboundPropDamageTable(this)); //反弹炮弹
        put(BulletType.MISSILE_BULLET, new MissilePropDamageTable(this)); //导弹
        put(BulletType.EM_BULLET, new EmPropDamageTable(this)); //电磁炮弹
        put(BulletType.LASER_BULLET, new LaserPropDamageTable(this)); //激光炮弹
    }
}
