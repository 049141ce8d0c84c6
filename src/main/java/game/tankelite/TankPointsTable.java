package game.tankelite;

import java.util.HashMap;

/** 
* 
* 坦克击败得分
*/
final class TankPointsTable extends HashMap<TankType, Integer>
{
    /**
     * Lighter tanks take more damage: light 100, medium 70, heavy 50.
     */
    TankPointsTable(TankDamageTable table){
    	
        put(TankType.LIGHT_TANK, 100);  //轻型坦克
        put(TankType.MEDIUM_TANK, 70);  //中型坦克
        put(TankType.HEAVY_TANK, 50);  //重型坦克
        
    }
}
