/*
 * One of the per-type maps in BulletLevelTable: keys 0, 1 and 2 map to 100, 100 and 20.
 */
package game.tankelite;

import java.util.HashMap;

/** 
* 
* 铠甲弹等级
*/
final class ArmorBulletLevels extends HashMap<Integer, Integer>
{
    ArmorBulletLevels(BulletLevelTable bulletLevelTable){
    	
        put(0, 100);
        put(1, 100);
        put(2, 20);
        
    }
}
