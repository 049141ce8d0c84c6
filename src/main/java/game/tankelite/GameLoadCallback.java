/*
 * GameLoadRunnable runs these Lifecycle steps through a BatchTask. onLoad loads the background
 * resources before building the scene, because the scene needs them. onUnload marks the session
 * ready, stops the spinner and passes the board scene on.
 */
package game.tankelite;

import dalsatix.tankelite.turret.Lifecycle;

final class GameLoadCallback extends Lifecycle {
	private GameLoadRunnable loader;
	
	GameLoadCallback(final GameLoadRunnable pGameLoader) {
		loader = pGameLoader;
	}

	@Override
	public final void onLoad() {
		loader.activity.gameSession.loadBackground();
		loader.activity.gameSession.initScene();
	}

	@Override
	public final void onUnload() {
		loader.activity.gameSession.ready = true;
		loader.activity.levelManager.stopSpinner();
		loader.activity.scene = loader.activity.gameSession.getBoardScene();
        
		loader.activity.a.a(loader.activity.scene);
	}

}
