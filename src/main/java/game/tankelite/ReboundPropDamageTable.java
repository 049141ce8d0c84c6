package game.tankelite;

import java.util.HashMap;

/** 
* 
*反弹弹对道具的伤害
*/
final class ReboundPropDamageTable extends HashMap<Integer, Integer>
{
    ReboundPropDamageTable(PropDamageTable table){
    	
        // Same as ArmorPropDamageTable except key 2, which is 10.
        put(0, 100);
        put(1, 100);
        put(2, 10);
        
    }
}
