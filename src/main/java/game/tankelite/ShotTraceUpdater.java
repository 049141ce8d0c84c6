package game.tankelite;

/**
 * Instant trace from the turret along turretAngle - 90. Samples every `step` units up to range,
 * stopping at the first damaging tile, non-owner tank, enemy, or the range end.
 */
final class ShotTraceUpdater implements org.andengine.b.b.d {
	private Bullet bullet;
	private final Tank tank;
	private final float startX;
	private final float startY;
	private final float range;
	private final HealthBarSprite healthBar;
	private final int step;
	
	ShotTraceUpdater(final Bullet bullet, final Tank tank, final float startX, final float startY, final float range, final HealthBarSprite healthBar, final int step) {
		this.bullet = bullet;
		this.tank = tank;
		this.startX = startX;
		this.startY = startY;
		this.range = range;
		this.healthBar = healthBar;
		this.step = step;
	}
	
	@Override
	public final void a(final float elapsedTime) {
		float[] local = this.tank.turretSprite.e(startX, startY);
		float[] local2 = new float[] { local[0], local[1] };
		// The loop variable shadows the field this.step. The last sample is clamped to range, e.g.
		// range 100 and step 30 sample 0, 30, 60, 90, 100.
		for (float step = 0; step <= range; ) {
			float alpha = this.tank.turretAngle - 90;
			float x = (float)(local2[0] + step * Math.cos(org.andengine.f.h.a_2.b(alpha)));
			float y = (float)(local2[1] + step * Math.sin(org.andengine.f.h.a_2.b(alpha)));
			// spawnX/spawnY end up at the sample where the loop stopped.
			this.bullet.spawnX = x;
			this.bullet.spawnY = y;
			// Get tile at position to shoot for tile damage
			Tile hitTile = this.bullet.battlefield.getTileAt(x, y);
			// At one sample point, tiles win over tanks and tanks over enemies.
			if (hitTile != null && this.bullet.damageTable.get(this.bullet.type).get(hitTile.terrain) != 0) {
				// Update the trace bar to the hit distance
				if (Math.abs(this.healthBar.d() - step) >= this.step / 2)
					this.healthBar.setPercent((float) step / this.healthBar.maxValue * 100);
				Bullet.handleTileAt(bullet, hitTile, x, y);
				break;
			} else {
				// Get AI at position to shoot as well
				Tank hitObject = null;
				// Quick check if AI occupies the location
				for(int y2 = 0; y2 < this.bullet.battlefield.tanks.size(); ++y2) {
					final Tank entity = this.bullet.battlefield.tanks.get(y2);
					if (entity.containsPoint(x, y)) {
						hitObject = entity;
						break;
					}
				}
				// Else we check if the player occupies the location
				if (hitObject == null && this.bullet.battlefield.playerTank.containsPoint(x, y))
					hitObject = this.bullet.battlefield.playerTank;
				// Finally we can check if anything hit the user and handle damage to player/AI
				if (hitObject != null && !hitObject.equals(this.bullet.owner)) {
					// Update the trace bar to the hit distance
					if (Math.abs(this.healthBar.d() - step) >= this.step / 2)
						this.healthBar.setPercent((float) step / this.healthBar.maxValue * 100);
					if(hitObject.equals(this.bullet.battlefield.playerTank))
						Bullet.handleTankAt(bullet, hitObject, false, x, y);
					else Bullet.handleTankAt(bullet, hitObject, true, x, y);
					break;
				} else { // Else it's a enemy and we handle that below
					Prop hitEnemy = null;
					// Quick check if an enemy occupies the location
					for(int y2 = 0; y2 < this.bullet.battlefield.props.size(); ++y2) {
						final Prop entity = this.bullet.battlefield.props.get(y2);
						if (entity.containsPoint(x, y)) {
							hitEnemy = entity;
							break;
						}
					}
					if (hitEnemy != null) {
						// Update the trace bar to the hit distance
						if (Math.abs(this.healthBar.d() - step) >= this.step / 2)
							this.healthBar.setPercent((float) step / this.healthBar.maxValue * 100);
						Bullet.handlePropAt(bullet, hitEnemy, x, y);
						break;
					} else { // Else it hit nothing: stop at the full range, otherwise advance
						if (step >= this.range) {
							if (Math.abs(this.healthBar.d() - step) >= this.step / 2)
							this.healthBar.setPercent(step / this.healthBar.maxValue * 100);
							break;
						}
						if (step + this.step > this.range)
							step = this.range;
						else step += this.step;
					}
				}
			}
		}
	}
}
