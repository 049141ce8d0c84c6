package game.tankelite;

import android.os.Handler;
import android.os.Message;

/**
 * The class represents the message handler.
 * 
 */
final class DiscardingMessageHandler
extends Handler {
	
	/**
	 * Ctor
	 * 
	 * @param pApplication The game application.
	 */
	DiscardingMessageHandler(GameApplication pApplication) {
	}

	/**
	 * Every incoming message is accepted and dropped with no effect.
	 */
	@Override 
	public final void handleMessage(Message msg){}
}
