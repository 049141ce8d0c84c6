package game.tankelite;

import java.util.HashMap;

/** 
*导弹弹对道具的伤害
*/
final class MissilePropDamageTable extends HashMap<Integer, Integer>
{
    MissilePropDamageTable(PropDamageTable table){
    	
        // Keys 0 and 1 map to 100; key 2 maps to 35.
        put(0, 100);
        put(1, 100);
        put(2, 35);
        
    }
}
