package game.tankelite;

/**
 * A scene task that removes a tank and spawns an artillery shell in its place.
 */
final class GameStartTask implements Runnable
{
	/** A callback scene. */
	private Tank scene = null;
	
	/**
	 * Create a new task for the given tank.
	 * @param pScene A callback scene.
	 */
	GameStartTask(Tank pScene)
	{
		this.scene = pScene;
	}
	
	/**
	 * Entities are detached and cells unregistered before the shell spawns. The cast binds before
	 * the shift, so a width of 40.7 gives 40 << 1 = 80.
	 */
	@Override
	public final void run()
	{
		// Detach the tank's entities and clean up.
		this.scene.detachCamera();
		this.scene.unregisterCells();
		
		// Find out the tank's center.
		float[] center = this.scene.getCameraCenter();
		
		// Spawn an artillery shell twice the tank's width in size.
		new ArtilleryShell(this.scene.engine, this.scene.field, (int)center[0], (int)center[1], (int)this.scene.width << 1, (int)this.scene.width << 1, 12, 0);
		
		// Play sound 32.
		this.scene.sounds.playSound(32, false);
	}
}
