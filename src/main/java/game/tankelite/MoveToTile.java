/*
 * Posted by AiTank.followPath for prop attacks; it plans a path to the tile, then clears
 * attackPending so followPath may post again.
 */
package game.tankelite;

// 寻路到指定格子
final class MoveToTile implements Runnable {

	private AiTank tank = null;

	private final Tile tile;

	MoveToTile(AiTank tank, Tile tile) {

		this.tank = tank;

		this.tile = tile;
	}

	@Override
	public final void run() {

		this.tank.planPathTo(this.tile.tileX, this.tile.tileY);
		this.tank.attackPending = false;
	}

}
