/*
 * Per-frame update for a bullet entity. It calls updateTurn and the superclass update, then
 * converts the bullet sprite's centre through e and uses that point for the tile lookup, the tank
 * and prop hit tests, and the travel check. A tile with a nonzero damage entry for the bullet type
 * triggers onTileEntered once, and this update clears spinning again only when getTile returns
 * null. Every touching tank, AI or player, is handled on every frame, with no record of earlier
 * hits. Once travelledDistance passes timeLimit, the bullet is destroyed and onTraceEnded runs
 * directly in this call.
 */
package game.tankelite;

import java.util.ArrayList;
import java.util.List;

import org.andengine.c.c_2;

final class TankIdleUpdater extends org.andengine.b.b.a.a_2 {
	private Bullet bullet;
	private final float rate;
	private final float timeLimit;
	
	TankIdleUpdater(final Bullet bullet, final c_2 entity, final float rate, final float time) {
		super(entity);
		this.bullet = bullet;
		this.rate = rate;
		this.timeLimit = time;
	}
	
	@Override
	protected final void a(final float elapsedTime, final c_2 entity) {
		bullet.updateTurn();
		super.a(elapsedTime, entity);
		final float[] healthPosition = new float[] { bullet.sprite.m(), bullet.sprite.n() };
		final float[] converted = bullet.sprite.e(healthPosition[0], healthPosition[1]);
		healthPosition[0] = converted[0];
		healthPosition[1] = converted[1];
		final int textureColumn = bullet.battlefield.toTileX(healthPosition[0]);
		final int textureRow = bullet.battlefield.toTileY(healthPosition[1]);
		final Tile exploded = bullet.battlefield.getTile(textureColumn, textureRow);
		if (exploded != null) {
			if (bullet.damageTable.get(bullet.type).get(exploded.terrain) != 0) {
				if (!bullet.spinning) {
					bullet.spinning = true;
					Bullet.onTileEntered(bullet, exploded);
				}
			}
		} else bullet.spinning = false;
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
		// Handle every hit tank
		for(int x = 0; x < hits.size(); ++x) {
			final Tank tank = hits.get(x);
			// The player tank is passed with false and every other tank with true.
			if(tank.equals(bullet.battlefield.playerTank))
				Bullet.handleTankHit(bullet, tank, false);
			else Bullet.handleTankHit(bullet, tank, true);

		}
		// Enemy hits are skipped entirely once bullet.alive is false, including when it changes
		// during the tank handling above.
		if (bullet.alive) {
			final List<Prop> enemyHits = new ArrayList<Prop>();
			// Get list of all hit enemies
			for(int x = 0; x < bullet.battlefield.props.size(); ++x) {
				final Prop enemy = bullet.battlefield.props.get(x);
				if (enemy.containsPoint(healthPosition[0], healthPosition[1]))
					enemyHits.add(enemy);
			}
			// Handle every hit enemy
			for(int x = 0; x < enemyHits.size(); ++x) {
				final Prop enemy = enemyHits.get(x);
				Bullet.handlePropHit(bullet, enemy);
			}
		}
		// rate times elapsedTime accumulates; with rate 200 and 0.05 per frame, each frame adds
		// 10, so a timeLimit of 300 ends on the 31st frame (310 > 300).
		bullet.travelledDistance += rate * elapsedTime;
		if (bullet.travelledDistance > timeLimit) {
			bullet.destroy();
			Bullet.onTraceEnded(bullet);
		}
	}
}
