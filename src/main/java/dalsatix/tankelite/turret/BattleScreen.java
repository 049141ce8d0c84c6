/*
 * Shows the end-of-round overlay: a strip of icons from texture 100 when roundResult is 160 or
 * texture 101 otherwise, a coin icon with an eight-digit coin gauge, four toggle buttons, and one
 * row per wave entry added by WaveSpawner. openLevel stores roundResult and then runs Screen.open,
 * whose populate step reads it. startWave clears score and hands waveTimer to the panel. Each
 * WaveSpawner call raises score, restarts the coin animation and calls scoreTimer.a(), and
 * ScoreTicker then walks coinGauge toward score. clearSprites drops the sprites and passes
 * scoreTimer to panel.b when the screen closes.
 */
package dalsatix.tankelite.turret;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import game.tankelite.EnemyTank;
import game.tankelite.ResourceLoader;

public final class BattleScreen
  extends ButtonGroup
{
  /**
   * Only 160 and 161 are tested. Any other value takes the non-160 icon texture but neither hides
   * the coin gauge nor unchecks button 3.
   */
  private int roundResult = 160;
  /**
   * Created in populate and nulled in clearSprites; restartCoinAnimation dereferences it, so it
   * may only run between those two.
   */
  org.andengine.c.e.a_2 coinIcon = null;
  DigitDisplay coinGauge = null;
  private List<org.andengine.c.e.d> victoryIcons = new ArrayList<>();
  private List<org.andengine.c.e.d> lossIcons = new ArrayList<>();
  /**
   * Created by startWave; WaveSpawner calls its a() after every row except the last.
   */
  org.andengine.b.b.b.b waveTimer = null;
  private Map<EnemyTank, Integer> slotCounts = null;
  /**
   * Passed to panel.a in populate with 0.02 and a ScoreTicker; WaveSpawner calls its a() after
   * each row it adds.
   */
  org.andengine.b.b.b.b scoreTimer = null;
  /**
   * Target for coinGauge: ScoreTicker moves the gauge toward it, and each wave row adds its value
   * times its count.
   */
  int score = 0;
  /**
   * Index into the wave key list of the next row to add; modulo 4 it also picks the row's slot on
   * the current page.
   */
  int waveIndex = 0;
  /**
   * Sprites of the current page of rows, removed from the panel when every fourth row starts a new
   * page.
   */
  List<org.andengine.c.e.d> spawnedIcons = new ArrayList<>();
  List<DigitDisplay> gauges = new ArrayList<>();
  int tickCount = 0;
  
  public BattleScreen(org.andengine.e.a.b activity, org.andengine.c.c.d scene, List<Screen> activeScreens)
  {
    super(activity, scene, activeScreens);
  }
  
  // Restarts the coin animation from its first step
  static void restartCoinAnimation(BattleScreen screen)
  {
    // Needs coinIcon, so this may only run after populate.
    screen.tickCount = 0;
    if (screen.coinIcon.a()) {
      screen.coinIcon.b();
    }
    screen.coinIcon.a(20L, false, new IncrementTimerHandler(screen));
  }
  
  @Override
  protected final void onShow()
  {
    super.onShow();
  }
  
  /**
   * An empty map leaves waveIndex and any earlier timer untouched.
   */
  public final void startWave(Map<Integer, Integer[]> waves, ResourceLoader resourceLoader)
  {
    // score is cleared even when the map is empty, so an empty map still leaves the gauge's target
    // at zero.
    score = 0;
    if (waves.isEmpty()) {
      return;
    }
    waveIndex = 0;
    // Keys are copied in the map's iteration order, and that order decides the order in which the
    // rows appear.
    List<Integer> keys = new ArrayList<>();
    for (Integer key : waves.keySet()) {
      keys.add(key);
    }
    int size = keys.size();
    WaveSpawner spawner = new WaveSpawner(this, resourceLoader, keys, waves, size);
    // WaveSpawner calls waveTimer.a() after each row while keys remain, so with three keys the
    // spawner runs three times.
    waveTimer = new org.andengine.b.b.b.b(1.0F, false, spawner);
    panel.a(waveTimer);
  }
  
  @Override
  protected final void buildLayout(ResourceLoader resourceLoader)
  {
    org.andengine.c.b.b background = new org.andengine.c.b.b(0.0F, 0.0F, width, height, engine.g());
    background.a(0.0F, 0.0F, 0.0F);
    background.g(0.7F);
    panel.b(background);
    // Two strips, each 55 percent of width long and 1 percent of height thick, start at 10 percent
    // of width and sit at 20 and 80 percent of height.
    org.andengine.c.b.b topLine = new org.andengine.c.b.b(width * 0.1F, 0.2F * height, 0.55F * width, height * 0.01F, engine.g());
    topLine.g(0.5F);
    panel.b(topLine);
    org.andengine.c.b.b bottomLine = new org.andengine.c.b.b(width * 0.1F, 0.8F * height, 0.55F * width, height * 0.01F, engine.g());
    bottomLine.g(0.5F);
    panel.b(bottomLine);
    org.andengine.opengl.c.c.d corner = (org.andengine.opengl.c.c.d)resourceLoader.textures.get(98);
    // Both margins come from width so the corner inset is equal on both axes; on an 800-wide panel
    // each corner sits 12 in from its edges and is 32 wide.
    float marginX = width * 0.015F;
    float marginY = width * 0.015F;
    float cornerWidth = 0.04F * width;
    // Height scales the width by the texture's e() to d() ratio, so the corner art keeps its
    // proportions.
    float cornerHeight = cornerWidth * (corner.e() / corner.d());
    org.andengine.c.e.d topLeft = new org.andengine.c.e.d(marginX, marginY, cornerWidth, cornerHeight, corner, engine.g());
    panel.b(topLeft);
    org.andengine.c.e.d topRight = new org.andengine.c.e.d(width - width * 0.015F - cornerWidth, width * 0.015F, cornerWidth, cornerHeight, corner, engine.g());
    panel.b(topRight);
    org.andengine.c.e.d bottomRight = new org.andengine.c.e.d(width - width * 0.015F - cornerWidth, height - width * 0.015F - cornerHeight, cornerWidth, cornerHeight, corner, engine.g());
    panel.b(bottomRight);
    org.andengine.c.e.d bottomLeft = new org.andengine.c.e.d(width * 0.015F, height - width * 0.015F - cornerHeight, cornerWidth, cornerHeight, corner, engine.g());
    panel.b(bottomLeft);
  }
  
  @Override
  protected final boolean onItemClicked(org.andengine.c.c.b.a.a_2 item)
  {
    return super.onItemClicked(item);
  }
  
  /**
   * roundResult must be set before open, because populate reads it during open.
   */
  public final boolean openLevel(ResourceLoader resourceLoader, int width, int height, int roundResult)
  {
    this.roundResult = roundResult;
    return super.open(resourceLoader, width, height);
  }
  
  @Override
  protected final void populate(ResourceLoader resourceLoader)
  {
    float iconX = 0.22F * width;
    float iconY = height * 0.05F;
    float iconWidth = 0.08F * width;
    // Icons from texture 100 or 101 are laid out left to right, each icon width apart, starting at 22
    // percent of width.
    if (roundResult == 160)
    {
      org.andengine.opengl.c.c.e icons = (org.andengine.opengl.c.c.e)resourceLoader.textures.get(100);
      float iconHeight = iconWidth * (icons.e() / icons.d());
      for (int i = 0; i < icons.k(); i++)
      {
        org.andengine.c.e.d icon = new org.andengine.c.e.d(iconX, iconY, iconWidth, iconHeight, icons.a(i), engine.g());
        victoryIcons.add(icon);
        panel.b(icon);
        iconX += iconWidth;
      }
    }
    else
    {
      org.andengine.opengl.c.c.e icons = (org.andengine.opengl.c.c.e)resourceLoader.textures.get(101);
      float iconHeight = iconWidth * (icons.e() / icons.d());
      for (int i = 0; i < icons.k(); i++)
      {
        org.andengine.c.e.d icon = new org.andengine.c.e.d(iconX, iconY, iconWidth, iconHeight, icons.a(i), engine.g());
        lossIcons.add(icon);
        panel.b(icon);
        iconX += iconWidth;
      }
    }
    // The coin icon is a square 7 percent of width, placed at 15 percent across and 84.5 percent
    // down, just left of the gauge at 25 percent.
    float coinX = 0.15F * width;
    float coinY = 0.845F * height;
    float coinSize = 0.07F * width;
    coinIcon = new org.andengine.c.e.a_2(coinX, coinY, coinSize, coinSize, (org.andengine.opengl.c.c.e)resourceLoader.textures.get(94), engine.g());
    panel.b(coinIcon);
    org.andengine.opengl.c.c.e digits = (org.andengine.opengl.c.c.e)resourceLoader.textures.get(99);
    float gaugeX = 0.25F * width;
    float gaugeY = 0.85F * height;
    float gaugeWidth = width * 0.05F;
    float gaugeHeight = gaugeWidth * (digits.e() / digits.d());
    coinGauge = new DigitDisplay(engine, 8, true);
    coinGauge.drawAt(digits, (int)gaugeX, (int)gaugeY, (int)gaugeWidth, (int)gaugeHeight);
    coinGauge.attachChild(panel, 0);
    ScoreTicker ticker = new ScoreTicker(this);
    // A new ScoreTicker and timer are made on every populate, so a reopened screen never reuses
    // the timer that clearSprites handed to panel.b.
    scoreTimer = new org.andengine.b.b.b.b(0.02F, false, ticker);
    panel.a(scoreTimer);
    // For 161, the coin icon gets a(false) and the coin gauge is hidden.
    if (roundResult == 161)
    {
      coinIcon.a(false);
      coinGauge.setCameraEnabled(false);
    }
  }
  
  @Override
  protected final boolean isButtonEnabled(org.andengine.c.c.b.a.a_2 item)
  {
    // Enabled state comes from the ToggleButton's checked flag, which layoutButtons clears for
    // button 3 when roundResult is 161.
    return ((ToggleButton)item).isChecked();
  }
  
  @Override
  protected final void onOpened()
  {
    super.onOpened();
    // camera was set to the panel in Screen.open, so this q built from 0.5, 0 and 1 goes to the
    // panel once it has been placed.
    org.andengine.c.a.q localQ = new org.andengine.c.a.q(0.5F, 0.0F, 1.0F, org.andengine.f.i.a.b.a());
    camera.a(localQ);
  }
  
  @Override
  protected final void layoutButtons(ResourceLoader resourceLoader)
  {
    org.andengine.opengl.c.c.e labels = (org.andengine.opengl.c.c.e)resourceLoader.textures.get(97);
    float buttonWidth = width * 0.25F;
    float buttonHeight = buttonWidth * (labels.e() / labels.d());
    // Buttons stack in one column at 70 percent of panel width, starting at 12 percent of panel
    // height, each 1.2 button heights below the last; with a button height of 60 they sit at
    // offsets 0, 72, 144 and 216.
    float buttonX = panel.d() * 0.7F;
    float buttonY = panel.A() * 0.12F;
    // Buttons are added in id order 2, 0, 1, 3, so a button's position in buttons differs from its
    // id.
    ToggleButton retryButton = new ToggleButton(this, 2, buttonWidth, buttonHeight, labels.a(0), engine.g());
    retryButton.b(buttonX, buttonY);
    buttons.add(retryButton);
    panel.b(retryButton);
    buttonY += 1.2F * buttonHeight;
    ToggleButton hangarButton = new ToggleButton(this, 0, buttonWidth, buttonHeight, labels.a(1), engine.g());
    hangarButton.b(buttonX, buttonY);
    buttons.add(hangarButton);
    panel.b(hangarButton);
    buttonY += 1.2F * buttonHeight;
    ToggleButton menuButton = new ToggleButton(this, 1, buttonWidth, buttonHeight, labels.a(2), engine.g());
    menuButton.b(buttonX, buttonY);
    buttons.add(menuButton);
    panel.b(menuButton);
    ToggleButton nextButton = new ToggleButton(this, 3, buttonWidth, buttonHeight, labels.a(3), engine.g());
    nextButton.b(buttonX, buttonY + 1.2F * buttonHeight);
    buttons.add(nextButton);
    panel.b(nextButton);
    // For 161, button id 3 (next level) is unchecked, so it is dimmed and refuses touches.
    if (roundResult == 161) {
      nextButton.setChecked(false);
    }
  }
  
  @Override
  protected final void clearSprites()
  {
    // scoreTimer goes to panel.b before the field is nulled, because ScoreTicker reads coinGauge,
    // which is nulled here too.
    victoryIcons.clear();
    lossIcons.clear();
    coinIcon = null;
    coinGauge = null;
    panel.b(scoreTimer);
    scoreTimer = null;
    panel.t();
  }
}
