package dalsatix.tankelite.turret;

final class SpinnerTask implements Runnable {
    private int index = 0;
    private LoadingSpinner owner = null;
    SpinnerTask(LoadingSpinner theOwner) {
        owner = theOwner;
        index = 0;
    }
    @Override
    public final void run() {
        // Once spinning is false the task neither acts nor reschedules, ending the chain.
        if (owner.spinning) {
            // Show the nth dot
            owner.dots[index].a(true);

            // Restart the fade of the nth dot
            owner.arcs[index].c();
            // index survives a stop, so a restart resumes at the next dot rather than dot 0.
            index = (index + 1) % 16;

            // Schedule the next run
                owner.handler.postDelayed(owner.spinTask,
                (long) (owner.interval * 1000));
        }
    }
}
