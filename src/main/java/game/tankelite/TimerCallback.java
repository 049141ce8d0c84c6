/*
 * When a runs it sets both readyToFire and wasFiring on the tank to true; nothing here sets them
 * back.
 */
package game.tankelite;

/**
 * The tank's reload timer: once the reload time aimAndShoot set has passed, the turret may fire
 * again.
 */
final class TimerCallback implements org.andengine.b.b.b.a_2 {
	private final Tank tank;

	TimerCallback(Tank tank) {
		this.tank = tank;
	}

	@Override
	public final void a() {
		this.tank.readyToFire = true;
		this.tank.wasFiring = true;
	}
}
