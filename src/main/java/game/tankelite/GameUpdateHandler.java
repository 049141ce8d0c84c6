package game.tankelite;

/**
 * Per-frame bullet collision checks.
 */
final class GameUpdateHandler implements org.andengine.b.b.d {
	private Bullet bullet;

	GameUpdateHandler(final Bullet pBullet) {
		this.bullet = pBullet;
	}

	@Override
	public final void a(final float pSecondElapsed) {
		// Calculate bullet points and find the collidable tile
		final float[] bulletPoints = bullet.sprite.e(bullet.sprite.m(), bullet.sprite.n());

		// Only the first two entries of the result, x and y, are used.
		final float[] point = { bulletPoints[0], bulletPoints[1] };
		final GameField battleField = bullet.battlefield;

		// Get tile coordinates from the bullet point
		final int tileColumns = battleField.toTileX(point[0]);
		final int tileRows = battleField.toTileY(point[1]);
		final Tile tile = battleField.getTile(tileColumns, tileRows);
		
		// No tile here, or this bullet type has value 0 for the tile's terrain
		if (tile == null || bullet.damageTable.get(bullet.type).get(tile.terrain) == 0) {
			// Check if we hit an enemy tank
			for (int i = 0; i < battleField.tanks.size(); i++) {
				// Enemy tanks are tested first, then the player, then obstacles. The first hit
				// returns, so a bullet hits at most one target per frame.
				if (battleField.tanks.get(i).containsPoint(point[0], point[1])) {
					final EnemyTank enemyTank = battleField.tanks.get(i);
					// true marks an enemy target; a hit on the player passes false.
					Bullet.handleTankHit(bullet, enemyTank, true);
					return;
				}
			}

			// Check if we hit the player tank
			if (battleField.playerTank.containsPoint(point[0], point[1])) {
				Bullet.handleTankHit(bullet, battleField.playerTank, false);
				return;
			}

			// Check if we collide with obstacles
			for (int i = 0; i < battleField.props.size(); i++) {
				if (battleField.props.get(i).containsPoint(point[0], point[1])) {
					// Collision with an obstacle
					Bullet.handlePropHit(bullet, battleField.props.get(i));
					return;
				}
			}

		} else {
			// Collision with map tiles
			Bullet.onTileEntered(bullet, tile);
			return;
		}

	}
}
