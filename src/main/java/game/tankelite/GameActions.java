package game.tankelite;

public class GameActions {
    final RoundStartRunnable parent;

    GameActions(RoundStartRunnable owner) {
        this.parent = owner;
    }

    /**
     * On a hit: updates the HUD health bar, only while the HUD is shown.
     */
    public void onStart() {
        if (this.parent.task.screen.hud.placed)
            this.parent.task.screen.hud.setHealth(
                    this.parent.task.screen.board.playerTank.health,
                    this.parent.task.screen.board.playerTank.maxHealth);
    }

    /**
     * On a spent shot: the shots left are stored in slot 2 (ammo) of the turret's profile entry
     * even when the HUD is hidden.
     */
    public void onStop() {
        this.parent.task.screen.app.gameManager.turretStats
                .get(this.parent.task.screen.board.playerTank.turret)[2] = this.parent.task.screen.board.playerTank.shotsLeft;
        if (this.parent.task.screen.hud.placed)
            this.parent.task.screen.hud.setEnergy(
                    this.parent.task.screen.board.playerTank.shotsLeft,
                    this.parent.task.screen.board.playerTank.maxAmmo);
    }
}
