/*
 * Timer callback that walks BattleScreen's coinGauge toward owner.score, one step per call,
 * calling scoreTimer.a() until the gauge equals the score.
 */
package dalsatix.tankelite.turret;

final class ScoreTicker
  implements org.andengine.b.b.b.a_2
{
  private BattleScreen owner;

  ScoreTicker(BattleScreen screen)
  {
    owner = screen;
  }
  
  @Override
  public final void a()
  {
    int current = owner.coinGauge.getValue();
    float diff = owner.score - current;
    // Equal values return without calling scoreTimer.a(), so nothing moves until WaveSpawner calls
    // it again.
    if (diff != 0.0F)
    {
      float distance = Math.abs(diff);
      float divisor;
      if (distance <= 100.0F) {
        divisor = distance;
      } else {
        divisor = distance / 10.0F;
      }
      for (; divisor > 100.0F; divisor /= 10.0F) {}
      // Moves by a power of ten so that large gaps close quickly
      int step = (int)(distance / divisor);
      // The guard makes every call move by at least one unit.
      if (step == 0) {
        step = 1;
      }
      if (diff > 0.0F)
      {
        if (current + step <= owner.score)
        {
          owner.coinGauge.setValue(step + current);
          owner.scoreTimer.a();
          return;
        }
        owner.coinGauge.setValue(owner.score);
        return;
      }
      if (current - step >= owner.score)
      {
        owner.coinGauge.setValue(current - step);
        owner.scoreTimer.a();
        return;
      }
      owner.coinGauge.setValue(owner.score);
    }
  }
}
