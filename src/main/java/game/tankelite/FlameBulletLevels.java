/*
 * One of the per-type maps in BulletLevelTable: keys 0, 1 and 2 map to 20, 10 and 2.
 */
package game.tankelite;

import java.util.HashMap;

/** 
* 
* 火焰弹等级
*/
final class FlameBulletLevels extends HashMap<Integer, Integer>
{
    FlameBulletLevels(BulletLevelTable bulletLevelTable){
    	
        put(0, 20);
        put(1, 10);
        put(2, 2);
        
    }
}
