package game.tankelite;

import java.util.HashMap;

/** 
 * 子弹等级表
 */
final class BulletLevelTable extends HashMap<BulletType, HashMap<Integer, Integer>>
{
    /**
     * Per bullet type, damage by the prop variant 0, 1 and 2. A type not listed here returns
     * null from get.
     */
    BulletLevelTable()
    {
        put(BulletType.GATLIN_BULLET, new GatlinBulletLevels(this)); //Gatlin炮弹
        put(BulletType.SHOTGUN_BULLET, new ShotgunBulletLevels(this)); //Shotgun炮弹
        put(BulletType.ARMOR_BULLET, new ArmorBulletLevels(this)); //铠甲炮弹
        put(BulletType.FLAME_BULLET, new FlameBulletLevels(this)); //火焰炮弹
        put(BulletType.REBOUND_BULLET, new ReboundBulletLevels(this)); //反弹炮弹
        put(BulletType.MISSILE_BULLET, new MissileBulletLevels(this)); //导弹
        put(BulletType.EM_BULLET, new EmBulletLevels(this)); //电磁炮弹
        put(BulletType.LASER_BULLET, new LaserBulletLevels(this)); //激光炮弹
    }
}
