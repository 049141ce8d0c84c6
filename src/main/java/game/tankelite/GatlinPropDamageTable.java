package game.tankelite;

import java.util.HashMap;

/**
* 
*Gatlin子弹对道具的伤害
*/
final class GatlinPropDamageTable extends HashMap<Integer, Integer>
{
    GatlinPropDamageTable(PropDamageTable table){
    	
        // Keys 0, 1 and 2 map to 5, 10 and 2.
        put(0, 5);
        put(1, 10);
        put(2, 2);
        
    }
}
