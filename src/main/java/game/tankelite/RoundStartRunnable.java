/*
 * Sets up a round. It unlocks input, clamps the level index, reloads the board and builds the two
 * on-screen controls when the player tank is active. It then refreshes the HUD, wires the player
 * tank and sizes the camera bounds to the map, and finally selects the gatling turret, stops the
 * spinner and shows a guide on early levels.
 */
package game.tankelite;

import dalsatix.tankelite.turret.GuideScene;

final class RoundStartRunnable implements Runnable {

			RoundEndRunnable task;
			private final int levelIndex;
			
			RoundStartRunnable(RoundEndRunnable sender, final int level) {
				task = sender;
				levelIndex = level;
			}
			
			@Override
			public final void run() {
				final GameMainScreen screen = task.screen;
				screen.inputLocked = false;
				// An index outside levelMapPaths falls back to 0: with 10 paths, 12 and -1 both
				// start level 0.
				if ((levelIndex >= 0) && (levelIndex < GameResources.levelMapPaths.length)
						) {
					screen.levelIndex = levelIndex;
				} else {
					screen.levelIndex = 0;
				}
				final int level = screen.levelIndex;
				// Cleared before loading, so the result screen and MessageHandler's gold sum count
				// only this round.
				screen.app.killStatistics.clear();
				screen.board.unloadLevel();
				// Entry [2] of the gatling stats is raised to at least 1000 at every round start:
				// 600 becomes 1000, while 1500 stays.
				if (screen.app.gameManager.turretStats.get(TurretType.GATLIN_TURRET)[2].intValue() < 1000) {
					screen.app.gameManager.turretStats.get(TurretType.GATLIN_TURRET)[2] = 1000;
				}
				screen.board.loadLevel(level);
				if (screen.board.hasReadyProp()) {
					screen.roundState = 1;
				} else {
					screen.roundState = 0;
				}
				if (screen.board.playerTank.mode == Tank.activeState) {
					final org.andengine.opengl.c.c.d ropeTexture = (org.andengine.opengl.c.c.d) screen.background.textures
							.get(80);
					final org.andengine.opengl.c.c.d rightRope = (org.andengine.opengl.c.c.d) screen.background.textures
							.get(82);
					final org.andengine.opengl.c.c.d handleTexture = (org.andengine.opengl.c.c.d) screen.background.textures
							.get(81);
					// Both controls sit a margin of 5% of WIDTH (40 px at WIDTH 800) in from the
					// screen edge; the right one's x is measured back from the right edge using
					// rightRope.
					final float controlX = ScreenSize.WIDTH * 0.05f;
					final float controlY = ScreenSize.HEIGHT
							- ropeTexture.e()
							- ScreenSize.WIDTH * 0.05f;
					final float right = ScreenSize.WIDTH
							- rightRope.d()
							- ScreenSize.WIDTH * 0.05f;
					screen.leftControl = new LeftMoveControl(
							screen, controlX, controlY, screen.gameCamera,
							ropeTexture, handleTexture,
							0.1f,
							screen.engine
									.g(),
							new LeftControlListener(
									screen));
					screen.leftControl.c()
							.a(770,
									771);
					screen.leftControl.c().g(
							0.3f);
					screen.leftControl.d()
							.a(770,
									771);
					screen.leftControl.d().g(
							0.5f);
					screen.rightControl = new org.andengine.b.a.a.a.a_2(
							right, controlY, screen.gameCamera,
							rightRope, handleTexture,
							0.1f,
							screen.engine
									.g(),
							new RightControlListener(
									screen));
					screen.rightControl.c()
							.a(770,
									771);
					screen.rightControl.c().g(
							0.3f);
					screen.rightControl.d()
							.a(770,
									771);
					screen.rightControl.d().g(
							0.5f);
					// Only leftControl is passed to scene; rightControl is passed to leftControl.
					screen.leftControl
							.a(screen.rightControl);
					screen.scene
							.a(screen.leftControl);
					// Each bound is a control's resting centre, found with the same halving
					// LeftMoveControl uses to centre a control on a touch, so a moved control
					// never goes further out than where it started.
					screen.minX = screen.leftControl
							.c().d()
							/ 2f + controlX;
					screen.maxX = screen.rightControl
							.c().d()
							/ 2f + right;
					screen.maxY = screen.leftControl
							.c().A()
							/ 2f + controlY;
				}
				// The HUD is 15% of HEIGHT tall and is opened once, then kept across rounds; its
				// values are refreshed every round.
				if (!screen.hud.placed) {
					screen.hud.open(screen.background,
							ScreenSize.WIDTH, (int) (ScreenSize.HEIGHT * 0.15f));
					screen.hud.showAt(0,0,0);
				}
				if (screen.hud.placed) {
					screen.hud
							.setHealth(screen.board.playerTank.health,
									screen.board.playerTank.maxHealth);
					screen.hud
							.setEnergy(screen.board.playerTank.shotsLeft,
									screen.board.playerTank.maxAmmo);
					screen.hud
							.setTargetValue(screen.app.gameManager.golds);
				}
				screen.board.playerTank.setGameCamera(screen.gameCamera);
				screen.board.playerTank.setListener(new GameActions(this));
				screen.board.playerTank.setPickupHandler(new PickupHandler(this));
				screen.screenHeight = screen.board.getPixelHeight();
				// map width in pixels, zero while no map is loaded
				final GameField field = screen.board;
				int width;
				if (field.map != null) {
					int count = field.map.getWidth();
					// For example, 40 tiles of 32 px give a width of 1280.
					width = field.map.getTileWidth() * count;
				} else {
					width = 0;
				}
				screen.screenWidth = width;
				System.out.println("screenWidth="
						+ screen.screenWidth + "screenHeight="
						+ screen.screenHeight);
				screen.gameCamera.a(
						0,
						0,
						screen.screenWidth,
						screen.screenHeight);
				if (screen.hud.placed) {
					screen.hud.selectTurret(TurretType.GATLIN_TURRET);
				}
				screen.board.playerTank.changeTurret(TurretType.GATLIN_TURRET);
				screen.spinner.stopSpinner();
				// Levels 0 to 3 get a centred guide panel of 90% each way; at 800x480 it is
				// 720x432 at (40, 24).
				if (level <= 3) {
					GuideScene guide = new GuideScene(screen.engine, screen.scene, screen.dialogs, level);
					float panelWidth = ScreenSize.WIDTH * 0.9f;
					float panelHeight = ScreenSize.HEIGHT * 0.9f;
					float panelX = (ScreenSize.WIDTH - panelWidth) / 2f;
					float panelY = (ScreenSize.HEIGHT - panelHeight) / 2f;
					guide.open(null,(int) panelWidth,(int) panelHeight);
					guide.showAt((int) panelX, (int) panelY, 0);
				}
			}

		

}
