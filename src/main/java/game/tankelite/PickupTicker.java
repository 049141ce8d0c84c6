/*
 * Calls tick on each pickup collected in one AiTank.followPath frame, in list order.
 */
package game.tankelite;

import java.util.List;

final class PickupTicker implements Runnable {

	private final List items;

	PickupTicker(AiTank tank, List pickups) {
		this.items = pickups;
	}
	
	@Override
	public final void run() {
		for (int i = 0; i < this.items.size(); ++i) {
			((Turret)this.items.get(i)).tick();
		}
	}
	
}
