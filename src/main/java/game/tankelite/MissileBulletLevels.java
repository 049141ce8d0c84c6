/*
 * One of the per-type maps in BulletLevelTable: keys 0, 1 and 2 map to 100, 100 and 35.
 */
package game.tankelite;

import java.util.HashMap;

/** 
*导弹弹等级
*/
final class MissileBulletLevels extends HashMap<Integer, Integer>
{
    MissileBulletLevels(BulletLevelTable bulletLevelTable){
    	
        put(0, 100);
        put(1, 100);
        put(2, 35);
        
    }
}
