/*
 * Thread that prepares its own looper, stores a LooperHandler in handler and blocks in the message
 * loop. The field stays null until run has set it.
 */
package game.tankelite;

import android.os.Handler;
import android.os.Looper;

public final class LooperThread extends Thread {

    protected LooperThread(Tank game) {
    }

    public Handler handler;

    @Override
    public final void run() {
        Looper.prepare();
        this.handler = new LooperHandler(this);
        Looper.loop();
    }
}
