package game.tankelite;

/**
 * Walks a shot outward from the centre along the gauge angle, stopping at the first terrain, tank
 * or prop it meets.
 */
final class ShotTraceUpdater2 implements org.andengine.b.b.d {
    final Bullet battle;
    private final float radius;
    private final HealthBarSprite gauge;
    private final float centerX;
    private final float centerY;
    private final int stepSize;

    ShotTraceUpdater2(Bullet b, float r, HealthBarSprite g, float cX, float cY, int step) {
	battle = b;
	radius = r;
	gauge = g;
	centerX = cX;
	centerY = cY;
	stepSize = step;
    }

    @Override
    public final void a(float pSecondsElapsed) {
	battle.elapsed += pSecondsElapsed;
	// Once the shot has lasted more than half a second in total, it is handed off to
	// ShotEndRunnable and not traced again.
	if (battle.elapsed > 0.5) {
	    battle.engine.a(new ShotEndRunnable(this));
	    return;
	}
	// stepSize must be positive, or r never reaches radius and this loop does not end.
	for (float r = 0; r <= radius;) {
	    float angle = gauge.l();
	    float currentX = (float) (centerX + r * Math.cos(org.andengine.f.h.a_2.b(angle)));
	    float currentY = (float) (centerY + r * Math.sin(org.andengine.f.h.a_2.b(angle)));
	    battle.spawnX = currentX;
	    battle.spawnY = currentY;
	    Tile targetTile = battle.battlefield.getTileAt(currentX, currentY);
	    // Terrain is checked before tanks and props, so a tank standing on a blocking cell takes
	    // no hit.
	    if (targetTile != null
		    && battle.damageTable.get(battle.type).get(targetTile.terrain) != 0) {
		// Integer division: a stepSize of 5 gives a threshold of 2, so small changes leave the
		// gauge as it is.
		if (Math.abs(gauge.d() - r) >= stepSize / 2) {
		    gauge.setPercent(r / gauge.maxValue * 100);
		}
		Bullet.handleTileAt(battle, targetTile, currentX, currentY);
		break;
	    } else {
		Tank targetTank = null;
		for (int i = 0; i < battle.battlefield.tanks.size(); i++) {
		    if (battle.battlefield.tanks.get(i).containsPoint(currentX, currentY)) {
			targetTank = battle.battlefield.tanks.get(i);
			break;
		    }
		}
		if (targetTank == null
			&& battle.battlefield.playerTank.containsPoint(currentX, currentY)) {
		    targetTank = battle.battlefield.playerTank;
		}
		// A tank never hits itself. AI tanks are checked before the player tank.
		if (targetTank != null && !targetTank.equals(battle.owner)) {// hit
		    // tank
		    if (Math.abs(gauge.d() - r) >= stepSize / 2) {
			gauge.setPercent(r / gauge.maxValue * 100);
		    }
		    if (targetTank.equals(battle.battlefield.playerTank)) {
			// player tank
			Bullet.handleTankAt(battle, targetTank, false, currentX, currentY);
		    } else {
			// ai tank
			Bullet.handleTankAt(battle, targetTank, true, currentX, currentY);
		    }
		    break;
		} else {// not hit
		    Prop targetProp = null;
		    for (int i = 0; i < battle.battlefield.props.size(); i++) {
			if (battle.battlefield.props.get(i).containsPoint(currentX, currentY)) {
			    targetProp = battle.battlefield.props.get(i);
			    break;
			}
		    }
		    if (targetProp != null) {// hit prop
			if (Math.abs(gauge.d() - r) >= stepSize / 2) {
			    gauge.setPercent(r / gauge.maxValue * 100);
			}
			Bullet.handlePropAt(battle, targetProp, currentX, currentY);
			break;
		    } else {// not hit
			if (r >= radius) {
			    if (Math.abs(gauge.d() - r) >= stepSize / 2) {
				gauge.setPercent(r / gauge.maxValue * 100);
			    }
			    break;
			} else if (r + stepSize > radius) {
			    r = radius;
			} else {
			    r += stepSize;
			}
		    }
		}
	    }
	}
	gauge.a(true);
    }
}
