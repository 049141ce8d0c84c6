package game.tankelite;

/**
 * The step cost of Tank.recomputePath: nothing, as in findPath.
 */
final class NullCostFunction extends ZeroCostFunction {
	NullCostFunction(Tank tank) {
		super(tank);
	}
}
