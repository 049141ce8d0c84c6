/*
 * Runnable that takes the listener's owner out of that owner's pickups and then disposes of it.
 */
package game.tankelite;

final class ItemRemover implements Runnable {

    private StateListener listener;

    ItemRemover(StateListener owner) {
        this.listener = owner;
    }

    @Override
    public final void run() {
        this.listener.owner.pickups.remove(this.listener.owner);
        this.listener.owner.dispose();
    }
}
