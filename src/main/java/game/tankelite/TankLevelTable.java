package game.tankelite;

import java.util.HashMap;

/** 
* 
* 坦克等级
*/
final class TankLevelTable extends HashMap<TankType, Integer>
{
    /**
     * Damage falls as weight rises: light 3, medium 2, heavy 1.
     */
    TankLevelTable(TankDamageTable table){
    	
        put(TankType.LIGHT_TANK, 3);//轻型坦克
        put(TankType.MEDIUM_TANK, 2);//中型坦克
        put(TankType.HEAVY_TANK, 1);//重型坦克
        
    }
}
