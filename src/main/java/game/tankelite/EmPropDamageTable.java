package game.tankelite;

import java.util.HashMap;

/***
*电磁炮对道具的伤害
*/
final class EmPropDamageTable extends HashMap<Integer, Integer>
{
    EmPropDamageTable(PropDamageTable table){
    	
        // The lowest values of all the tables: 2, 4 and 1.
        put(0, 2);
        put(1, 4);
        put(2, 1);
        
    }
}
