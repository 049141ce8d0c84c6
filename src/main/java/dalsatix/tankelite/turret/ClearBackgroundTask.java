/*
 * Runnable that calls r() and then q() on its owner's background; LoadingSpinner.stopSpinner
 * passes it to the activity's a method.
 */
package dalsatix.tankelite.turret;

final class ClearBackgroundTask implements Runnable {
    private LoadingSpinner owner;
    ClearBackgroundTask(LoadingSpinner theOwner) {
        owner = theOwner;
    }

    @Override
    public final void run() {
        owner.background.r();
        owner.background.q();
    }
}
