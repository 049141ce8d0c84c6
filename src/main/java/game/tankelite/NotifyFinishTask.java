/*
 * Runnable that TankUpdateHandler posts through scene.engine; run detaches the shell's camera,
 * then calls turretType.onComplete when one is set.
 */
package game.tankelite;

final class NotifyFinishTask implements Runnable {
	
	/**
	 * Parent handler
	 */
	private TankUpdateHandler parent;
	
	/**
	 * Ctor
	 * 
	 * @param parent The related handler
	 */
	NotifyFinishTask(TankUpdateHandler parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		this.parent.scene.detachCamera();
		if (this.parent.scene.turretType != null)
			this.parent.scene.turretType.onComplete();
	}
}
