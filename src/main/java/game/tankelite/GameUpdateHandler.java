package game.tankelite;

/**
 * Per-frame bullet collision checks.
 */
final class GameUpdateHandler implements org.andengine.b.b.d {
	private Bullet game;

	GameUpdateHandler(final Bullet pGame) {
		this.game = pGame;
	}

	@Override
	public final void a(final float pSecondElapsed) {
		// Calculate bullet points and find the collidable tile
		final float[] bulletPoints = game.sprite.e(game.sprite.m(), game.sprite.n());

		// Only the first two entries of the result, x and y, are used.
		final float[] point = { bulletPoints[0], bulletPoints[1] };
		final TankMapsContext battleField = game.battlefield;

		// Get tile coordinates from the bullet point
		final int tileColumns = battleField.toTileIndex(point[0]);
		// One toTileIndex is used for both axes, so rows and columns use the same tile size.
		final int tileRows = battleField.toTileIndex(point[1]);
		final Tile tile = battleField.getTile(tileColumns, tileRows);
		
		// No tile here, or this bullet type has value 0 for the tile's terrain
		if (tile == null || game.damageTable.get(game.type).get(tile.terrain) == 0) {
			// Check if we hit an enemy tank
			for (int i = 0; i < battleField.enemyTanks.size(); i++) {
				// Enemy tanks are tested first, then the player, then obstacles. The first hit
				// returns, so a bullet hits at most one target per frame.
				if (battleField.enemyTanks.get(i).contains(point[0], point[1])) {
					final EnemyTank enemyTank = battleField.enemyTanks.get(i);
					// true marks an enemy target; a hit on the player passes false.
					Bullet.attachToTarget(game, enemyTank, true);
					return;
				}
			}

			// Check if we hit the player tank
			if (battleField.playerTank.contains(point[0], point[1])) {
				Bullet.attachToTarget(game, battleField.playerTank, false);
				return;
			}

			// Check if we collide with obstacles
			for (int i = 0; i < battleField.obstacles.size(); i++) {
				if (battleField.obstacles.get(i).contains(point[0], point[1])) {
					// Collision with an obstacle
					Bullet.onObstacleTap(game, battleField.obstacles.get(i));
					return;
				}
			}

		} else {
			// Collision with map tiles
			Bullet.onTileTap(game, tile);
			return;
		}

	}
}
