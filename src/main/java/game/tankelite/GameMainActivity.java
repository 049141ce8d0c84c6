/*
 * Main game activity for the engine. c() creates the camera, the GameMainScreen session and the
 * engine options. The scene callback then builds an empty scene, starts a loading spinner and
 * posts GameLoadRunnable to the UI thread to finish loading. The lifecycle hooks pause, resume and
 * release the session, and the back key opens its menu, each only once gameSession.ready is set.
 */
package game.tankelite;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import dalsatix.tankelite.turret.LoadingSpinner;
import org.andengine.b.c.e;

/**
 * Our main game activity <br>
 */
public class GameMainActivity extends org.andengine.e.a.g {

	/* Tag used for logging */
	private static final String TAG = null;

	private org.andengine.b.a.a_2 camera = null;

	GameMainScreen gameSession = null;
	org.andengine.c.c.d scene = null;

	/* Simple level loading spinner */
	LoadingSpinner levelManager = null;


	@Override
	public final void a(final org.andengine.e.b pOnCreateResourcesCallback) {
		pOnCreateResourcesCallback.a();
	}

	/**
	 * Relies on c() having set camera. The scene goes to the callback at once while
	 * GameLoadRunnable runs later on the UI thread, so the spinner shows until loading finishes.
	 */
	@Override
	public final void a(final org.andengine.e.c pOnCreateSceneCallback)
	{
		System.out.println("onCreateScene...");
		scene = new org.andengine.c.c.d();
		camera.b(0.0F, 0.0F, ScreenSize.WIDTH, ScreenSize.HEIGHT);
		camera.a(true);

		// Initialize the loading spinner
		levelManager = new LoadingSpinner(this);
		levelManager.startSpinner(scene, 2.0F);
		
		// Continue the game initialization on the UI thread
		runOnUiThread(new GameLoadRunnable(this));

		pOnCreateSceneCallback.a(scene);
	}

	@Override
	public final void a(final org.andengine.e.d pOnPopulateSceneCallback) {
		System.out.println("onPopulateScene...");
		pOnPopulateSceneCallback.a();
	}

	/**
	 * Must run before the other callbacks: camera and gameSession are first assigned here, and the
	 * scene callback uses camera while every lifecycle and key handler dereferences gameSession.
	 */
	@Override
	public final org.andengine.b.c.b c() {
		System.out.println("onCreateEngineOptions...");
		camera = new org.andengine.b.a.a_2(0.0F, 0.0F, ScreenSize.WIDTH, ScreenSize.HEIGHT);

		// 建立一个游戏窗口,Creates a game window
		gameSession = new GameMainScreen(this, camera);

		SurfaceSizeListener surfaceSizeListener = new SurfaceSizeListener(this);

		// Fixed landscape orientation, with the surface size listener and the same camera the
		// session was given.
		final org.andengine.b.c.b rEngineOptions = new org.andengine.b.c.b(true,e.LANDSCAPE_FIXED, surfaceSizeListener,camera);
		rEngineOptions.c().a(true);
		rEngineOptions.b().b(true);
		rEngineOptions.b().a(true);
		rEngineOptions.a(org.andengine.b.c.h.SCREEN_OFF);
		rEngineOptions.a().a(true);
		
		if (org.andengine.d.b.a.f.a(this))
			org.andengine.d.b.a.f.b(this);


		return rEngineOptions;
	}

	@Override
	public final void e() {
		super.e();

		// Resumes the game
		if (gameSession.ready)
			gameSession.resumeGame();
	}

	@Override
	public final void f() {
		super.f();

		// 暂停游戏,Pauses the game
		if (gameSession.ready)
			gameSession.pauseGame();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// 检测是否是横屏
		if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			Log.v(TAG, "ORIENTATION_LANDSCAPE");
		}
		// 检测是否是竖屏
		if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			Log.v(TAG, "ORIENTATION_PORTRAIT");
		}

		if (newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO) {
		} else if (newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_YES) {
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {

		// Releases the background only for a ready session.
		if (gameSession.ready)
			gameSession.releaseBackground();

		super.onDestroy();
	}

	/* Once the game is ready, the back button opens the menu */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Starts true so the key counts as handled: before the session is ready every key is
		// consumed, and once ready the back key opens the menu instead of reaching the default
		// handling.
		boolean exiting = true;

		if (gameSession.ready) {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				gameSession.layoutMenu();
			} else {
				exiting = super.onKeyDown(keyCode, event);
			}
		}

		return exiting;
	}
}
