/*
 * Drives the tank game screen and holds the state that its listeners and runnables read and write
 * directly. initScene builds the board scene, touch scene, game field and every panel, all sharing
 * engine, scene and dialogs; loadBackground must run first because they take background. Rounds
 * start through selectLevel, which posts a RoundEndRunnable. They end through endRound, which
 * closes panels, records progress and posts a RefreshScreenRunnable.
 */
package game.tankelite;

import com.lorvilix.view.FwInterstitialManager;

import java.util.ArrayList;
import java.util.List;

import dalsatix.tankelite.turret.ActionListener;
import dalsatix.tankelite.turret.AdvancedPanel;
import dalsatix.tankelite.turret.BasicPanel;
import dalsatix.tankelite.turret.BattleScreen;
import dalsatix.tankelite.turret.ButtonFilter;
import dalsatix.tankelite.turret.LoadingSpinner;
import dalsatix.tankelite.turret.OptionsPanel;
import dalsatix.tankelite.turret.Screen;
import dalsatix.tankelite.turret.TitleMenu;
import dalsatix.tankelite.turret.TitleScene;
import dalsatix.tankelite.turret.TurretPanel;
import dalsatix.tankelite.turret.TurretUpgradeScene;

public final class GameMainScreen extends BaseController {
	/**
	 * Set true by GameLoadCallback once loading has finished.
	 */
	public boolean ready = false;
	ResourceLoader background = null;
	GameField board = null;
	org.andengine.b.a.a.a_2 scene = null;
	org.andengine.b.a.a.a.a_2 leftControl = null;
	org.andengine.b.a.a.a.a_2 rightControl = null;
	/**
	 * 1 when the freshly loaded board has a ready prop, else 0; MessageHandler only counts an
	 * empty enemy list as a win while it is 0.
	 */
	int roundState = 0;
	List<Screen> dialogs = new ArrayList<Screen>();
	OptionsPanel hud = null;
	TurretPanel turretBar = null;
	BattleScreen resultScreen = null;
	TitleScene levelSelect = null;
	TurretUpgradeScene hangar = null;
	TitleMenu titleMenu = null;
	BasicPanel quitDialog = null;
	AdvancedPanel leaveDialog = null;
	LoadingSpinner spinner = null;
	int levelIndex = 0;
	/**
	 * Starts true, and MessageHandler ignores every message while it is true. RoundStartRunnable
	 * clears it, and MessageHandler sets it again before calling endRound, so a round ends only
	 * once.
	 */
	boolean inputLocked = true;
	private GestureTouchArea touchArea = new TankMoveTouchArea(this,engine);
	private ButtonFilter titleMenuListener = new MenuActionListener(this);
	private ButtonFilter hudListener = new PauseMenuListener(this);
	private ButtonFilter hangarListener = new ViewSwapListener(this);
	private ButtonFilter resultScreenListener = new StageSelectListener(this);
	private ButtonFilter levelSelectListener = new ItemSelectListener(this);
	private ButtonFilter turretBarListener = new TurretChoiceListener(this);
	private ActionListener quitDialogListener = new DialogButtonListener(this);
	private ActionListener leaveDialogListener = new ExitConfirmListener(this);
	/**
	 * Clamp limits for LeftMoveControl touches, filled in by RoundStartRunnable from the controls'
	 * resting positions.
	 */
	float minX = 0f;
	float maxX = 0f;
	float maxY = 0f;
	// the map's size in pixels, the camera bounds set at round start
	int screenWidth = 0;
	int screenHeight = 0;
	org.andengine.b.a.a_2 gameCamera;

	/**
	 * The handler is bound to engine's main looper, so everything posted to app.handler runs on
	 * that thread. Progress is loaded here, before any round or menu reads unlockedStage.
	 */
	protected GameMainScreen(org.andengine.e.a.b owner,
			org.andengine.b.a.a_2 camera) {
		super(owner);
		gameCamera = camera;
		app.handler = new MessageHandler(this,this.engine.getMainLooper());
		app.musicPlayer = new MusicPlayer(this.engine,app);
		app.gameManager.load();
		FwInterstitialManager.init(this.engine, "YOUR_LORVILIX_APP_KEY");
	}

	// 160 means the round was won, 161 that it was lost
	final void endRound(int roundLevel) {
		// Controls are only created while the player tank is in activeState, so the same test
		// guards their removal.
		if (board.playerTank.mode == Tank.activeState) {
			clearSprites();
		}
		hud.close();
		if (quitDialog.placed) {
			quitDialog.close();
		}
		if (leaveDialog.placed) {
			leaveDialog.close();
		}
		if (turretBar.placed) {
			turretBar.close();
		}
		final RefreshScreenRunnable action = new RefreshScreenRunnable(
				this,roundLevel);
		// The result screen appears 2000 ms later, and its runnable closes the dialogs again in
		// case they were reopened meanwhile.
		app.handler.postDelayed(action, 2000);
		if(roundLevel==160){
			// A win raises unlockedStage to levelIndex + 1 but never lowers it: winning level 2
			// leaves an unlockedStage of 5 unchanged and turns 1 into 3.
			int i = levelIndex+1;
			if(app.gameManager.unlockedStage<i){
				app.gameManager.unlockedStage = i;
			}
			app.gameManager.unlockedMusic.put(board.musicTrack, true);
		}
		app.gameManager.save();
        // Checked at every round end, won or lost, once six or more stages are unlocked.
        if(app.gameManager.unlockedStage>=6){
        	FwInterstitialManager.showInterstitial();
        }
	}

