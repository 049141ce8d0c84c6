/*
 * Runnable that calls close on its screen; Screen.closeScreen passes one to engine.a.
 */
package dalsatix.tankelite.turret;

final class ScreenCloser
  implements Runnable
{
  private Screen screen;
  
  ScreenCloser(Screen paramScreen)
  {
    screen = paramScreen;
  }
  
  @Override
  public final void run()
  {
    screen.close();
  }
}
