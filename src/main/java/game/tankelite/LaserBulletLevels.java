/*
 * One of the per-type maps in BulletLevelTable: keys 0, 1 and 2 map to 5, 10 and 4.
 */
package game.tankelite;

import java.util.HashMap;

/***
*激光炮弹等级
*/
final class LaserBulletLevels extends HashMap<Integer, Integer>
{
    LaserBulletLevels(BulletLevelTable bulletLevelTable){
    	
        put(0, 5);
        put(1, 10);
        put(2, 4);
        
    }
}
