package game.tankelite;

import java.util.HashMap;

/***
*激光炮弹对道具的伤害
*/
final class LaserPropDamageTable extends HashMap<Integer, Integer>
{
    LaserPropDamageTable(PropDamageTable table){
    	
        // Same as GatlinPropDamageTable except key 2, which is 4.
        put(0, 5);
        put(1, 10);
        put(2, 4);
        
    }
}
