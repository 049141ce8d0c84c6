package game.tankelite;

final class DeferredGameUpdate implements Runnable {
	private DeferredUpdateCallback callbacks;
	
	DeferredGameUpdate(final DeferredUpdateCallback pCallbacks)
	{
		this.callbacks = pCallbacks;
	}
	
	@Override
	public final void run() {
		
		// destroy() runs first; then onTraceEnded gets the same bullet.
		callbacks.bullet.destroy();
		Bullet.onTraceEnded(callbacks.bullet);

	}
}
