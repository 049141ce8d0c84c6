/*
 * Handler for the thread that creates it; it ignores every message it receives.
 */
package game.tankelite;

import android.os.Handler;
import android.os.Message;

final class LooperHandler extends Handler {

    LooperHandler(LooperThread parent) {
    }

    @Override
    public final void handleMessage(Message msg) {
    }
}
