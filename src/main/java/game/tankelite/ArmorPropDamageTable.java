package game.tankelite;

import java.util.HashMap;

/** 
* 
*铠甲弹对道具的伤害
*/
final class ArmorPropDamageTable extends HashMap<Integer, Integer>
{
    ArmorPropDamageTable(PropDamageTable table){
    	
        // Keys 0 and 1 both map to 100; key 2 maps to 20.
        put(0, 100);
        put(1, 100);
        put(2, 20);
        
    }
}
