/*
 * Reports zero for every step between cells, so a search that uses it ranks cells only by the
 * estimate it adds.
 */
package game.tankelite;

/**
 * A step costs nothing, so Tank.findPath's search is led by the distance to the goal alone.
 */
final class ZeroCostFunction implements org.andengine.f.b.b.a_2<GameField> {
	ZeroCostFunction(Tank tank) {
	}

	@Override
	public final float a(org.andengine.f.b.b.b<GameField> map, int fromX, int fromY, int toX, int toY, GameField field) {
		// With every step free, a ten-tile route and a two-tile route cost the same.
		return 0.0f;
	}
}
