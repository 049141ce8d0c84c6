package game.tankelite;

/**
 * LaserBeamUpdater hands this to the bullet's engine once the shot is over.
 */
final class ShotEndRunnable implements Runnable {

    ShotEndRunnable(LaserBeamUpdater updater) {
	trace = updater;
    }

    private LaserBeamUpdater trace;

    @Override
    public final void run() {
	trace.bullet.destroy();
    }
}
