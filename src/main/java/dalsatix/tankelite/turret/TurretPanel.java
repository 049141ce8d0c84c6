/*
 * Row of eight turret buttons, one per TurretType in a fixed order from GATLIN_TURRET at 0 to
 * LASER_TURRET at 7. layoutButtons gives each owned turret, one whose turretStats entry [0] is
 * above zero, its owned icon and a pressed texture. Each other turret gets its locked icon and a
 * disabled button. A second pass sets each button's segment and level percentages from the stats.
 * highlightTurret maps a type back to its button and shows its frame, and isButtonEnabled reports
 * each button's isEnabled.
 */
package dalsatix.tankelite.turret;

import java.util.List;

import game.tankelite.AiTank;
import game.tankelite.GameApplication;
import game.tankelite.ResourceLoader;
import game.tankelite.TurretType;

public final class TurretPanel
  extends ButtonGroup
{
  private GameApplication game = null;
  
  public TurretPanel(org.andengine.e.a.b activity, org.andengine.c.c.d scene, List<Screen> activeScreens)
  {
    super(activity, scene, activeScreens);
    // Cast once here so layoutButtons can read the gameManager stats.
    game = (GameApplication)engine.getApplication();
  }
  
  @Override
  protected final void buildLayout(ResourceLoader resourceLoader) {}
  
  public final void highlightTurret(TurretType turretType)
  {
    // The indices match the order used in layoutButtons; GATLIN_TURRET and any unlisted type fall
    // to the default and highlight button 0. The buttons list must already be filled, or get
    // throws.
    int index = 0;
    switch (turretType)
    {
    case SHOTGUN_TURRET: 
      index = 1;
      break;
    case FLAME_TURRET: 
      index = 4;
      break;
    case ARMOR_TURRET: 
      index = 2;
      break;
    case REBOUND_TURRET: 
      index = 3;
      break;
    case MISSILE_TURRET: 
      index = 5;
      break;
    case LASER_TURRET: 
      index = 7;
      break;
    case EM_TURRET: 
      index = 6;
      break;
    default: 
      break;
    }
    ((ProgressButton)buttons.get(index)).setFrameVisible(true);
  }
  
  @Override
  protected final boolean onItemClicked(org.andengine.c.c.b.a.a_2 item)
  {
    return super.onItemClicked(item);
  }
  
  @Override
  protected final void populate(ResourceLoader resourceLoader) {}
  
  @Override
  protected final boolean isButtonEnabled(org.andengine.c.c.b.a.a_2 item)
  {
    return ((ProgressButton)item).isEnabled();
  }
  
  @Override
  protected final void onOpened()
  {
    super.onOpened();
  }
  
  @Override
  protected final void layoutButtons(ResourceLoader resourceLoader)
  {
    org.andengine.opengl.c.c.e ownedIcons = (org.andengine.opengl.c.c.e)resourceLoader.textures.get(86);
    org.andengine.opengl.c.c.e lockedIcons = (org.andengine.opengl.c.c.e)resourceLoader.textures.get(87);
    org.andengine.opengl.c.c.d pressedIcon = (org.andengine.opengl.c.c.d)resourceLoader.textures.get(88);
    float height = panel.A();
    // Each button is as tall as the panel, and its width keeps the owned icon's d() to e() ratio.
    float width = height * (ownedIcons.d() / ownedIcons.e());
    // Centres the row: eight buttons span seven steps of 1.1 widths plus one width, so a 1000-wide
    // panel with 100-wide buttons gives a span of 870 and a start of 65.
    float startX = (panel.d() - (1.1F * width * 7.0F + width)) / 2.0F;
    for (int i = 0; i < 8; i++)
    {
      float curX = startX + 1.1F * width * i;
      TurretType type = TurretType.GATLIN_TURRET;
      switch (i)
      {
      case 0: 
        type = TurretType.GATLIN_TURRET;
        break;
      case 1: 
        type = TurretType.SHOTGUN_TURRET;
        break;
      case 2: 
        type = TurretType.ARMOR_TURRET;
        break;
      case 3: 
        type = TurretType.REBOUND_TURRET;
        break;
      case 4: 
        type = TurretType.FLAME_TURRET;
        break;
      case 5: 
        type = TurretType.MISSILE_TURRET;
        break;
      case 6: 
        type = TurretType.EM_TURRET;
        break;
      case 7: 
        type = TurretType.LASER_TURRET;
        break;
      default: 
        break;
      }
      ProgressButton button;
      if (game.gameManager.turretStats.get(type)[0].intValue() > 0)
      {
        button = new ProgressButton(this, i + 0, width, height, ownedIcons.a(i), pressedIcon, resourceLoader, engine.g());
      }
      else
      {
        // Locked buttons get no pressed region and are disabled, which isButtonEnabled then
        // reports.
        button = new ProgressButton(this, i + 0, width, height, lockedIcons.a(i), null, resourceLoader, engine.g());
        button.disable(true);
      }
      button.b(curX, 0.0F);
      buttons.add(button);
      panel.b(button);
    }
    for (int i = 0; i < buttons.size(); i++)
    {
      ProgressButton button = (ProgressButton)buttons.get(i);
      // Each button's a() value goes through the same switch as the first loop; since ids were
      // given as i, both loops pick the same type.
      int buttonIndex = button.a();
      TurretType type = TurretType.GATLIN_TURRET;
      switch (buttonIndex)
      {
      case 0: 
        type = TurretType.GATLIN_TURRET;
        break;
      case 1: 
        type = TurretType.SHOTGUN_TURRET;
        break;
      case 2: 
        type = TurretType.ARMOR_TURRET;
        break;
      case 3: 
        type = TurretType.REBOUND_TURRET;
        break;
      case 4: 
        type = TurretType.FLAME_TURRET;
        break;
      case 5: 
        type = TurretType.MISSILE_TURRET;
        break;
      case 6: 
        type = TurretType.EM_TURRET;
        break;
      case 7: 
        type = TurretType.LASER_TURRET;
        break;
      default: 
        break;
      }
      // maxValue is 25 times the base in TURRET_STATS entry [2], and dividing the int stat by this
      // float keeps the fraction; a base of 4 makes the cap 100, so a stat of 40 gives 40.
      float maxValue = AiTank.TURRET_STATS.get(type)[2].intValue() * 25;
      button.setSegments(game.gameManager.turretStats.get(type)[2].intValue() / maxValue * 100.0F);
      // Level 0 gives 10 and level 9 gives 100, from (level + 1) / 10 * 100.
      button.setLevels((game.gameManager.turretStats.get(type)[1].intValue() + 1.0F) / 10.0F * 100.0F);
    }
  }
  
  @Override
  protected final void clearSprites() {}
  
  @Override
  protected final void clearButtons()
  {
    super.clearButtons();
  }
}
