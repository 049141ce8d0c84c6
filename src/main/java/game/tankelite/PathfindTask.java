/*
 * Plans to the reachable cell, within the owner's projectile range, with the largest squared
 * distance to the target's cell; only a strictly larger distance replaces the best, so ties keep
 * the first found. With no points nothing is planned, but pathPending is still cleared.
 */
package game.tankelite;

import android.graphics.Point;

import java.util.List;

/**
 * Posted by Tank.requestPath when a tank breaks off (EnemyTank at a third of its health): plans a
 * path to the cell within its range that lies farthest from the tank it flees, then lets
 * requestPath post again.
 */
final class PathfindTask implements Runnable {
	private final Tank owner;
	private final Tank target;

	PathfindTask(Tank owner, Tank target) {
		this.owner = owner;
		this.target = target;
	}

	@Override
	public final void run() {
		int[] from = this.owner.getCell();
		int[] away = this.target.getCell();
		List<Point> points = this.owner.findReachablePoints(from[0], from[1], this.owner.getProjectileRange());
		Point best = null;
		// Starting at -1 lets even the target's own cell, at distance 0, be chosen when it is the
		// only point.
		int bestDistance = -1;
		for (int i = 0; i < points.size(); i++) {
			Point p = points.get(i);
			int dx = p.x - away[0], dy = p.y - away[1];
			if (dx * dx + dy * dy > bestDistance) {
				bestDistance = dx * dx + dy * dy;
				best = p;
			}
		}
		if (best != null)
			this.owner.planPathTo(best.x, best.y);
		this.owner.pathPending = false;
	}
}
