package game.tankelite;

/**
 * ShotTraceUpdater2 hands this to the bullet's engine once the shot is over.
 */
final class ShotEndRunnable implements Runnable {

    ShotEndRunnable(ShotTraceUpdater2 updater) {
	trace = updater;
    }

    private ShotTraceUpdater2 trace;

    @Override
    public final void run() {
	trace.battle.destroy();
    }
}
