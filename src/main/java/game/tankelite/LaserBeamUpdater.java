/*
 * Called each update with the seconds passed; it adds them to the bullet's elapsed time and, until
 * that exceeds half a second, traces the shot from the centre outward in steps of stepSize up to
 * radius. At each point it tests terrain, then tanks, then props; the first hit goes to Bullet's
 * matching handler and ends the trace. gauge.a(true) runs after every trace but not once the shot
 * is handed off.
 */
package game.tankelite;

/**
 * Walks a shot outward from the centre along the gauge angle, stopping at the first terrain, tank
 * or prop it meets.
 */
final class LaserBeamUpdater implements org.andengine.b.b.d {
    final Bullet bullet;
    private final float radius;
    private final HealthBarSprite gauge;
    private final float centerX;
    private final float centerY;
    private final int stepSize;

    LaserBeamUpdater(Bullet b, float r, HealthBarSprite g, float cX, float cY, int step) {
	bullet = b;
	radius = r;
	gauge = g;
	centerX = cX;
	centerY = cY;
	stepSize = step;
    }

    @Override
    public final void a(float pSecondsElapsed) {
	// elapsed lives on the bullet, so the half-second limit counts across all calls since the
	// bullet's first update.
	bullet.elapsed += pSecondsElapsed;
	// Once the shot has lasted more than half a second in total, it is handed off to
	// ShotEndRunnable and not traced again.
	if (bullet.elapsed > 0.5) {
	    bullet.engine.a(new ShotEndRunnable(this));
	    return;
	}
	// stepSize must be positive, or r never reaches radius and this loop does not end.
	for (float r = 0; r <= radius;) {
	    float angle = gauge.l();
	    float currentX = (float) (centerX + r * Math.cos(org.andengine.f.h.a_2.b(angle)));
	    float currentY = (float) (centerY + r * Math.sin(org.andengine.f.h.a_2.b(angle)));
	    // Overwritten at every step, so after the loop these hold the last point tested, which is
	    // the hit point when something was hit.
	    bullet.spawnX = currentX;
	    bullet.spawnY = currentY;
	    // A cell stops the beam when this bullet's row holds a non-zero value for its terrain; a
	    // null tile skips that test, and a terrain missing from the row throws
	    // NullPointerException on unboxing.
	    Tile targetTile = bullet.battlefield.getTileAt(currentX, currentY);
	    // Terrain is checked before tanks and props, so a tank standing on a blocking cell takes
	    // no hit.
	    if (targetTile != null
		    && bullet.damageTable.get(bullet.type).get(targetTile.terrain) != 0) {
		// Integer division: a stepSize of 5 gives a threshold of 2, so small changes leave the
		// gauge as it is.
		if (Math.abs(gauge.d() - r) >= stepSize / 2) {
		    // The stop distance becomes a share of gauge.maxValue: r 60 against maxValue 200 gives
		    // 30.
		    gauge.setPercent(r / gauge.maxValue * 100);
		}
		Bullet.handleTileAt(bullet, targetTile, currentX, currentY);
		break;
	    } else {
		Tank targetTank = null;
		for (int i = 0; i < bullet.battlefield.tanks.size(); i++) {
		    if (bullet.battlefield.tanks.get(i).containsPoint(currentX, currentY)) {
			targetTank = bullet.battlefield.tanks.get(i);
			break;
		    }
		}
		if (targetTank == null
			&& bullet.battlefield.playerTank.containsPoint(currentX, currentY)) {
		    targetTank = bullet.battlefield.playerTank;
		}
		// A tank never hits itself. AI tanks are checked before the player tank.
		if (targetTank != null && !targetTank.equals(bullet.owner)) {// hit
		    // tank
		    if (Math.abs(gauge.d() - r) >= stepSize / 2) {
			gauge.setPercent(r / gauge.maxValue * 100);
		    }
		    if (targetTank.equals(bullet.battlefield.playerTank)) {
			// player tank
			Bullet.handleTankAt(bullet, targetTank, false, currentX, currentY);
		    } else {
			// ai tank
			Bullet.handleTankAt(bullet, targetTank, true, currentX, currentY);
		    }
		    break;
		} else {// not hit
		    // Reached also when the only tank found is the owner, so a point inside both the owner
		    // and a prop still hits the prop.
		    Prop targetProp = null;
		    for (int i = 0; i < bullet.battlefield.props.size(); i++) {
			if (bullet.battlefield.props.get(i).containsPoint(currentX, currentY)) {
			    targetProp = bullet.battlefield.props.get(i);
			    break;
			}
		    }
		    if (targetProp != null) {// hit prop
			if (Math.abs(gauge.d() - r) >= stepSize / 2) {
			    gauge.setPercent(r / gauge.maxValue * 100);
			}
			Bullet.handlePropAt(bullet, targetProp, currentX, currentY);
			break;
		    } else {// not hit
			// The last step is clipped to radius, so the end point is always tested: with radius
			// 100 and step 30, r runs 0, 30, 60, 90, 100 and stops here.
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
