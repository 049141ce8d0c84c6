/*
 * Self-rearming callback that passes itself back to a(timing, false, this) with a delay of 20 + 40
 * × tickCount, using the counter kept on BattleScreen.
 */
package dalsatix.tankelite.turret;

final class IncrementTimerHandler implements org.andengine.c.e.b_2 {
	private BattleScreen panel;

	IncrementTimerHandler(BattleScreen panel) {
		this.panel = panel;
	}

	@Override
	public final void a(org.andengine.c.e.a_2 pAnimatedSprite) {
		// each further step waits a little longer until the delay passes 350
		long timing = (long) (20.0F + 40.0F * this.panel.tickCount);
		// tickCount values 0 to 8 give delays of 20 to 340, so nine rearms. The tenth call gives
		// 380 and ends with c(0). The counter is not reset here.
		if (timing <= 350L) {
			pAnimatedSprite.a(timing, false, this);
			this.panel.tickCount++;
		} else
			pAnimatedSprite.c(0);
	}

	@Override
	public final void a(org.andengine.c.e.a_2 pAnimatedSprite, int pFrameIndex) {
	}
}
