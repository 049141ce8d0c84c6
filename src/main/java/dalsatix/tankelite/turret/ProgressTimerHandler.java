/*
 * Self-rearming callback that passes itself back with a delay of 20 + 40 × tweenStep. It stops via
 * c(0) after nine steps, once the delay would reach 380. setTargetValue resets tweenStep to 0.
 */
package dalsatix.tankelite.turret;

final class ProgressTimerHandler implements org.andengine.c.e.b_2 {
	private OptionsPanel target;

	ProgressTimerHandler(final OptionsPanel target) {
		this.target = target;
	}

	@Override
	public final void a(final org.andengine.c.e.a_2 pAnimatedSprite) {
		final long timing = (long) (20.0f + 40.0f * this.target.tweenStep);
		if (timing <= 350L) {
			pAnimatedSprite.a(timing, false, this);
			++this.target.tweenStep;
		} else {
			pAnimatedSprite.c(0);
		}
	}

	@Override
	public final void a(final org.andengine.c.e.a_2 pAnimatedSprite, final int pFrameIndex) {
	}
}
