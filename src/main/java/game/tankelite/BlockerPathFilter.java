/*
 * Adapts the path search's cell test to GameField: each query passes the cell and field through,
 * together with the fixed tank and exempt list, and returns tryMoveTile's answer.
 */
package game.tankelite;

import java.util.List;

/**
 * Tells the path search which cells a tank cannot enter: blocking terrain, props and other tanks,
 * as GameField.tryMoveTile says, except that the listed cells (those of the target) skip the prop
 * and tank checks so a path can end on them.
 */
final class BlockerPathFilter implements org.andengine.f.b.b.b<GameField> {
	private final Tank tank;
	private final List<Tile> exempt;

	BlockerPathFilter(Tank tank, List<Tile> exempt) {
		this.tank = tank;
		this.exempt = exempt;
	}

	@Override
	public final boolean a(int x, int y, GameField field) {
		return field.tryMoveTile(x, y, this.tank, this.exempt);
	}
}
