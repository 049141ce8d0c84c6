package game.tankelite;

import java.util.HashMap;

/** 
* 
* 导弹对各型坦克的伤害
*/
final class MissileTankDamageTable extends HashMap<TankType, Integer>
{
    /**
     * Lighter tanks take more damage: light 100, medium 70, heavy 50.
     */
    MissileTankDamageTable(TankDamageTable table){
    	
        put(TankType.LIGHT_TANK, 100);  //轻型坦克
        put(TankType.MEDIUM_TANK, 70);  //中型坦克
        put(TankType.HEAVY_TANK, 50);  //重型坦克
        
    }
}
