package game.tankelite;

/**
 * The blocker for Tank.recomputePath: every blocking cell, no target exempt.
 */
final class BlockerFilter extends BlockerPathFilter {
	BlockerFilter(Tank tank) {
		super(tank, null);
	}
}
