/*
 * Posted by AiTank.changeTurret to rebuild the turret sprite for the tank's current turret type.
 * It detaches the old turretSprite through camera.c, then builds a new one from a per-type theme
 * texture. Each case scales turretHeight from the tank width by a per-type factor and derives
 * turretWidth from the region's e() / d() ratio. It centres the sprite horizontally with turretX,
 * raises it by a per-type fraction of turretWidth, and passes c half of turretHeight with a
 * per-type fraction of turretWidth. After the switch, the sprite is attached with camera.b and
 * given a(1), and camera.s() is called.
 */
package game.tankelite;

import org.andengine.opengl.c.c.e;

// 按炮塔类型重建炮塔精灵
final class TurretSpriteRefresher implements Runnable {

	private AiTank tank = null;

	TurretSpriteRefresher(AiTank tank) {

        this.tank = tank;
    }

	@Override
    public final void run() {
        
		// 移除旧的炮塔精灵
        this.tank.camera.c(this.tank.turretSprite);
        
        switch (this.tank.turret) {
        	
	        // Example with tank width 100 and region ratio 2: turretHeight 60, turretWidth 120,
	        // turretX 20, turretY −36, and c gets (30, 76.8).
	        case GATLIN_TURRET:
	        	{
		            e turretRegion = (e)this.tank.theme.textures.get(15);
		            float turretHeight = this.tank.width * 0.6f;
		            float turretWidth = turretHeight * (turretRegion.e() / turretRegion.d());
		            float turretX = (this.tank.width - turretHeight) / 2.0f;
		            float turretY = -turretWidth * 0.3f;
		            
		            this.tank.turretSprite = new org.andengine.c.e.a_2(turretX, turretY, turretHeight, turretWidth, turretRegion, this.tank.engine.g());
		            this.tank.turretSprite.c(turretHeight / 2.0f, turretWidth * 0.64f);
	        	}
	            break;
	            
	        // Same example: 60 and 120, turretX 20, turretY −27.6, and c gets (30, 72).
	        case SHOTGUN_TURRET:
	        	{
		            e turretRegion = (e)this.tank.theme.textures.get(16);
		            float turretHeight = this.tank.width * 0.6f;
		            float turretWidth = turretHeight * (turretRegion.e() / turretRegion.d());
		            float turretX = (this.tank.width - turretHeight) / 2.0f;
		            float turretY = -turretWidth * 0.23f;
		            
		            this.tank.turretSprite = new org.andengine.c.e.a_2(turretX, turretY, turretHeight, turretWidth, turretRegion, this.tank.engine.g());
		            this.tank.turretSprite.c(turretHeight / 2.0f, turretWidth * 0.6f);
	        	}
	            break;
	            
	        // Same example: turretHeight 95, turretWidth 190, turretX 2.5, turretY −66.5, and c
	        // gets (47.5, 123.5).
	        case FLAME_TURRET:
	        	{
		            e turretRegion = (e)this.tank.theme.textures.get(19);
		            float turretHeight = this.tank.width * 0.95f;
		            float turretWidth = turretHeight * (turretRegion.e() / turretRegion.d());
		            float turretX = (this.tank.width - turretHeight) / 2.0f;
		            float turretY = -turretWidth * 0.35f;
		            
		            this.tank.turretSprite = new org.andengine.c.e.a_2(turretX, turretY, turretHeight, turretWidth, turretRegion, this.tank.engine.g());
		            this.tank.turretSprite.c(turretHeight / 2.0f, turretWidth * 0.65f);
	        	}
	            break;
	            
	        // Same example: 70 and 140, turretX 15, turretY −56, and c gets (35, 93.8).
	        case ARMOR_TURRET:
	        	{
		            e turretRegion = (e)this.tank.theme.textures.get(17);
		            float turretHeight = this.tank.width * 0.7f;
		            float turretWidth = turretHeight * (turretRegion.e() / turretRegion.d());
		            float turretX = (this.tank.width - turretHeight) / 2.0f;
		            float turretY = -turretWidth * 0.4f;
		            
		            this.tank.turretSprite = new org.andengine.c.e.a_2(turretX, turretY, turretHeight, turretWidth, turretRegion, this.tank.engine.g());
		            this.tank.turretSprite.c(turretHeight / 2.0f, turretWidth * 0.67f);
	        	}
	            break;
	            
	        // Same sizes as ARMOR_TURRET with a smaller lift: turretY −51.8, and c gets (35,
	        // 93.8).
	        case REBOUND_TURRET:
	        	{
		            e turretRegion = (e)this.tank.theme.textures.get(18);
		            float turretHeight = this.tank.width * 0.7f;
		            float turretWidth = turretHeight * (turretRegion.e() / turretRegion.d());
		            float turretX = (this.tank.width - turretHeight) / 2.0f;
		            float turretY = -turretWidth * 0.37f;
		            
		            this.tank.turretSprite = new org.andengine.c.e.a_2(turretX, turretY, turretHeight, turretWidth, turretRegion, this.tank.engine.g());
		            this.tank.turretSprite.c(turretHeight / 2.0f, turretWidth * 0.67f);
	        	}
	            break;
	            
	        // Same example: 80 and 160, turretX 10, turretY −12.8, and c gets (40, 86.4).
	        case MISSILE_TURRET:
	        	{
		            e turretRegion = (e)this.tank.theme.textures.get(20);
		            float turretHeight = this.tank.width * 0.8f;
		            float turretWidth = turretHeight * (turretRegion.e() / turretRegion.d());
		            float turretX = (this.tank.width - turretHeight) / 2.0f;
		            float turretY = -turretWidth * 0.08f;
		            
		            this.tank.turretSprite = new org.andengine.c.e.a_2(turretX, turretY, turretHeight, turretWidth, turretRegion, this.tank.engine.g());
		            this.tank.turretSprite.c(turretHeight / 2.0f, turretWidth * 0.54f);
	        	}
	            break;
	            
	        // Same example: 60 and 120, turretX 20, turretY −25.2, and c gets (30, 73.2).
	        case LASER_TURRET:
	        	{
		            e turretRegion = (e)this.tank.theme.textures.get(22);
		            float turretHeight = this.tank.width * 0.6f;
		            float turretWidth = turretHeight * (turretRegion.e() / turretRegion.d());
		            float turretX = (this.tank.width - turretHeight) / 2.0f;
		            float turretY = -turretWidth * 0.21f;
		            
		            this.tank.turretSprite = new org.andengine.c.e.a_2(turretX, turretY, turretHeight, turretWidth, turretRegion, this.tank.engine.g());
		            this.tank.turretSprite.c(turretHeight / 2.0f, turretWidth * 0.61f);
	        	}
	            break;
	            
	        // Same example: 60 and 120, turretX 20, turretY −36, and c gets (30, 79.2).
	        case EM_TURRET:
	        	{
		            e turretRegion = (e)this.tank.theme.textures.get(21);
		            float turretHeight = this.tank.width * 0.6f;
		            float turretWidth = turretHeight * (turretRegion.e() / turretRegion.d());
		            float turretX = (this.tank.width - turretHeight) / 2.0f;
		            float turretY = -turretWidth * 0.3f;
		            
		            this.tank.turretSprite = new org.andengine.c.e.a_2(turretX, turretY, turretHeight, turretWidth, turretRegion, this.tank.engine.g());
		            this.tank.turretSprite.c(turretHeight / 2.0f, turretWidth * 0.66f);
	        	}
	            break;
	            
	        // Any other type keeps the previous turretSprite object, which the lines below attach
	        // again.
	        default:
	            break;
        }
        
        this.tank.camera.b(this.tank.turretSprite);
        this.tank.turretSprite.a(1);
        
        this.tank.camera.s();
	}
	
}
