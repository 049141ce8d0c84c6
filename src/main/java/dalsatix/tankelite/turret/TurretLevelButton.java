/*
 * Button for the turret upgrade scene that adds a four-digit price gauge from texture 99 to
 * ProgressButton when hasFrame is false; setPrice writes a value into that gauge.
 */
package dalsatix.tankelite.turret;

import game.tankelite.ResourceLoader;

public final class TurretLevelButton
  extends ProgressButton
{
  private DigitDisplay gauge = null;
  
  public TurretLevelButton(TurretUpgradeScene screen, int index, float width, float height, org.andengine.opengl.c.c.b region, org.andengine.opengl.c.c.b pressedRegion, ResourceLoader resources, org.andengine.opengl.e.e bufferManager)
  {
    super(screen, index, width, height, region, pressedRegion, resources, bufferManager);
    // The gauge exists only when hasFrame is false, so setPrice may only be called on such
    // buttons.
    if (!hasFrame)
    {
      org.andengine.opengl.c.c.e digits = (org.andengine.opengl.c.c.e)resources.textures.get(99);
      // The gauge is sized from the button: x at 13 percent of d(), y at 65 percent of A(), width
      // 20 percent of d(); a button with d() of 200 gets x 26 and width 40.
      float gaugeX = 0.13F * d();
      float gaugeY = 0.65F * A();
      float gaugeWidth = 0.2F * d();
      float gaugeHeight = gaugeWidth * (digits.e() / digits.d());
      gauge = new DigitDisplay(screen.engine, 4, true);
      gauge.drawAt(digits, (int)gaugeX, (int)gaugeY, (int)gaugeWidth, (int)gaugeHeight);
      gauge.attachChild(this, 0);
    }
  }
  
  public final void setPrice(int price)
  {
    gauge.setValue(price);
  }
}
