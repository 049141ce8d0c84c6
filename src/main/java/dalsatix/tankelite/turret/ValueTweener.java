/*
 * Timer callback that moves OptionsPanel.coinCounter one step toward targetValue per tick, then
 * fires tweenTimer again until the display lands on the target.
 */
package dalsatix.tankelite.turret;

final class ValueTweener implements org.andengine.b.b.b.a_2 {
	private OptionsPanel target;

	ValueTweener(final OptionsPanel target) {
		this.target = target;
	}

	@Override
	public final void a() {
		final int value = this.target.coinCounter.getValue();
		final float diff = this.target.targetValue - value;
		if (diff == 0.0f)
			return;
		// scale the step so the display reaches the target in about a hundred ticks
		float divisor;
		// A distance of 50 gives a divisor of 50 and a step of 1. A distance of 150 gives a
		// divisor of 15 and a step of 10. A distance of 2500 gives a divisor of 250, reduced to
		// 25, and a step of 100.
		final float tweenDistance = divisor = Math.abs(diff);
		if (tweenDistance > 100.0f)
			divisor = tweenDistance / 10.0f;
		while (divisor > 100.0f) {
			divisor /= 10.0f;
		}
		int weight = (int) (tweenDistance / divisor);
		if (weight == 0)
			weight = 1;
		if (diff > 0.0f) {
			if (value + weight <= this.target.targetValue) {
				this.target.coinCounter.setValue(value + weight);
				this.target.tweenTimer.a();
				return;
			}
		} else if (value - weight >= this.target.targetValue) {
			this.target.coinCounter.setValue(value - weight);
			this.target.tweenTimer.a();
			return;
		}
		// When a full step would overshoot, the value snaps to the target and the timer is not
		// fired again.
		this.target.coinCounter.setValue(this.target.targetValue);
	}
}
