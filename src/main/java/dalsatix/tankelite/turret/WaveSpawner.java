/*
 * Timer callback behind BattleScreen.waveTimer that adds one row per call for the key at
 * waveIndex. A row holds the enemy icon from texture 102 whose frame is the key, a four-digit
 * gauge showing entry [1] of the key's array, frame 10 of the digit sheet, and a two-digit gauge
 * showing entry [0]. Each call adds entry [0] times entry [1] to score, restarts the coin
 * animation, calls scoreTimer.a(), advances waveIndex and calls waveTimer.a() while keys remain.
 */
package dalsatix.tankelite.turret;

import java.util.List;
import java.util.Map;

import org.andengine.c.c_2;

import game.tankelite.ResourceLoader;

final class WaveSpawner
  implements org.andengine.b.b.b.a_2
{
  private BattleScreen owner;
  private final ResourceLoader assets;
  /**
   * Keys in display order; waveCounts maps each key to its Integer array, and waveCount equals the
   * list size.
   */
  private final List waveKeys;
  private final Map waveCounts;
  private final int waveCount;
  
  WaveSpawner(BattleScreen screen, ResourceLoader resourceLoader, List waveKeys, Map waveCounts, int waveCount)
  {
    owner = screen;
    assets = resourceLoader;
    this.waveKeys = waveKeys;
    this.waveCounts = waveCounts;
    this.waveCount = waveCount;
  }
  
  @Override
  public final void a()
  {
    // Every fourth entry starts a fresh page
    if (owner.waveIndex % 4 == 0)
    {
      // Starting a page passes every sprite of the old page to panel.c and detaches every old
      // gauge before both lists are emptied.
      for (int i = 0; i < owner.spawnedIcons.size(); i++) {
        owner.panel.c((c_2)owner.spawnedIcons.get(i));
      }
      owner.spawnedIcons.clear();
      for (int i = 0; i < owner.gauges.size(); i++) {
        owner.gauges.get(i).detachCamera();
      }
      owner.gauges.clear();
    }
    float iconX = 0.125F * owner.width;
    float firstRowY = 0.23F * owner.height;
    float iconSize = 0.07F * owner.width;
    org.andengine.opengl.c.c.e enemyIcons = (org.andengine.opengl.c.c.e)assets.textures.get(102);
    float iconHeight = iconSize * (enemyIcons.e() / enemyIcons.d());
    // The slot is waveIndex mod 4; on an 800 by 480 panel the icon size is 56 and the first row
    // sits at 110.4, so waveIndex 5, in slot 1, lands at 172.
    float iconY = firstRowY + 1.1F * iconSize * (owner.waveIndex % 4);
    org.andengine.c.e.d icon = new org.andengine.c.e.d(iconX, iconY, iconSize, iconHeight,
        enemyIcons.a(((Integer)waveKeys.get(owner.waveIndex)).intValue()), owner.engine.g());
    icon.c(90.0F);
    owner.panel.b(icon);
    owner.spawnedIcons.add(icon);
    org.andengine.opengl.c.c.e digits = (org.andengine.opengl.c.c.e)assets.textures.get(99);
    float countX = 0.35F * owner.width;
    float countWidth = owner.width * 0.03F;
    float countHeight = countWidth * (digits.e() / digits.d());
    // Aligns the gauge's middle with icon.k() plus half of icon.A().
    float countY = icon.k() + icon.A() / 2.0F - countHeight / 2.0F;
    DigitDisplay countGauge = new DigitDisplay(owner.engine, 4, false);
    countGauge.drawAt(digits, (int)countX, (int)countY, (int)countWidth, (int)countHeight);
    countGauge.setValue(((Integer[])waveCounts.get(waveKeys.get(owner.waveIndex)))[1].intValue());
    countGauge.attachChild(owner.panel, 0);
    float valueX = 0.55F * owner.width;
    float valueWidth = owner.width * 0.03F;
    float valueHeight = valueWidth * (digits.e() / digits.d());
    float valueY = icon.k() + icon.A() / 2.0F - valueHeight / 2.0F;
    DigitDisplay valueGauge = new DigitDisplay(owner.engine, 2, false);
    valueGauge.drawAt(digits, (int)valueX, (int)valueY, (int)valueWidth, (int)valueHeight);
    valueGauge.setValue(((Integer[])waveCounts.get(waveKeys.get(owner.waveIndex)))[0].intValue());
    valueGauge.attachChild(owner.panel, 0);
    owner.gauges.add(countGauge);
    owner.gauges.add(valueGauge);
    // A key with value 15 and count 3 adds 45 to score.
    int count = ((Integer[])waveCounts.get(waveKeys.get(owner.waveIndex)))[1];
    int points = ((Integer[])waveCounts.get(waveKeys.get(owner.waveIndex)))[0].intValue() * count;
    owner.score = points + owner.score;
    float signX = owner.width * 0.5F;
    float signWidth = owner.width * 0.03F;
    float signHeight = digits.e() / digits.d() * signWidth;
    float iconTop = icon.k();
    float signY = icon.A() / 2.0F + iconTop - signHeight / 2.0F;
    org.andengine.c.e.d sign = new org.andengine.c.e.d(signX, signY, signWidth, signHeight, digits.a(10), owner.engine.g());
    owner.panel.b(sign);
    owner.spawnedIcons.add(sign);
    BattleScreen.restartCoinAnimation(owner);
    // Calling scoreTimer.a() lets ScoreTicker chase the new, higher score.
    owner.scoreTimer.a();
    owner.waveIndex = owner.waveIndex + 1;
    // The index is advanced first, so with three keys waveTimer.a() is called after rows 0 and 1
    // only, and the third call is the last.
    if (owner.waveIndex < waveCount) {
      owner.waveTimer.a();
    }
  }
}
