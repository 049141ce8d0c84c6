/*
 * Turns touches on the board scene into camera pans and tank orders. A press records the touch
 * point and the camera position. A move beyond a 20-pixel dead zone pans the camera and flags the
 * gesture as a drag, so the next release is ignored; otherwise the release orders the player tank
 * according to what occupies the touched tile. Double taps arrive from GestureTouchArea and either
 * move to a tile or target it.
 */
package game.tankelite;

import android.content.Context;

final class TankMoveTouchArea extends GestureTouchArea {
	private GameMainScreen owner;
	private float touchDownX = 0.0f;
	private float touchDownY = 0.0f;
	private float lastX = 0.0f;
	private float lastY = 0.0f;
	private float cameraStartX = 0.0f;
	private float cameraStartY = 0.0f;
	private float dragOffsetX = 0.0f;
	private float dragOffsetY = 0.0f;
	/**
	 * Set by a pan step and cleared by the next release, which it turns into a no-op.
	 */
	private boolean ignoreMove = false;
	TankMoveTouchArea(GameMainScreen sender,final Context context) {
		super(context);
		owner = sender;
	}
	
	@Override
	public final boolean a(org.andengine.c.c.d pScene,
			org.andengine.d.b.a_2 pSceneTouchEvent) {
		switch (pSceneTouchEvent.e()) {
			case 0: {
				touchDownX = pSceneTouchEvent.b();
				touchDownY = pSceneTouchEvent.c();
				lastX = touchDownX;
				lastY = touchDownY;
				// Pan offsets are always applied to the camera position saved at the press, not to
				// its current position.
				cameraStartX = owner.gameCamera.g();
				cameraStartY = owner.gameCamera.h();
				dragOffsetX = 0;
				dragOffsetY = 0;
				break;
			}
			case 1: {
				// a release that ends a camera drag does not command the tank
				if (ignoreMove) {
					ignoreMove = false;
					break;
				}
				final int selectedTileX = owner.board
						.toTileX(pSceneTouchEvent.b());
				final int selectedTileY = owner.board
						.toTileY(pSceneTouchEvent.c());
				if ((owner.board.playerTank != null)&&(owner.board.playerTank.alive)) {
					Tile cell = owner.board.getTile(selectedTileX, selectedTileY);
					if (cell == null) break; // beyond the map edge there is no tile to act on
					// Priority goes to a prop to attack, then a tank on the tile, then a move if
					// the tile is not blocked; a blocked tile holding neither does nothing.
					if (cell.attackProp != null) {
						System.out
								.println("occupiedProp!=null...");
						owner.board.playerTank
								.clearOrders();
						float[] center = cell.attackProp.getCameraCenter();
						owner.board.markTarget(center[0], center[1], null);
						owner.board.playerTank
								.attackProp(cell.attackProp);
					} else if (cell.tank != null) {
						// Touching the player's own tank cancels its orders and the marker.
						if (cell.tank.equals(owner.board.playerTank)) {
							owner.board.playerTank
									.clearOrders();
							owner.board.clearTargetMarker();
						} else {
							System.out
									.println("GameMainScreen:start attack AItank...");
							owner.board.playerTank.clearOrders();
							owner.board.markTarget(pSceneTouchEvent.b(),
									pSceneTouchEvent.c(), cell.tank);
							owner.board.playerTank
									.attackTank((EnemyTank)cell.tank);
						}
					} else if (!cell.isBlocked(owner.board.playerTank,
							null)) {
						System.out.println("start move to tile...");
						owner.board.playerTank.moveTo(cell, true);
					}
				}
				break;
			}
			case 2: {
				float deltaX = pSceneTouchEvent.b() - lastX;
				float deltaY = pSceneTouchEvent.c() - lastY;
				// A delta of (35, -30) exceeds the dead zone and gives offsets (15, -10), so the
				// camera goes to (startX - 15, startY + 10).
				if ((Math.abs(deltaX) > 20)
						|| (Math.abs(deltaY) > 20)) {
					dragOffsetY = deltaY >= 0 ? deltaY - 20
							: deltaY + 20;
					dragOffsetX = deltaX >= 0 ? deltaX - 20
							: deltaX + 20;
					float cameraX = cameraStartX
							- dragOffsetX;
					float cameraY = cameraStartY
							- dragOffsetY;
					owner.gameCamera.a(cameraX, cameraY);
					// Measured from gameCamera after the move, not from the requested position.
					float moveX = owner.gameCamera.g()
							- cameraStartX;
					float moveY = owner.gameCamera.h()
							- cameraStartY;
					// lastX and lastY shift by how far the camera actually moved; if it could not
					// move at all, they fall back to the press point.
					lastX = moveX + touchDownX;
					lastY = moveY + touchDownY;
					ignoreMove = true;
					owner.board.playerTank.fireCooldown = 100;
				}
				break;
			}
		}
		// Every event, including drags and ignored releases, still reaches the gesture detector
		// through super.
		return super.a(pScene, pSceneTouchEvent);
	}

	@Override
	protected final boolean onDoubleTap(final org.andengine.d.b.a_2 pSceneTouchEvent) {
		if ((owner.board.playerTank != null)&&(owner.board.playerTank.alive)) {
			final int selectedTileX = owner.board
					.toTileX(pSceneTouchEvent.b());
			final int selectedTileY = owner.board
					.toTileY(pSceneTouchEvent.c());
			final Tile cell = owner.board.getTile(selectedTileX, selectedTileY);
			if (cell == null) return true; // beyond the map edge there is no tile to act on
			// A double tap on an empty tile moves there; any other tile is marked and passed to
			// attackCells.
			if (cell.terrain == CellType.EMPTY) {
				owner.board.playerTank.clearOrders();
				owner.board.playerTank.moveTo(cell, true);
				owner.board.clearTargetMarker();
			} else {
				owner.board.playerTank.clearOrders();
				owner.board.markTarget(cell.centerX, cell.centerY, null);
				owner.board.playerTank.attackCells(cell);
			}
		}
		return true;
	}

}
