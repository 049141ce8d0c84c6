/*
 * Timer callback for SmokeEffect: a wraps itself in a SmokeRemoveTask and passes it to
 * owner.engine.a instead of detaching directly. b does nothing.
 */
package game.tankelite;

final class SmokeTimerListener implements org.andengine.f.i.h {
	
	final SmokeEffect owner;
	
	SmokeTimerListener(SmokeEffect owner) {
		this.owner = owner;
	}
	
	@Override
	public void a(org.andengine.f.i.f pTimerHandler, Object pTag) {
		owner.engine.a(new SmokeRemoveTask(this));
	}

	@Override
	public void b(org.andengine.f.i.f pTimerHandler, Object pTag) {}
}
