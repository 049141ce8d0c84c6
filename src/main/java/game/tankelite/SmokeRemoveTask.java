/*
 * Runnable that detaches the camera of the SmokeEffect its SmokeTimerListener belongs to.
 */
package game.tankelite;

final class SmokeRemoveTask implements Runnable {
	
	private SmokeTimerListener timerListener = null;
	
	SmokeRemoveTask(SmokeTimerListener timerListener) {
		this.timerListener = timerListener;
	}

	@Override
	public void run() {
		timerListener.owner.detachCamera();
	}
}
