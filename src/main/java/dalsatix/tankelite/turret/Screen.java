/*
 * Base for overlay screens built on one panel sprite. open adds the screen to the shared
 * activeScreens list and creates a ScreenSprite that forwards every touch to onTouch. It makes
 * that sprite the camera and runs buildLayout, populate and onShow in that order, and showAt then
 * attaches the panel to the scene. close runs clearSprites, removes the panel from the scene,
 * drains the camera's children and leaves the list. closeScreen defers that close through the
 * engine.
 */
package dalsatix.tankelite.turret;

import java.util.List;

import game.tankelite.ResourceLoader;
import game.tankelite.SceneObject;
import game.tankelite.SoundController;

/**
 * Base overlay screen. open builds the panel, the first showAt places and attaches it, and close
 * tears it down so open can run again.
 */
public abstract class Screen
  extends SceneObject
{
  protected org.andengine.c.c.d scene = null;
  protected org.andengine.c.b.b panel = null;
  protected ResourceLoader assets = null;
  public boolean placed = false;
  public boolean modal = false;
  protected List<Screen> activeScreens = null;
  
  public Screen(org.andengine.e.a.b activity, org.andengine.c.c.d scene, List<Screen> activeScreens)
  {
    super(activity);
    this.scene = scene;
    this.scene.z();
    this.activeScreens = activeScreens;
  }
  
  protected void onShow() {}
  
  public void onTouch(org.andengine.d.b.a_2 touchEvent) {}
  
  protected abstract void buildLayout(ResourceLoader resourceLoader);
  
  @Override
  protected final void drawAt(ResourceLoader resourceLoader, org.andengine.opengl.c.c.a_2 region, int x, int y, int width, int height) {}
  
  /**
   * Only the first call after opening places the screen. Later calls return false until close resets
   * placed.
   */
  public final boolean showAt(int x, int y, int unused)
  {
    if (!placed)
    {
      moveCamera(x, y);
      attachChild(scene, 0);
      scene.a(panel);
      placed = true;
      onOpened();
      return true;
    }
    return false;
  }
  
  public boolean open(ResourceLoader resourceLoader, int screenWidth, int screenHeight)
  {
    // A non-null camera means the screen is already open, so a second open returns false and
    // builds nothing.
    if (camera != null) {
      return false;
    }
    assets = resourceLoader;
    activeScreens.add(this);
    // ScreenSprite ignores the x and y given here and always sits at the origin.
    panel = new ScreenSprite(this, 0.0F, 0.0F, screenWidth, screenHeight, engine.g());
    camera = panel;
    width = screenWidth;
    height = screenHeight;
    panel.g(0.0F);
    buildLayout(resourceLoader);
    populate(resourceLoader);
    onShow();
    // sounds is assigned only after the hooks run, so buildLayout, populate and onShow can't rely
    // on this open's SoundController.
    sounds = new SoundController(app, assets);
    return true;
  }
  
  protected abstract void populate(ResourceLoader resourceLoader);
  
  public final boolean containsPoint(org.andengine.d.b.a_2 touchEvent)
  {
    return panel.a(touchEvent.b(), touchEvent.c());
  }
  
  protected void onOpened() {}
  
  @Override
  public final void detachCamera()
  {
    drainChildren(camera);
  }
  
  public void close()
  {
    // clearSprites runs first, while panel is still set, because BattleScreen's version calls
    // panel methods.
    clearSprites();
    scene.b(panel);
    detachCamera();
    placed = false;
    panel = null;
    // Clearing camera is what lets a later open pass its first check.
    camera = null;
    activeScreens.remove(this);
  }
  
  protected abstract void clearSprites();
  
  public final void closeScreen()
  {
    engine.a(new ScreenCloser(this));
  }
}
