/*
 * The constructor places a pickup and adds it to GameField.pickups. Movement needs its calls in
 * order: moveTo creates the UpdateScene mover and hands it to camera.a; rotateStep uses that
 * mover, so it must not run before moveTo or after clearMover; clearMover hands the mover to
 * camera.b and drops it. dispose clears a mover only when one exists, then calls detachCamera.
 */
package game.tankelite;

import java.util.List;
import java.util.Map;

/**
 * A pickup on the field (GameField.pickups): type 0 and 1 bring coins, type 2 also repairs the
 * player's tank (PickupHandler). Within range of the player's tank it drifts toward it (AiTank).
 */
public final class Turret extends SceneObject {
	/** Coins each type brings. */
	static final Map<Integer, Integer> priceByType = new PointTable();

	// Coin, diamond and gear: the cheap pickup, the 300-coin one and the one that repairs.
	private static final int[] TEXTURES = { 39, 41, 40 };

	public int type = 0;
	/** Distance in px within which the player's tank draws the pickup in: a plain two tiles. */
	public float range = 0;
	org.andengine.c.e.d sprite = null;
	/** The list that holds this pickup, GameField.pickups. */
	List<Turret> pickups = null;

	private UpdateScene mover = null;
	private float speed = 0;
	private float targetX = 0;
	private float targetY = 0;

	/**
	 * Places a pickup of the given type centred on (x, y), half a tile wide, and adds it to the
	 * field's pickups.
	 */
	Turret(org.andengine.e.a.b engine, GameField field, int type, float x, float y) {
		super(engine);
		this.type = type;
		this.pickups = field.pickups;
		// With 32-px tiles the pull range is 64 px, the speed 128 px per second and the sprite 16
		// px square.
		this.range = 2 * field.getTileWidth();
		// A plain speed: four tiles a second.
		this.speed = 4 * field.getTileWidth();
		int size = field.getTileWidth() / 2;
		// type indexes TEXTURES directly, so only 0 to 2 are valid; 3 or more throws
		// ArrayIndexOutOfBoundsException.
		drawAt(field.resources, field.resources.textures.get(TEXTURES[type]), (int) x, (int) y, size, size);
		attachChild(field.scene, 10);
		this.pickups.add(this);
	}

	@Override
	protected final void drawAt(ResourceLoader resources, org.andengine.opengl.c.c.a_2 region, int x, int y, int w, int h) {
		this.width = w;
		this.height = h;
		this.sprite = new org.andengine.c.e.d(x - w / 2, y - h / 2, w, h, region, this.engine.g());
		// sprite and camera name the same object, so calls made through camera reach the drawn
		// sprite.
		this.camera = this.sprite;
	}

	final boolean isMoving() {
		return this.mover != null;
	}

	/** Starts drifting toward (x, y). */
	final void moveTo(float x, float y) {
		this.mover = new UpdateScene(this, this.camera);
		this.camera.a(this.mover);
		turnToward(x, y);
	}

	/** Changes the point the pickup drifts toward. */
	final void turnToward(float x, float y) {
		this.targetX = x;
		this.targetY = y;
	}

	final void clearMover() {
		this.camera.b(this.mover);
		this.mover = null;
	}

	/** Each update, before the step: heads the velocity for the target point. */
	final void rotateStep() {
		float[] center = getCameraCenter();
		float angle = (float) Math.atan2(this.targetY - center[1], this.targetX - center[0]);
		// The heading is recomputed from the current centre on each call, so a point changed by
		// turnToward is followed from the next call; the speed stays fixed whatever the distance.
		this.mover.a((float) Math.cos(angle) * this.speed, (float) Math.sin(angle) * this.speed);
	}

	/** Picked up: ItemRemover takes it off the field on the engine's next update. */
	final void tick() {
		this.engine.a(new ItemRemover(new StateListener(this)));
	}

	/** Takes the pickup off the field. */
	final void dispose() {
		if (this.mover != null)
			clearMover();
		detachCamera();
	}
}
