package dalsatix.tankelite.turret;

import org.andengine.c.e.b_2;

final class AcceleratingTimer
  implements b_2
{
  private TurretUpgradeScene owner;

  AcceleratingTimer(TurretUpgradeScene scene)
  {
    owner = scene;
  }
  
  @Override
  public final void a(org.andengine.c.e.a_2 sprite)
  {
    // The delay is 20 plus 40 per coinStep. Step 8 gives 340; step 9 gives 380 and falls
    // through to sprite.c(0).
    long duration = (long)(20.0F + 40.0F * owner.coinStep);
    if (duration <= 350L)
    {
      sprite.a(duration, false, this);
      owner.coinStep = owner.coinStep + 1;
      return;
    }
    sprite.c(0);
  }
  
  @Override
  public final void a(org.andengine.c.e.a_2 sprite, int frame) {}
}
