/*
 * Panel rectangle created by Screen.open; every touch it receives goes to the owner's onTouch, and
 * the method returns true for each of them.
 */
package dalsatix.tankelite.turret;

final class ScreenSprite
  extends org.andengine.c.b.b
{
  private Screen owner;
  
  ScreenSprite(Screen screen, float x, float y, float width, float height, org.andengine.opengl.e.e bufferManager)
  {
    super(0.0F, 0.0F, width, height, bufferManager);
    owner = screen;
  }
  
  @Override
  public final boolean a(org.andengine.d.b.a_2 touchEvent, float localX, float localY)
  {
    owner.onTouch(touchEvent);
    return true;
  }
}
