/*
 * One of the per-type maps in BulletLevelTable: keys 0, 1 and 2 map to 5, 10 and 2.
 */
package game.tankelite;

import java.util.HashMap;

/** 
* 
* Shotgun子弹等级
*/
final class ShotgunBulletLevels extends HashMap<Integer, Integer>
{
    ShotgunBulletLevels(BulletLevelTable bulletLevelTable){
    	
        put(0, 5);
        put(1, 10);
        put(2, 2);
        
    }
}
