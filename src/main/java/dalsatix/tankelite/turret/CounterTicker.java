/*
 * Timer callback that moves creditsDisplay one step toward owner.lastCredits per call, calling
 * updateTimer.a() after each step that stays short of the target.
 */
package dalsatix.tankelite.turret;

final class CounterTicker
  implements org.andengine.b.b.b.a_2
{
  private TurretUpgradeScene owner;

  CounterTicker(TurretUpgradeScene scene)
  {
    owner = scene;
  }
  
  @Override
  public final void a()
  {
    int current = owner.creditsDisplay.getValue();
    float diff = owner.lastCredits - current;
    if (diff != 0.0F)
    {
      float distance = Math.abs(diff);
      float divisor;
      // Worked steps: a gap of 50 gives divisor 50 and step 1; a gap of 150 gives divisor 15 and
      // step 10; a gap of 2500 gives 250, then 25 after the loop, and step 100.
      if (distance <= 100.0F) {
        divisor = distance;
      } else {
        divisor = distance / 10.0F;
      }
      for (; divisor > 100.0F; divisor /= 10.0F) {}
      // Moves by a power of ten so that large gaps close quickly
      int step = (int)(distance / divisor);
      if (step == 0) {
        step = 1;
      }
      if (diff > 0.0F)
      {
        // A step that would pass the target is replaced by the target itself, and updateTimer.a()
        // is not called, which ends the run.
        if (current + step <= owner.lastCredits)
        {
          owner.creditsDisplay.setValue(step + current);
          owner.updateTimer.a();
          return;
        }
        owner.creditsDisplay.setValue(owner.lastCredits);
        return;
      }
      if (current - step >= owner.lastCredits)
      {
        owner.creditsDisplay.setValue(current - step);
        owner.updateTimer.a();
        return;
      }
      owner.creditsDisplay.setValue(owner.lastCredits);
    }
  }
}
