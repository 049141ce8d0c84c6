package game.tankelite;

import java.util.HashMap;

/** 
* 
*Shotgun子弹对道具的伤害
*/
final class ShotgunPropDamageTable extends HashMap<Integer, Integer>
{
    ShotgunPropDamageTable(PropDamageTable table){
    	
        // Same values as GatlinPropDamageTable: 5, 10 and 2.
        put(0, 5);
        put(1, 10);
        put(2, 2);
        
    }
}
