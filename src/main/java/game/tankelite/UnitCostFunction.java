/*
 * Gives every step of a path search between two cells the same cost of one.
 */
package game.tankelite;

/**
 * Every step costs one, so Tank.findReachablePoints' depth (its range over the tile width)
 * counts tiles.
 */
final class UnitCostFunction implements org.andengine.f.b.b.a_2<GameField> {
	UnitCostFunction(Tank tank) {
	}

	@Override
	public final float a(org.andengine.f.b.b.b<GameField> map, int fromX, int fromY, int toX, int toY, GameField field) {
		// A constant one makes a path's cost equal its step count: a five-tile route costs 5.
		return 1.0f;
	}
}
