/*
 * Handles title-menu buttons by the value of pScene.a(): 0 starts play, 1 and 2 open
 * ListViewActivity and GuideActivity, and 3 opens the quit dialog. It always returns false.
 */
package game.tankelite;

import android.content.Intent;
import android.os.Handler;

import dalsatix.tankelite.GameGuide.GuideActivity;
import dalsatix.tankelite.MusicList.ListViewActivity;
import dalsatix.tankelite.turret.ButtonFilter;

final class MenuActionListener implements ButtonFilter {
	private GameMainScreen screen;
	
    MenuActionListener(final GameMainScreen parent) {
		screen = parent;
	}
    
	@Override
	public final boolean accept(final org.andengine.c.c.b.a.a_2 pScene) {
		switch (pScene.a()) {
			case 0: {
				screen.app.musicPlayer.stop();
				// without any reached level the first round starts directly
				if(screen.app.gameManager.unlockedStage<=0){
					// Same sequence as selectLevel(0), with the spinner first and round setup 500
					// ms later. It is posted through a new Handler on engine's main looper rather
					// than through app.handler.
					screen.spinner.startSpinner(screen.scene, 2f);
					final Handler handler = new Handler(
							screen.engine.getMainLooper());
					final RoundEndRunnable action = new RoundEndRunnable(
							screen,0);
					handler.postDelayed(action, 500);
				}
				else{
	    			// Once any level is unlocked, hangar opens full screen instead.
	    			screen.hangar.open(screen.background,ScreenSize.WIDTH, ScreenSize.HEIGHT);
	    			screen.hangar.showAt(0,0,0);
				}
				// The title menu closes on both branches.
				screen.titleMenu.close();
				break;
			}
			case 1: {
				Intent intent = new Intent();
				intent.setClass(screen.engine, ListViewActivity.class);
				screen.engine.startActivity(intent);
				break;
			}
			case 2: {
				Intent intent = new Intent();
				intent.setClass(screen.engine, GuideActivity.class);
				screen.engine.startActivity(intent);
				break;
			}
			case 3: {
				// Uses the same centred 70%-wide panel as layoutMenu, but opens the dialog without
				// checking whether it is already placed.
				final float cameraWidth = ScreenSize.WIDTH * 0.7f;
				final float cameraHeight = cameraWidth * 0.6f;
				final float cameraX = (ScreenSize.WIDTH - cameraWidth) / 2f;
				final float cameraY = (ScreenSize.HEIGHT - cameraHeight) / 2f;

				screen.quitDialog
						.open(screen.background, (int) cameraWidth,
								(int) cameraHeight);
				screen.quitDialog.showAt(
						(int) cameraX, (int) cameraY, 0);
				break;
			}
		}
		return false;
	}

}
