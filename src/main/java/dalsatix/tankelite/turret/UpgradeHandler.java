/*
 * Handles the two choices of the purchase panel for the last tapped turret: choice 0 buys it if
 * gold suffices, and choice 1 only closes the panel.
 */
package dalsatix.tankelite.turret;

import game.tankelite.AiTank;
import game.tankelite.TurretType;

final class UpgradeHandler
  implements ActionListener
{
  private TurretUpgradeScene owner;

  UpgradeHandler(TurretUpgradeScene scene)
  {
    owner = scene;
  }
  
  @Override
  public final void onActionSelected(ActionPanel actionPanel, int index)
  {
    switch (index)
    {
    case 0: 
    {
      TurretType turretType = owner.fromTurretId(owner.lastTappedItem.a());
      // TURRET_STATS entry [0] is used as the price, and entry [2] as the starting value copied
      // into the player's stats.
      int price = AiTank.TURRET_STATS.get(turretType)[0];
      int startValue = AiTank.TURRET_STATS.get(turretType)[2];
      // With too little gold nothing changes, but the panel still closes below.
      if (price <= owner.app.gameManager.golds)
      {
        Integer[] stats = owner.app.gameManager.turretStats.get(turretType);
        // Marks the turret owned at level 0 before the buttons are refreshed.
        stats[0] = 1;
        stats[1] = 0;
        stats[2] = startValue;
        owner.selectTurret((TurretLevelButton)owner.lastTappedItem);
        owner.unlockTurret((TurretLevelButton)owner.lastTappedItem);
        owner.topToggle.setChecked(true);
        owner.bottomToggle.setChecked(true);
        owner.app.gameManager.golds = owner.app.gameManager.golds - price;
        owner.setCredits(owner.app.gameManager.golds);
      }
      actionPanel.closeScreen();
      break;
    }
    case 1: 
      actionPanel.closeScreen();
      break;
    default: 
      break;
    }
  }
}
