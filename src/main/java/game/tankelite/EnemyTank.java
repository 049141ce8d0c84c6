package game.tankelite;

public final class EnemyTank extends Tank {

	/**
	 * 0 waits until in range or attacked. 1 targets the player. 2 aims within `shotRange` distance. 3
	 * is entered at health of a third or less.
	 */
	private int chaseState = 0;

	// keeps chasing for a while after being hit by the player
	private int reactionTimer = Integer.MAX_VALUE;

	protected EnemyTank(org.andengine.e.a.b engine, GameField level) {
		super(engine, level);
		showHealthBar = true;
		ai = true;
		mode = idleState;
	}

	private void chasePlayer() {
		setTarget(field.playerTank);
	}

	private void fleePlayer() {
		requestPath(field.playerTank);
	}

	@Override
	protected final void resetUpgrades() {
		// reloadLevel grows with chassis: light 3, medium 4, heavy 5. An EM turret then lowers it
		// by one, a flame turret raises it by three.
		baseLevel = 0;
		speedLevel = 1;
		
		moveLevel = 2;
		rangeLevel = 4;
		
		switch (chassis) {
		case LIGHT_TANK:
			reloadLevel = 3;
			break;
		case MEDIUM_TANK:
			reloadLevel = 4;
			break;
		case HEAVY_TANK:
			reloadLevel = 5;
			break;
		}
		// overwrite turret parameters
		if (turret == TurretType.EM_TURRET) {
			reloadLevel--;
		} else if (turret == TurretType.FLAME_TURRET) {
			reloadLevel += 3;
		}
	}

	@Override
	public final void takeDamage(int v) {
		super.takeDamage(v);
		// Float division gives a percentage. For example, 45 of 150 health sets 30.
		float p = ((float) health / (float) maxHealth);
		healthBar.setProgress((int) (100 * p));
	}

	@Override
	public final void onHit(int damage, Tank source) {
		// Only hits from a non-ai source reset the timer, so enemy fire never starts a chase.
		if (!source.ai) {
			reactionTimer = 0;
		}
		super.onHit(damage, source);
	}

	@Override
	protected final void drawAt(
		ResourceLoader tiles,
		org.andengine.opengl.c.c.a_2 tile,
		int x, int y, int w, int h) {
		super.drawAt(tiles, tile, x, y, w, h);
	}

	@Override
	protected final void applyUpgrades() {
		super.applyUpgrades();
		// Applied after the base upgrades. Turn rate doubles, shotsLeft and maxAmmo are
		// Integer.MAX_VALUE, and positive reloadDelay doubles.
		maxTurn *= 2.0f;
		
		shotsLeft = Integer.MAX_VALUE;
		maxAmmo = Integer.MAX_VALUE;
		
		if(reloadDelay > 0) {
			reloadDelay = (int) (reloadDelay * 2.0f);
		}
		
		if(turret == TurretType.MISSILE_TURRET) {
			bulletSpeed *= 0.7f;
		} else {
			bulletSpeed *= 0.5f;
		}
	}

	@Override
	protected final void followPath() {
		super.followPath();
		
		// A dead self or dead player stops movement and fire before any distance check.
		if (!alive) {
			stop();
			stopFiring();
			return;
		}

		if(!field.playerTank.alive) {
			stop();
			stopFiring();
			return;
		}

		float[] a = getCameraCenter();
		float[] b = field
				.playerTank
				.getCameraCenter();

		float d = org.andengine.f.h.a_2.a(a[0], a[1], b[0], b[1]);
		
		boolean attacked = false;
		
		// A hit sets the timer to 0, giving 201 attacked calls before it exceeds 200. Starting at
		// Integer.MAX_VALUE means never attacked until hit.
		if (reactionTimer > 200) {
			attacked = false;
		} else {
			reactionTimer++;
			attacked = true;
		}

		switch (chaseState) {
		case 0:
			if (d <= getProjectileRange()
					|| attacked) {
				// Integer division: maxHealth 100 switches at health 33 or below.
				if(health <= (maxHealth / 3)) {
					fleePlayer();
					chaseState = 3;
				} else {
					chasePlayer();
					chaseState = 1;
				}
			}
			break;
		case 1:
			// Distance is compared with the shotRange field as the close-range limit.
			if (d <= shotRange) {
				chaseState = 2;
				break;
			} else if(d <= getProjectileRange()
					|| attacked) {
				if(health <= (maxHealth / 3)) {
					fleePlayer();
					chaseState = 3;
					break;
				} else {
					chasePlayer();
				}
			} else {
				stop();
				chaseState = 0;
			}
			// Reached also after dropping back to state 0. Only the close-range and low-health
			// branches break first.
			float tt = org.andengine.f.h.a_2
					.a(b[1] - a[1],
							b[0] - a[0]);
			turnToward((float) (1 * Math.cos(tt)),
					(float) (1 * Math.sin(tt)));
			break;
		case 2:
			if (d <= shotRange) {
				if (health <= (maxHealth / 3)) {
					fleePlayer();
					chaseState = 3;
					break;
				} else {
					aimAt(a, b);
				}

				if (d > shotRange) {
					chasePlayer();
				} else {
					stop();
				}
			} else {
				stop();
				stopFiring();
				chaseState = 0;
			}
			break;
		case 3:
			// Stays in state 3 while within the player's shotRange distance, its own range, or
			// attacked. A path is requested only when path is null.
			if(d <= field.playerTank.shotRange
					|| d <= getProjectileRange()
					|| attacked) {
				if (d <= shotRange) {
					aimAt(a, b);
				} else {
					stopFiring();
				}

				if (path == null) {
					fleePlayer();
				}
			} else {
				stop();
				stopFiring();
				chaseState = 0;
			}
			break;
		}
	}
}