	// Starts a round as the title's first Play does: the spinner covers the 500 ms before it.
	final void selectLevel(int level) {
		spinner.startSpinner(scene, 2f);
		app.handler.postDelayed(new RoundEndRunnable(this, level), 500);
	}

	// Centres a control's base and knob on (x, y), as LeftMoveControl does on a touch.
	final void placeControl(org.andengine.b.a.a.a.a_2 control, float x, float y) {
		control.c().b(x - control.c().d() / 2f, y - control.c().A() / 2f);
		control.d().b(x - control.d().d() / 2f, y - control.d().A() / 2f);
	}

	final void clearSprites() {
		final ClearSpritesRunnable action = new ClearSpritesRunnable(this);
		engine.a(action);
	}

	/**
	 * Needs board, so it must not run before initScene. It saves progress, pauses music only when
	 * the player exists and passes both checks, then pauses every enemy's reload timer and the
	 * player's.
	 */
	protected final void pauseGame() {
		System.out.println("GameMainScreen:pauseGame...");
		app.gameManager.save();
		final MusicPlayer player = app.musicPlayer;
		if (player.player != null && !player.player.c() && player.player.k()) {
			player.player.h();
		}
		int i = 0;
		while (i < board.tanks.size()) {
			board.tanks.get(i).reloadTimer.pause();
			i++;
		}
		if (board.playerTank != null){
			board.playerTank.reloadTimer.pause();
		}
	}

	/**
	 * Mirrors pauseGame without the save; the music branch needs k() false where pauseGame needs
	 * it true.
	 */
	protected final void resumeGame() {
		System.out.println("GameMainScreen:resumeGame...");
		final MusicPlayer player = app.musicPlayer;
		if (player.player != null && !player.player.c() && !player.player.k()) {
			player.player.i();
		}
		int i = 0;
		while (i < board.tanks.size()) {
			board.tanks.get(i).reloadTimer.resume();
			i++;
		}
		if (board.playerTank != null){
			board.playerTank.reloadTimer.resume();
		}
	}

	protected final void releaseBackground() {
		background.releaseResources();
	}

	protected final void loadBackground() {
		background = new ResourceLoader(engine);
		background.loadResources();
	}

	/**
	 * Toggles the quit dialog and does nothing before initScene creates it. The panel is 70% of
	 * WIDTH wide and 60% of that tall, centred; at 800x480 it is 560x336 at (120, 72).
	 */
	public final void layoutMenu() {
		if (quitDialog == null) {
			return;
		}
		if (!quitDialog.placed) {
			final float panelWidth = ScreenSize.WIDTH * 0.7f;
			final float panelHeight = panelWidth * 0.6f;
			final float cameraX = (ScreenSize.WIDTH - panelWidth) / 2f;
			final float cameraY = (ScreenSize.HEIGHT - panelHeight) / 2f;

			quitDialog.open(background, (int) panelWidth,
					(int) panelHeight);
			quitDialog.showAt((int) cameraX, (int) cameraY, 0);
		} else {
			quitDialog.close();
		}
	}

	/**
	 * touchArea goes on boardScene while every panel goes on scene. board takes background, so
	 * loadBackground must already have run. The title menu is opened before the quit and leave
	 * dialogs are built.
	 */
	protected final void initScene() {
		boardScene = new org.andengine.c.c.d();
		boardScene.a(touchArea);
		spinner = new LoadingSpinner(engine);
		scene = new GameTouchScene(this);
		gameCamera.a(scene);
		board = new GameField(engine, boardScene,
				background);	
		titleMenu = new TitleMenu(engine,
				scene, dialogs);
		titleMenu.setFilter(titleMenuListener);
		hud = new OptionsPanel(engine, scene,
				dialogs);
		hud.setFilter(hudListener);
		turretBar = new TurretPanel(engine, scene,
				dialogs);
		turretBar.setFilter(turretBarListener);
		resultScreen = new BattleScreen(engine, scene, dialogs);
		resultScreen.setFilter(resultScreenListener);
		levelSelect = new TitleScene(engine, scene, dialogs);
		levelSelect.setFilter(levelSelectListener);
		hangar = new TurretUpgradeScene(engine, scene,
				dialogs);
		hangar.setFilter(hangarListener);
		titleMenu.open(background, ScreenSize.WIDTH,
				ScreenSize.HEIGHT);
		titleMenu.showAt(0,0,0);
		quitDialog = new BasicPanel(engine, scene, dialogs);
		quitDialog.setListener(quitDialogListener);
		leaveDialog = new AdvancedPanel(engine, scene,
				dialogs);
		leaveDialog.setListener(leaveDialogListener);
		app.musicPlayer.play(160,true,null);
	}
	
	

}
