package game.tankelite;

import java.util.HashMap;

/** 
* 
*火焰弹对道具的伤害
*/
final class FlamePropDamageTable extends HashMap<Integer, Integer>
{
    FlamePropDamageTable(PropDamageTable table){
    	
        // Keys 0, 1 and 2 map to 20, 10 and 2.
        put(0, 20);
        put(1, 10);
        put(2, 2);
        
    }
}
