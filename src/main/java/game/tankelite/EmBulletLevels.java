/*
 * One of the per-type maps in BulletLevelTable: keys 0, 1 and 2 map to 2, 4 and 1.
 */
package game.tankelite;

import java.util.HashMap;

/***
*电磁炮等级
*/
final class EmBulletLevels extends HashMap<Integer, Integer>
{
    EmBulletLevels(BulletLevelTable bulletLevelTable){
    	
        put(0, 2);
        put(1, 4);
        put(2, 1);
        
    }
}
