package game.tankelite;

import org.andengine.c.c_2;

/**
 * Base for objects that own one entity in camera. Methods that check for null do nothing without
 * it; setZoom, getCameraCenter and the coordinate getters throw NullPointerException instead.
 */
public abstract class SceneObject
{
	/** The game engine. */
	public org.andengine.e.a.b engine = null;
	/** The game application. */
	public GameApplication app = null;
	/** The object's entity. */
	protected org.andengine.c.a_2 camera = null;
	/** The object's width. */
	public float width = 0;
	/** The object's height. */
	public float height = 0;
	/** The object's sound controller. */
	protected SoundController sounds = null;
	
	public SceneObject(org.andengine.e.a.b pEngine)
	{
		this(pEngine, 0, 0);
	}
	
	public SceneObject(org.andengine.e.a.b pEngine, int pWidth, int pHeight)
	{
		this.engine = pEngine;
		this.width = pWidth;
		this.height = pHeight;
		// Throws ClassCastException unless the engine's application is a GameApplication.
		this.app = (GameApplication) this.engine.getApplication();
	}
	
	/**
	 * Set the entity's zoom factor.
	 * @param pZoom The zoom factor.
	 */
	public void setZoom(float pZoom)
	{
		this.camera.c(pZoom);
	}
	
	/**
	 * Recurse into all children and detach them from the
	 * game world.
	 * @param pParent The parent entity.
	 */
	public final void drainChildren(c_2 pParent)
	{
		// Depth-first: always recurses into child 0, so the loop ends only if each recursive q()
		// call lowers the parent's p() count.
		while (pParent.p() > 0)
			this.drainChildren(pParent.b(0));
		
		// The parent is handled only after all its children.
		pParent.q();
	}

	/**
	 * Attach this object's entity to a parent entity.
	 * @param pChild The parent entity to attach to.
	 * @param pZ The depth index of the entity.
	 */
	public void attachChild(c_2 pChild, int pZ)
	{
		if (this.camera != null)
		{
			// Nothing happens without an entity; the depth is passed only after the entity is
			// handed to pChild.
			pChild.b(this.camera);
			this.camera.a(pZ);
		}
	}

	/**
	 * Place a texture region at the specified pixel coordinates.
	 * @param pObject The texture region to place.
	 * @param pX The x coordinate.
	 * @param pY The y coordinate.
	 * @param pCenterX The x anchor point.
	 * @param pCenterY The y anchor point.
	 */
	public final void drawAt(org.andengine.opengl.c.c.a_2 pObject, int pX, int pY, int pCenterX, int pCenterY)
	{
		drawAt(null, pObject, pX, pY, pCenterX, pCenterY);
	}
	
	/**
	 * Set the position of an object in the game scene.
	 * @param pResources Resource manager for third party objects.
	 * @param pObject The object to place.
	 * @param pX The x position.
	 * @param pY The y position.
	 * @param pCenterX The x anchor point.
	 * @param pCenterY The y anchor point.
	 */
	protected abstract void drawAt(ResourceLoader pResources, org.andengine.opengl.c.c.a_2 pObject, int pX, int pY, 
		int pCenterX, int pCenterY);

	/**
	 * Disable the object's entity. The flag is ignored.
	 * @param pFlag Unused.
	 */
	public final void setCameraEnabled(boolean pFlag)
	{
		// pFlag is ignored; a(false) is always passed.
		if (this.camera != null)
			this.camera.a(false);
	}
	
	/**
	 * Place an object in the game scene.
	 * @param pResources Resource manager for third party objects.
	 * @param pX The x position.
	 * @param pY The y position.
	 */
	public final void drawAtPosition(ResourceLoader pResources, int pX, int pY)
	{
		drawAt(pResources, null, pX, pY, 0, 0);
	}
	
	/**
	 * Get the entity's center point.
	 * @return The entity's center point.
	 */
	public float[] getCameraCenter()
	{
		// The result is a fresh two-element array, so callers may change it freely.
		float[] center = camera.e(this.camera.m(), this.camera.n());
		return new float[] { center[0], center[1] };
	}
	
	/** Move the entity.
	 * @param pX X coordinate.
	 * @param pY Y coordinate.
	 */
	public final void moveCamera(float pX, float pY)
	{
		if (this.camera != null)
			this.camera.b(pX, pY);
	}
	
	/** Destroy everything attached to this object. */
	public void detachCamera()
	{
		if (this.camera != null)
			drainChildren(this.camera);
	}
	
	/**
	 * Get the object's height.
	 * @return The object's height.
	 */
	public final float getHeight()
	{
		return this.height;
	}
	
	/**
	 * Get the object's width.
	 * @return The object's width.
	 */
	public final float getWidth()
	{
		return this.width;
	}
	
	/**
	 * Get the entity's current rotation.
	 * @return The rotation in degrees.
	 */
	public final float getRotation()
	{
		return this.camera.l();
	}
	
	/**
	 * Get the entity's current x coordinate.
	 * @return The x coordinate.
	 */
	protected final float getX()
	{
		return this.camera.j();
	}
	
	/**
	 * Get the entity's current y coordinate.
	 * @return The y coordinate.
	 */
	public final float getY()
	{
		return this.camera.k();
	}
}
