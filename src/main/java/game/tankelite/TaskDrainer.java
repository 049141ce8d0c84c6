package game.tankelite;

/**
 * A scene task that destroys all projectiles.
 */
final class TaskDrainer implements Runnable
{
	/** The parent scene. */
	private Tank scene = null;
	
	/**
	 * Create a new scene task to destroy all projectiles.
	 * @param pScene The parent scene.
	 */
	TaskDrainer(Tank pScene)
	{
		this.scene = pScene;
	}
	
	/**
	 * Destroy all projectiles.
	 */
	@Override
	public final void run()
	{
		// Ends only when destroy() takes the projectile out of projectiles; index 0 is always the
		// next one left.
		while (this.scene.projectiles.isEmpty() == false)
			this.scene.projectiles.get(0).destroy();
	}
}
