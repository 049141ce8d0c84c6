package game.tankelite;

import java.util.ArrayList;
import java.util.List;

import org.andengine.c.c_2;

/**
 * Per-frame update for a travelling bullet: bounces off damaging tiles, deflects off tanks and
 * enemies, and ends the shot once travelled distance passes timeLimit.
 */
final class TankMoveUpdater extends org.andengine.b.b.a.a_2 {
	final Bullet bullet;
	private final float timeLimit;
	private final float rate;
	
	TankMoveUpdater(final Bullet bullet, final c_2 entity, final float rate, final float time) {
		super(entity);
		this.bullet = bullet;
		this.rate = rate;
		this.timeLimit = time;
	}
	
	@Override
	protected final void a(final float elapsedTime, final c_2 entity) {
		super.a(elapsedTime, entity);
		// Every tile lookup and hit test below uses this point after conversion by bullet.sprite.e.
		final float[] healthPosition = new float[] { bullet.sprite.m(), bullet.sprite.n() };
		final float[] converted = bullet.sprite.e(healthPosition[0], healthPosition[1]);
		healthPosition[0] = converted[0];
		healthPosition[1] = converted[1];
		final int textureColumn = bullet.battlefield.toTileX(healthPosition[0]);
		final int textureRow = bullet.battlefield.toTileY(healthPosition[1]);
		final Tile exploded = bullet.battlefield.getTile(textureColumn, textureRow);
		if (exploded != null && exploded.terrain != CellType.EMPTY) {
			if (bullet.damageTable.get(bullet.type).get(exploded.terrain) != 0) {
				// spinning makes a tile bounce happen once per contact. It is cleared only over a
				// missing or EMPTY tile, or one whose damage is 0.
				if (!bullet.spinning) {
					bullet.spinning = true;
					// Right (3) - Bottom (1) - Left (2) - Up (0)
					int moves = 0;
					final float angle;
					angle = org.andengine.f.h.a_2.a(healthPosition[1] - exploded.centerY, healthPosition[0] - exploded.centerX);
					// The angle from the tile center to the bullet picks the face. From -45° to
					// 45° inclusive is 3, from 135° outward is 2, other positive angles are 1, and
					// the rest stay 0.
					if (angle >= -Math.PI / 4 && angle <= Math.PI / 4)
						moves = 3;
					else if (angle >= 3 * Math.PI / 4 || angle <= -3 * Math.PI / 4)
						moves = 2;
					else if (angle > 0)
						moves = 1;
					// If the neighbour across the chosen face also damages, the bullet sits in a
					// corner with it. The face is then switched to the other axis, using which
					// side of the neighbour's center the bullet is on.
					switch (moves) {
					case 0: // Move up - for check left or right touch
						if (textureRow - 1 >= 0) {
							final Tile top = bullet.battlefield.getTile(textureColumn, textureRow - 1);
							if (top != null && bullet.damageTable.get(bullet.type).get(top.terrain) != 0) {
								if (healthPosition[0] > top.centerX) // Hit left
									moves = 3;
								else moves = 2; // Hit right
							}
						}
						break;
					case 1: // Move down - for check left or right touch
						if (textureRow + 1 < bullet.battlefield.getRows()) {
							final Tile bottom = bullet.battlefield.getTile(textureColumn, textureRow + 1);
							if (bottom != null && bullet.damageTable.get(bullet.type).get(bottom.terrain) != 0) {
								if (healthPosition[0] > bottom.centerX) // Hit left
									moves = 3;
								else moves = 2; // Hit right
							}
						}
						break;
					case 2: // Move left - for check top or bottom touch
						if (textureColumn - 1 >= 0) {
							final Tile left = bullet.battlefield.getTile(textureColumn - 1, textureRow);
							if (left != null && bullet.damageTable.get(bullet.type).get(left.terrain) != 0) {
								if (healthPosition[1] > left.centerY) // Hit top
									moves = 1;
								else moves = 0; // Hit bottom
							}
						}
						break;
					case 3: // Move right - for check top or bottom touch
						if (textureColumn + 1 < bullet.battlefield.getColumns()) {
							final Tile right = bullet.battlefield.getTile(textureColumn + 1, textureRow);
							if (right != null && bullet.damageTable.get(bullet.type).get(right.terrain) != 0) {
								if (healthPosition[1] > right.centerY) // Hit top
									moves = 1;
								else moves = 0; // Hit bottom
							}
						}
						break;
					}
					if (moves == 2 || moves == 3) // Move left/right
						bullet.path.b(-bullet.path.a()); // Flip path.a()
					else bullet.path.c(-bullet.path.b()); // Flip y
					// The +90 matches the getRotation() - 90 offset used when reading tank
					// headings below.
					bullet.setZoom(org.andengine.f.h.a_2.a(org.andengine.f.h.a_2.a(bullet.path.b(), bullet.path.a())) + 90);
					Bullet.onTileEntered(bullet, exploded);
				}
			} else bullet.spinning = false;
		} else bullet.spinning = false;
		// Forget tanks the bullet no longer touches
		for(int x = 0; x < bullet.ownerBullets.size(); ++x) {
			if(!bullet.ownerBullets.get(x).containsPoint(healthPosition[0], healthPosition[1])) {
				bullet.ownerBullets.remove(x);
				--x;
			}
		}
		final List<Tank> hits = new ArrayList<Tank>();
		// Get list of all hit tanks
		for(int x = 0; x < bullet.battlefield.tanks.size(); ++x) {
			final Tank tank = bullet.battlefield.tanks.get(x);
			if (tank.containsPoint(healthPosition[0], healthPosition[1]))
				hits.add(tank);
		}
		// Check for player tank collision detection
		if (bullet.battlefield.playerTank.containsPoint(healthPosition[0], healthPosition[1]))
			hits.add(bullet.battlefield.playerTank);
		// Skip tanks the bullet was already touching
		for(int x = 0; x < hits.size(); ++x) {
			final Tank curTank = hits.get(x);
			for(int y = 0; y < bullet.ownerBullets.size(); ++y) {
				if(curTank.equals(bullet.ownerBullets.get(y))) {
					hits.remove(curTank);
					--x;
					break;
				}
			}
		}
		// Now we loop through our final hits to add and handle each effect
		for(int x = 0; x < hits.size(); ++x) {
			bullet.ownerBullets.add(hits.get(x));
			final Tank tank = hits.get(x);
			// Convert the scene position to the tank body's local coordinates
			final float[] local = tank.body.a(healthPosition);
			// Angle from the center of the tank body to the hit point
			final float rotation = tank.body.m();
			final float scaled = tank.body.n();
			// This is the hit point's angle around the body center. Within ±halfDiagonal of 0 or
			// 180 it counts as the front or back face, otherwise as a side.
			final float angle = org.andengine.f.h.a_2.a(org.andengine.f.h.a_2.a(local[1] - scaled, local[0] - rotation));
			// This is the travel direction relative to the tank's facing, folded into [-180, 180].
			// Example: heading 300 with rotation 90 gives 300, then -60.
			float angleToShot = org.andengine.f.h.a_2.a(org.andengine.f.h.a_2.a(bullet.path.b(), bullet.path.a())) - (tank.getRotation() - 90);
			angleToShot = angleToShot % 360;
			if (angleToShot > 180)
				angleToShot += -360;
			else if (angleToShot < -180)
				angleToShot += 360;
			float alpha = 0.0F;
			// Top and Bottom shot
			if (angle >= -tank.halfDiagonal && angle <= tank.halfDiagonal)
				// Top shot
				alpha = -angleToShot;
			else if (angle >= 180 - tank.halfDiagonal || angle <= -(180 - tank.halfDiagonal))
				// Bottom shot
				alpha = -angleToShot;
			else // Left and Right top
				if (angle > 0)
					// Right shot
					alpha = 90 - (angleToShot - 90);
				else // Left shot
					alpha = -90 - (angleToShot + 90);
			// Adding the rotation back returns the result to scene angles. The new path keeps
			// bullet.speed as its length.
			alpha += tank.getRotation() - 90;
			final float x_offset = (float) (bullet.speed * Math.cos(org.andengine.f.h.a_2.b(alpha)));
			final float y_offset = (float) (bullet.speed * Math.sin(org.andengine.f.h.a_2.b(alpha)));
			bullet.path.a(x_offset, y_offset);
			bullet.setZoom(org.andengine.f.h.a_2.a(org.andengine.f.h.a_2.a(bullet.path.b(), bullet.path.a())) + 90);
			if(tank.equals(bullet.battlefield.playerTank))
				Bullet.handleTankHit(bullet, tank, false);
			else Bullet.handleTankHit(bullet, tank, true);
		}
		// Forget enemies the bullet no longer touches
		for(int x = 0; x < bullet.hitBullets.size(); ++x) {
			if(!bullet.hitBullets.get(x).containsPoint(healthPosition[0], healthPosition[1])) {
				bullet.hitBullets.remove(x);
				--x;
			}
		}
		final List<Prop> enemyHits = new ArrayList<Prop>();
		// Get list of all hit enemies
		for(int x = 0; x < bullet.battlefield.props.size(); ++x) {
			final Prop enemy = bullet.battlefield.props.get(x);
			if (enemy.containsPoint(healthPosition[0], healthPosition[1]))
				enemyHits.add(enemy);
		}
		// Skip enemies the bullet was already touching
		for(int x = 0; x < enemyHits.size(); ++x) {
			final Prop curHit = enemyHits.get(x);
			for(int y = 0; y < bullet.hitBullets.size(); ++y) {
				if(curHit.equals(bullet.hitBullets.get(y))) {
					enemyHits.remove(curHit);
					--x;
					break;
				}
			}
		}
		// Now we loop through our final hits to add and handle each effect
		for(int x = 0; x < enemyHits.size(); ++x) {
			bullet.hitBullets.add(enemyHits.get(x));
			final Prop enemy = enemyHits.get(x);
			// Variants 1 and 2 deflect like tanks with a fixed 45° face split. Variant 0 mirrors,
			// and any other variant keeps its course but is still passed to handlePropHit.
			if(enemy.variant == 1 || enemy.variant == 2) {
				// Convert the scene position to the enemy sprite's local coordinates
				final float[] local = enemy.sprite.a(healthPosition);
				// Angle from the center of the enemy sprite to the hit point
				final float rotation = enemy.sprite.m();
				final float scaled = enemy.sprite.n();
				final float angle = org.andengine.f.h.a_2.a(org.andengine.f.h.a_2.a(local[1] - scaled, local[0] - rotation));
				float angleToShot = org.andengine.f.h.a_2.a(org.andengine.f.h.a_2.a(bullet.path.b(), bullet.path.a())) - (enemy.getRotation() - 90);
				angleToShot = angleToShot % 360;
				if (angleToShot > 180)
					angleToShot += -360;
				else if (angleToShot < -180)
					angleToShot += 360;
				float alpha = 0.0F;
				// Top and Bottom shot
				if (angle >= -45 && angle <= 45)
					// Top shot
					alpha = -angleToShot;
				else if (angle >= 180 - 45 || angle <= -(180 - 45))
					// Bottom shot
					alpha = -angleToShot;
				else // Left and Right top
					if (angle > 0)
						// Right shot
						alpha = 90 - (angleToShot - 90);
					else // Left shot
						alpha = -90 - (angleToShot + 90);
				alpha += enemy.getRotation() - 90;
				final float x_offset = (float) (bullet.speed * Math.cos(org.andengine.f.h.a_2.b(alpha)));
				final float y_offset = (float) (bullet.speed * Math.sin(org.andengine.f.h.a_2.b(alpha)));
				bullet.path.a(x_offset, y_offset);
				bullet.setZoom(org.andengine.f.h.a_2.a(org.andengine.f.h.a_2.a(bullet.path.b(), bullet.path.a())) + 90);
			} else if (enemy.variant == 0) {
				// Mirror shot
				final float[] center = enemy.getCameraCenter();
				final float entityAngle = org.andengine.f.h.a_2.a(org.andengine.f.h.a_2.a(healthPosition[1] - center[1], healthPosition[0] - center[0]));
				final float pathAngle = org.andengine.f.h.a_2.a(org.andengine.f.h.a_2.a(bullet.path.b(), bullet.path.a()));
				// This equals 2*(entityAngle - 90) - pathAngle, a reflection about the line at
				// entityAngle - 90. Example: entityAngle 90 and path 30 give -30.
				final float angle = pathAngle - 2 * (pathAngle - (entityAngle - 90));
				final float x_offset = (float) (bullet.speed * Math.cos(org.andengine.f.h.a_2.b(angle)));
				final float y_offset = (float) (bullet.speed * Math.sin(org.andengine.f.h.a_2.b(angle)));
				bullet.path.a(x_offset, y_offset);
				bullet.setZoom(org.andengine.f.h.a_2.a(org.andengine.f.h.a_2.a(bullet.path.b(), bullet.path.a())) + 90);
			}
			Bullet.handlePropHit(bullet, enemy);
		}
		// Teardown is queued on bullet.engine as a TankResetTask rather than run inline as
		// TankIdleUpdater does.
		bullet.travelledDistance += rate * elapsedTime;
		if (bullet.travelledDistance > timeLimit)
			bullet.engine.a(new TankResetTask(this));
	}
}
