/*
 * Polls the tank's shared fields from its own thread; pathing is set before planning so later
 * polls skip until setTarget clears it. The loop ends when disposed turns true or the sleep is
 * interrupted.
 */
package game.tankelite;

/**
 * The thread Tank.setTarget starts once. Until the tank is disposed it plans a path to its
 * target's cell whenever setTarget has cleared pathing, checking every 100 ms.
 */
final class PathFollowTask implements Runnable {
	private final Tank tank;

	PathFollowTask(Tank tank) {
		this.tank = tank;
	}

	@Override
	public final void run() {
		while (!this.tank.disposed) {
			// Read once, so the null check, alive check and getCell all use the same tank even if
			// target changes meanwhile.
			Tank target = this.tank.target;
			if (!this.tank.pathing && target != null && target.alive) {
				this.tank.pathing = true;
				int[] cell = target.getCell();
				this.tank.planPathTo(cell[0], cell[1]);
			}
			try {
				// A plain period: often enough for a moving target, rare enough not to spin.
				Thread.sleep(100);
			} catch (InterruptedException e) {
				return;
			}
		}
	}
}
