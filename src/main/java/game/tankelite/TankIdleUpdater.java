package game.tankelite;

import java.util.ArrayList;
import java.util.List;

import org.andengine.c.c_2;

/**
 * Per-frame update without bouncing or deflection. Tiles, tanks and enemies are handled on every
 * frame they overlap, with no record of earlier contacts.
 */
final class TankIdleUpdater extends org.andengine.b.b.a.a_2 {
	private Bullet level;
	private final float rate;
	private final float timeLimit;
	
	TankIdleUpdater(final Bullet level, final c_2 entity, final float rate, final float time) {
		super(entity);
		this.level = level;
		this.rate = rate;
		this.timeLimit = time;
	}
	
	@Override
	protected final void a(final float elapsedTime, final c_2 entity) {
		// updateTurn runs before the base update and all hit tests.
		level.updateTurn();
		super.a(elapsedTime, entity);
		final float[] healthPosition = new float[] { level.sprite.m(), level.sprite.n() };
		final float[] converted = level.sprite.e(healthPosition[0], healthPosition[1]);
		healthPosition[0] = converted[0];
		healthPosition[1] = converted[1];
		final int textureColumn = level.battlefield.toTileX(healthPosition[0]);
		final int textureRow = level.battlefield.toTileY(healthPosition[1]);
		final Tile exploded = level.battlefield.getTile(textureColumn, textureRow);
		// Unlike TankMoveUpdater, spinning is reset only when there is no tile at all. An EMPTY or
		// harmless tile leaves it unchanged.
		if (exploded != null) {
			if (level.damageTable.get(level.type).get(exploded.terrain) != 0) {
				if (!level.spinning) {
					level.spinning = true;
					Bullet.onTileEntered(level, exploded);
				}
			}
		} else level.spinning = false;
		final List<Tank> hits = new ArrayList<Tank>();
		// Get list of all hit tanks
		for(int x = 0; x < level.battlefield.tanks.size(); ++x) {
			final Tank tank = level.battlefield.tanks.get(x);
			if (tank.containsPoint(healthPosition[0], healthPosition[1]))
				hits.add(tank);
		}
		// Check for player tank collision detection
		if (level.battlefield.playerTank.containsPoint(healthPosition[0], healthPosition[1]))
			hits.add(level.battlefield.playerTank);
		// Handle every hit tank
		for(int x = 0; x < hits.size(); ++x) {
			final Tank tank = hits.get(x);
			if(tank.equals(level.battlefield.playerTank))
				Bullet.handleTankHit(level, tank, false);
			else Bullet.handleTankHit(level, tank, true);

		}
		// Enemy hits are skipped entirely once level.alive is false, including when it changes
		// during the tank handling above.
		if (level.alive) {
			final List<Prop> enemyHits = new ArrayList<Prop>();
			// Get list of all hit enemies
			for(int x = 0; x < level.battlefield.props.size(); ++x) {
				final Prop enemy = level.battlefield.props.get(x);
				if (enemy.containsPoint(healthPosition[0], healthPosition[1]))
					enemyHits.add(enemy);
			}
			// Handle every hit enemy
			for(int x = 0; x < enemyHits.size(); ++x) {
				final Prop enemy = enemyHits.get(x);
				Bullet.handlePropHit(level, enemy);
			}
		}
		level.travelledDistance += rate * elapsedTime;
		// Teardown runs inline here: destroy first, then onTraceEnded.
		if (level.travelledDistance > timeLimit) {
			level.destroy();
			Bullet.onTraceEnded(level);
		}
	}
}
