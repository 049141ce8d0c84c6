package game.tankelite;

import java.util.HashMap;

/** 
* 
* 激光对各型坦克的伤害
*/
final class LaserTankDamageTable extends HashMap<TankType, Integer>
{
    /**
     * Damage falls as weight rises: light 6, medium 4, heavy 2.
     */
    LaserTankDamageTable(TankDamageTable table){
    	
        put(TankType.LIGHT_TANK, 6);//轻型坦克
        put(TankType.MEDIUM_TANK, 4);//中型坦克
        put(TankType.HEAVY_TANK, 2);//重型坦克
        
    }
}
