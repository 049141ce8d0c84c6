/*
 * Forwards every physics update of its entity to the tank, passing itself, the elapsed time and
 * the entity, so Tank.move does all of the per-frame work.
 */
package game.tankelite;

import org.andengine.c.c_2;

/**
 * The hull's physics handler. Each update hands the step to Tank.move, which turns the turret and
 * hull and moves the hull by the velocity itself, so the base step is not run as well.
 */
final class Updater extends org.andengine.b.b.a.a_2 {
	private final Tank tank;

	Updater(Tank tank, c_2 entity) {
		super(entity);
		this.tank = tank;
	}

	@Override
	protected final void a(float elapsed, c_2 entity) {
		this.tank.move(this, elapsed, entity);
	}
}
