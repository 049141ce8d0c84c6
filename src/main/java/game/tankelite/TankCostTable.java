package game.tankelite;

import java.util.HashMap;

/** 
* 
* 坦克造价
*/
final class TankCostTable extends HashMap<TankType, Integer>
{
    /**
     * Damage falls as weight rises: light 6, medium 4, heavy 2.
     */
    TankCostTable(TankDamageTable table){
    	
        put(TankType.LIGHT_TANK, 6);//轻型坦克
        put(TankType.MEDIUM_TANK, 4);//中型坦克
        put(TankType.HEAVY_TANK, 2);//重型坦克
        
    }
}
