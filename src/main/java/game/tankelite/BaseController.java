package game.tankelite;

/**
 * Base class for all scene controllers.
 */
public abstract class BaseController
{
	
	/** The game application. */
	protected GameApplication app = null;
	/** The controller's scene. */
	protected org.andengine.c.c.d boardScene = null;
	protected int tileSize = 0;
	protected int tileCount = 0;
	/** The game engine instance. */
	protected org.andengine.e.a.b engine;
	
	/**
	 * Create a new scene controller.
	 * @param pEngine The game engine instance.
	 */
	protected BaseController(org.andengine.e.a.b pEngine)
	{
		this.engine = pEngine;
		// Throws ClassCastException unless the engine's application is a GameApplication; boardScene
		// stays null until a subclass sets it.
		this.app = (GameApplication) this.engine.getApplication();
	}
	
	/**
	 * Get the controller's scene.
	 * @return the controller's scene.
	 */
	public final org.andengine.c.c.d getBoardScene()
	{
		return this.boardScene;
	}
}
