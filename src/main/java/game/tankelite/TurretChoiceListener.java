/*
 * Maps turret bar ids 0 to 7 to a TurretType, gives it to the HUD and the player tank, refreshes
 * the HUD bars if placed, and closes the turret bar.
 */
package game.tankelite;

import dalsatix.tankelite.turret.ButtonFilter;

final class TurretChoiceListener implements ButtonFilter {

	private GameMainScreen screen = null;
	
	TurretChoiceListener(GameMainScreen screen) {
		this.screen = screen;
	}

	@Override
	public boolean accept(org.andengine.c.c.b.a.a_2 event) {
		TurretType turret = null;
		switch (event.a()) {
		case 0:
			turret = TurretType.GATLIN_TURRET;
			break;
		case 1:
			turret = TurretType.SHOTGUN_TURRET;
			break;
		case 2:
			turret = TurretType.ARMOR_TURRET;
			break;
		case 3:
			turret = TurretType.REBOUND_TURRET;
			break;
		case 4:
			turret = TurretType.FLAME_TURRET;
			break;
		case 5:
			turret = TurretType.MISSILE_TURRET;
			break;
		case 6:
			turret = TurretType.EM_TURRET;
			break;
		case 7:
			turret = TurretType.LASER_TURRET;
			break;
		}
		// An id outside 0 to 7 leaves turret null, which is still passed to both calls.
		screen.hud.selectTurret(turret);
		screen.board.playerTank.changeTurret(turret);
		// Read after changeTurret, so the health and energy bars show the new turret's values.
		if (screen.hud.placed) {
			screen.hud.setHealth(screen.board.playerTank.health,
					screen.board.playerTank.maxHealth);
			screen.hud.setEnergy(screen.board.playerTank.shotsLeft,
					screen.board.playerTank.maxAmmo);
		}
		screen.turretBar.closeScreen();
		return false;
	}

}
