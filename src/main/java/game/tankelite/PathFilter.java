package game.tankelite;

/**
 * The blocker for Tank.findReachablePoints: every blocking cell, no target exempt.
 */
final class PathFilter extends BlockerPathFilter {
	PathFilter(Tank tank) {
		super(tank, null);
	}
}
