package game.tankelite;

import java.util.HashMap;

/** 
* 
* 电磁炮对各型坦克的伤害
*/
final class EmTankDamageTable extends HashMap<TankType, Integer>
{
    /**
     * Damage falls as weight rises: light 3, medium 2, heavy 1.
     */
    EmTankDamageTable(TankDamageTable table){
    	
        put(TankType.LIGHT_TANK, 3);//轻型坦克
        put(TankType.MEDIUM_TANK, 2);//中型坦克
        put(TankType.HEAVY_TANK, 1);//重型坦克
        
    }
}
