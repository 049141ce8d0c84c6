package game.tankelite;

import org.andengine.c.e.a_2;
import org.andengine.c.e.b_2;

/**
 * Drives an ArtilleryShell from its sprite's frame callbacks; what happens depends on
 * scene.damageRadiusType being 0, 1 or 2.
 */
final class TankUpdateHandler
implements b_2 {
	
	/**
	 * The related shell
	 */
	final ArtilleryShell scene;
	
	/**
	 * Ctor
	 * 
	 * @param scene The related shell
	 */
	TankUpdateHandler(ArtilleryShell scene) {
		this.scene = scene;
	}

	@Override
	public void a(a_2 pAnimatedSprite) {
		// Detaching and notifying are passed to engine.a as a NotifyFinishTask rather than run
		// here.
		this.scene.engine.a(
				new NotifyFinishTask(this));
	}

	@Override
	public void a(a_2 pAnimatedSprite, int pFrameIndex) {
		
		// For types 1 and 2, target.f gets a value that rises by 0.07 per frame up to half of J()
		// and then falls back. With J() 20, frames 5 and 15 both give 1.35.
		if(this.scene.damageRadiusType == 1 
				|| this.scene.damageRadiusType == 2) {
			if(pFrameIndex < (int)(pAnimatedSprite.J()* 0.5f)) {
				this.scene.target.f(pFrameIndex* 0.07f + 1.0f);
			}
			else {
				this.scene.target.f((pAnimatedSprite.J()-
						pFrameIndex)* 0.07f + 1.0f);
			}
		}
		// This runs only on frame (int)(J()*0.2), e.g. frame 4 of 20.
		if(this.scene.damageRadiusType == 2 && 
				pFrameIndex == (int)(pAnimatedSprite.J()* 0.2f)) { //flame instant damage
			this.scene.applyBlastDamage();
		}
		// On frame (int)(J()*0.8), e.g. 16 of 20, a half-size TankSprite is spawned at the shell
		// position and the level is marked for a scene update.
		if((this.scene.damageRadiusType == 0 || this.scene.damageRadiusType == 2) && 
		pFrameIndex == (int)(pAnimatedSprite.J()* 0.8f)) {
			int px = (int)this.scene.camera.j();
			int py = (int)this.scene.camera.k();
			new TankSprite(this.scene.engine, this.scene.tiles, 
					px, py, (int)this.scene.width/2, 
					(int)this.scene.height/2, this.scene.textureRegion, 7);
			this.scene.level.running = true;
		}
	}
}
