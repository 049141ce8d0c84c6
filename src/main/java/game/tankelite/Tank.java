/*
 * Builds and drives one tank in the scene. loadStats reads the chassis and turret types from a map
 * object. applyUpgrades turns the static stat tables and the upgrade levels into speeds, ranges
 * and a reload delay, and drawAt creates the hull and turret sprites, the velocity updater and the
 * reload timer. On each call, move advances the hull and turret toward the headings that steer and
 * turnToward set, applies the velocity step and resolves overlap according to mode; it then
 * re-registers the cells under the hull and calls followPath, which steers toward the next
 * waypoint of the path built by planPathTo or recomputePath. aimAt and aimAndShoot turn the turret
 * and call fire, which spawns turret-specific bullets and counts down shotsLeft. drawAt has to run
 * before move, steer, stop or any aiming call, because those use the objects it creates.
 */
package game.tankelite;

import app.tmx.loader.TmxObject;
import app.tmx.loader.TmxProperty;
import app.tmx.loader.TmxPropertyList;
import app.tmx.loader.TmxTileSet;

import android.graphics.Point;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.andengine.c.c_2;
import org.andengine.c.e.b_2;

public class Tank extends SceneObject
{
	/**
	 * move compares mode with idleState to choose its collision handling; every other mode value
	 * takes the sliding branch. Both values are mutable statics shared by all tanks.
	 */
	public static int idleState = 0;
	public static int activeState = 1;

	//chassis characteristics: health, speed, range
	protected final static Map<TankType, Integer[]> chassisStats = new TankPriceTable();
	
	//turret characteristics: reload delay, bullet speed, shot length
	private static Map<TurretType, Integer[]> turretStats = new TurretStatsTable();
	
	public final static Map<TankType, Integer> chassisCost = new TankValueTable();
	public final static Map<TurretType, Integer> turretCost = new TurretPriceTable();

	/**
	 * Compared with idleState in the constructor, where it decides whether pathMarker is built,
	 * and in move, where it picks the collision strategy.
	 */
	public int mode = 0;
	/**
	 * Cleared by explode.
	 */
	public boolean alive = true;
	boolean ai = false;

	/**
	 * Defaults that loadStats restores before it reads the map properties, so unknown or missing
	 * properties leave a medium chassis with a gatlin turret.
	 */
	public TankType chassis = TankType.MEDIUM_TANK;
	public TurretType turret = TurretType.GATLIN_TURRET;

	/**
	 * Both stay null until drawAt runs, and they also stay null for a chassis or turret type that
	 * has no case in drawAt's switches.
	 */
	protected org.andengine.c.e.a_2 body = null; //tank chassis	
	protected org.andengine.c.e.a_2 turretSprite = null; //turret
	
	/**
	 * steer sets targetHeading and turnDirection (+1, -1 or 0), and move then rotates the hull by
	 * turnRate degrees per call until it reaches the target and zeroes the direction.
	 */
	private float targetHeading = 0.0f;
	private float turnRate = 0.0f;
	private float turnDirection = 0.0f;
	
	/**
	 * Set by turnToward and possibly outside [0, 360), for example -10 when turning clockwise from
	 * 10 toward 350.
	 */
	protected float targetTurretAngle = 0.0f; //in degrees
	/**
	 * Degrees per move call, 1 + 0.5 × speedLevel from applyUpgrades; turretTurnDirection is +1,
	 * -1 or 0 and reaches 0 when the target is reached.
	 */
	private float turretTurnSpeed = 0.0f;
	private float turretTurnDirection = 0.0f;
	protected float turretAngle = 0.0f; //in degrees

	/**
	 * Together with wasFiring this gates the timed firing path in aimAndShoot: a timed shot clears
	 * both flags, and stopFiring sets readyToFire back to true.
	 */
	protected boolean readyToFire = true;

	//timer used to count down how long until turret is ready for next shot
	org.andengine.b.b.b.b reloadTimer = null;
	
	protected boolean wasFiring = true;
	
	/**
	 * Set by aimAndShoot from the aiming input, false inside the 0.3 dead zone and true otherwise;
	 * it does not reflect hull motion.
	 */
	public boolean moving = false;

	/**
	 * Only the gatlin branch of fire sets this true; stopFiring calls turretSprite.b() only while
	 * it is true.
	 */
	private boolean animating = false;
	
	/**
	 * Created in drawAt and registered on the hull; steer, followPath and stop set the velocity
	 * through movement.a(x, y).
	 */
	private org.andengine.b.b.a.a_2 movement = null;

	/**
	 * Stored by attachChild; fire attaches every bullet it creates to it at index 13.
	 */
	protected org.andengine.c.c.d barrelSprite = null;

	protected ResourceLoader theme = null;
	protected GameField field = null;
	
	//first tank we ran into while moving
	private Tank leader = null;

	/**
	 * Set to the first overlapping prop the first time one is met in the sliding branch of move.
	 */
	private Prop lastObstacle = null;
	
	//hull corners in local coordinates
	private List<Point> corners = new ArrayList<Point>();
	/**
	 * Used in move as a band, in degrees, around the other tank's axis that separates side contact
	 * from front or back contact.
	 */
	protected float halfDiagonal = 0.0f;
	
	//full length of diagonal
	private float diagonal = 0.0f;

	/**
	 * The shotgun, rebound and missile branches of fire add their bullets here. aimAt and
	 * aimAndShoot steer projectiles.get(0) for missiles, and the EM branch and the 0 and -1 reload
	 * modes fire only while the list is empty.
	 */
	protected List<Bullet> projectiles = new ArrayList<Bullet>();
	/**
	 * Toggles between 0 and 1 on each missile shot to alternate launchers.
	 */
	private int barrelSide = 0;
	
	/**
	 * applyUpgrades resets this to 3.
	 */
	public float maxTurn = 3.0f;
	
	/**
	 * healthBar is created in drawAt only if showHealthBar is already true then; move uses
	 * healthBar whenever showHealthBar is set, so the flag has to be set before drawAt runs.
	 */
	protected ProgressBar healthBar = null;
	public boolean showHealthBar = false;
	public boolean enabled = true;
	
	/**
	 * Waypoints in tile coordinates: a(i) and b(i) give the x and y of waypoint i, and a() gives
	 * the count; null means no path to follow.
	 */
	protected org.andengine.f.b.b.c path = null;
	
	private int pathIndex = 0;
	
	/**
	 * Goal cell stored by planPathTo, which recomputePath searches toward again after a blocked
	 * move.
	 */
	protected int lastCellX = 0;
	protected int lastCellY = 0;
	
	//cell currently being paced against
	private org.andengine.c.b.b pathMarker = null;
	
	/**
	 * Only stop writes this, resetting it to 0.
	 */
	private int counter = 0;
	
	/**
	 * applyUpgrades reads these levels and resetUpgrades zeroes them; loadStats also multiplies
	 * base health by (1 + baseLevel).
	 */
	protected int baseLevel = 0;
	protected int speedLevel = 0;
	protected int moveLevel = 0;
	protected int rangeLevel = 0;
	protected int reloadLevel = 0;
	
	//firing sound of the current turret
	private org.andengine.a.b.a_2 animation = null;

	/**
	 * aimAndShoot reads this three ways. A positive value, in ms, is divided by 1000 and handed to the
	 * reload timer. 0 and -1 select modes that fire only while no projectile of this tank is live.
	 */
	protected int reloadDelay = 150;

	/**
	 * Lowered by takeDamage and clamped at 0; loadStats sets it from the chassis table.
	 */
	protected int health = 100;

	protected int moveSpeed = 100;
	
	/**
	 * Pixel range from the chassis row and rangeLevel, read only through getProjectileRange.
	 */
	private int projectileRange = 100;
	
	/**
	 * Shot range and bullet speed in the form fire passes to each Bullet; shotRange is in pixels.
	 */
	protected int shotRange = 100;
	protected int bulletSpeed = 100;
	
	/**
	 * Integer.MAX_VALUE leaves shots effectively unlimited. It is decremented either in fire or in
	 * aimAndShoot depending on reloadDelay, and reaching 0 calls stopFiring and blocks further
	 * shots.
	 */
	protected int shotsLeft = Integer.MAX_VALUE;
	
	protected int maxAmmo = Integer.MAX_VALUE;
	
	/**
	 * Initialized from health's field value because it is declared after health; loadStats sets
	 * both again.
	 */
	protected int maxHealth = health;
	
	/**
	 * Started in the constructor; requestPath posts path searches to its handler.
	 */
	protected LooperThread updateThread = new LooperThread(this);

	/**
	 * Passed to turretSprite.a(duration, animating, listener) by the shotgun, armor and rebound
	 * branches of fire.
	 */
	private b_2 animationResetListener = new SceneTouchHandler(this);
	
	//notified when damaged and when a shot is spent
	private GameActions listener = null;

	/**
	 * Tank center recorded when the current waypoint was set; followPath uses it and the current
	 * center as a box to detect passing the marker between calls.
	 */
	private float[] lastPosition = new float[2];
	
	/**
	 * Idle-mode record of the smallest center distance seen to each tank currently touching this
	 * one; move drops tanks that no longer touch.
	 */
	private Map<Tank, Float> neighborDistances = new HashMap<Tank, Float>();
	
	/**
	 * Created once by the first setTarget call and never replaced.
	 */
	private Thread pathThread = null;
	
	boolean pathing = false;
	
	/**
	 * Set by detachCamera before the base class detaches.
	 */
	boolean disposed = false;
	
	public boolean flagged = false;
	
	Tank target = null;
	
	/**
	 * Set by requestPath so that only one PathfindTask is queued while no path exists.
	 */
	boolean pathPending = false;
	
	/**
	 * Tiles whose tank field currently points at this tank; registerCells rebuilds the list and
	 * unregisterCells empties it.
	 */
	private List<Tile> occupiedCells = new ArrayList<Tile>();
	
	protected Tank(org.andengine.e.a.b engine, GameField level)
	{
		// field has to be assigned before theme, and theme before the SoundController, which takes
		// it.
		super(engine);
		field = level;
		theme = field.resources;
		sounds = new SoundController(app, theme);

		// pathMarker is built only when mode equals idleState at this point; planPathTo,
		// followPath and recomputePath all move it. It is one fifth of a tile in each dimension.
		if (mode == idleState)
			pathMarker = new org.andengine.c.b.b(0.0f, 0.0f, (1.0f / 5.0f) * field.getTileWidth(),
				(1.0f / 5.0f) * field.getTileHeight(), this.engine.g());
		
		// Constructing a Tank starts its looper thread at once.
		updateThread.start();
	}

	private org.andengine.f.b.b.c findPath(GameField level,
		int goalX, int goalY, int fromX, int fromY)
	{
		// Extra cells handed to BlockerPathFilter for this search only.
		List occupied = new ArrayList<>();
		
		// The tile at (fromX, fromY) supplies the extra cells: those of its attackProp and those
		// under its tank. The tile is locked as registerCells and unregisterCells lock it when
		// they write tile.tank.
		Tile goal = field.getTile(fromX, fromY);
		
		if (goal != null)
		synchronized(goal)
		{
			if (goal.attackProp != null)
				occupied.addAll(goal.attackProp.getCells());
			
			if (goal.tank != null)
				occupied.addAll(goal.tank.cellsUnderArea());
		}
		
		org.andengine.f.b.b.c path = null;
		
		// All four coordinates must lie inside the map; with a 20-column map, x values 0 to 19
		// pass and 20 makes the method return null without searching.
		if (goalX >= 0 && goalX <= level.map.getWidth() - 1 &&
			fromX >= 0 && fromX <= level.map.getWidth() - 1 &&
			goalY >= 0 && goalY <= level.map.getHeight() - 1 &&
			fromY >= 0 && fromY <= level.map.getHeight() - 1)
		{
			new PathFinder<>();
			
			org.andengine.f.b.a.a_2 heuristic = new org.andengine.f.b.a.a_2<>();

			BlockerPathFilter blocker = new BlockerPathFilter(this, occupied);
			ZeroCostFunction cost = new ZeroCostFunction(this);
			
			// planPathTo calls this with the tank's own cell as goalX, goalY and the touched cell
			// as fromX, fromY, and the arguments are forwarded in that order; the last argument
			// puts no limit on path cost.
			path = PathFinder.findPath(blocker, 0, 0,
				level.map.getWidth() - 1, level.map.getHeight() - 1,
				level, goalX, goalY, fromX, fromY, true, heuristic, cost, Float.MAX_VALUE);
		}

		return path;
	}

	/**
	 * Each turret type builds its Bullet at a point offset from the turret origin by a fraction of
	 * turretSprite.A(). Types that also add the bullet to projectiles are later limited by the
	 * reloadDelay modes and by missile steering.
	 */
	private void fire(float turretAngle, List<Bullet> projectiles)
	{

		// Every branch starts from turretSprite.m() and turretSprite.n() and offsets the point by
		// fractions of the turret sprite's d() and A().
		float barrelX = turretSprite.m();
		float barrelY = turretSprite.n();

		Bullet bullet = null;
		
		switch (turret)
		{			
			case GATLIN_TURRET:
				// Moves the muzzle up by 0.8 × A() before turretSprite.e converts the point into
				// the coordinates given to Bullet; this bullet is not added to projectiles.
				barrelY += -turretSprite.A() * 0.8f;

				float[] gatlinPoint = turretSprite.e(barrelX, barrelY);

				bullet = new Bullet(engine, field, theme, gatlinPoint[0], gatlinPoint[1], BulletType.forName("Gatlin"), this);

				bullet.setZoom(turretAngle);
				bullet.fireStraight(gatlinPoint[0], gatlinPoint[1], turretAngle, shotRange, bulletSpeed);
				
				bullet.attachChild(barrelSprite, 13);
				
				// The firing animation is started only when turretSprite.a() returns false;
				// animating then makes stopFiring call turretSprite.b().
				if (!turretSprite.a())
				{
					animating = true;
					turretSprite.a(50L, animating);
				}
				break;
			case SHOTGUN_TURRET:
				//shotgun will fire between 3 and (3 + reload level / 2) pellets per shot
				int pellets = (reloadLevel / 2) + 3;

				// A new Random is made on every shotgun shot.
				Random random = new Random();
				
				float spread = turretSprite.A() * 0.45f;

				float[] shotgunPoint = turretSprite.e(barrelX, barrelY - spread);
				
				//three pellets 15 degrees apart
				for (int i = 0; i < 3; i++)
				{
					// The fixed pellets sit at -15, 0 and +15 degrees from the turret angle, on an
					// arc of radius 0.6 × spread around the muzzle. The -90 turns the turret
					// angle, which counts 0 as facing up, into the angle fed to cos and sin.
					float x = (float)(shotgunPoint[0] + Math.cos(org.andengine.f.h.a_2.b(this.turretAngle - 90.0f +
						(i * 15 - 15))) * (0.6f * spread));
					
					float y = (float)(shotgunPoint[1] + Math.sin(org.andengine.f.h.a_2.b(this.turretAngle - 90.0f +
						(i * 15 - 15))) * (0.6f * spread));
					
					bullet = new Bullet(engine, field, theme, x, y, BulletType.forName("Shotgun"), this);
					
					bullet.setZoom(turretAngle);
					// The travel direction is given in degrees: the turret angle minus 15, plus 0
					// or plus 15.
					bullet.fireStraight(x, y, (i * 15) - 15 + turretAngle, shotRange, bulletSpeed);
					
					bullet.attachChild(barrelSprite, 13);
					
					projectiles.add(bullet);
				}
				
				//fire remaining pellets randomly within cone, beyond initial 3 pellets
				for (int i = 3; i < pellets; i++)
				{
					// offsetAngle 0 to 29 gives directions from 15 degrees left to 14 right of the
					// turret angle, and scale 0 to 99 pushes the start point out from 0.6 to 1.59
					// × spread.
					int offsetAngle = random.nextInt(30);
					int scale = random.nextInt(100);
					
					float x = (float)(shotgunPoint[0] + Math.cos(org.andengine.f.h.a_2.b(this.turretAngle - 90.0f -
						15.0f + offsetAngle)) * (0.6f * spread + scale * spread / 100.0f));
					
					float y = (float)(shotgunPoint[1] + Math.sin(org.andengine.f.h.a_2.b(this.turretAngle - 90.0f -
						15.0f + offsetAngle)) * (scale * spread / 100.0f + 0.6f * spread));
					
					bullet = new Bullet(engine, field, theme, x, y, BulletType.forName("Shotgun"), this);
					
					bullet.setZoom(turretAngle);
					bullet.fireStraight(x, y, turretAngle - 15.0f + offsetAngle, shotRange, bulletSpeed);
					
					bullet.attachChild(barrelSprite, 13);
					projectiles.add(bullet);
				}
				
				// animating is false here, so stopFiring will not call turretSprite.b() for this
				// turret.
				animating = false;

				turretSprite.a(24L, animating, animationResetListener);
				
				break;
			case FLAME_TURRET:
				// Flame bullets are not added to projectiles, so with a positive reloadDelay they
				// fire at the timer's pace.
				barrelY += -turretSprite.A() * 0.7f;

				float[] flamePoint = turretSprite.e(barrelX, barrelY);

				bullet = new Bullet(engine, field, theme, flamePoint[0], flamePoint[1], BulletType.forName("Flame"), this);

				bullet.setZoom(turretAngle);
				bullet.fireStraight(flamePoint[0], flamePoint[1], turretAngle, shotRange, bulletSpeed);
				
				bullet.attachChild(barrelSprite, 13);
				break;
			case ARMOR_TURRET:
				barrelY += -turretSprite.A() * 0.7f;

				float[] armorPoint = turretSprite.e(barrelX, barrelY);

				bullet = new Bullet(engine, field, theme, armorPoint[0], armorPoint[1], BulletType.forName("Armor"), this);

				bullet.setZoom(turretAngle);
				bullet.fireStraight(armorPoint[0], armorPoint[1], turretAngle, shotRange, bulletSpeed);

				bullet.attachChild(barrelSprite, 13);
				
				animating = false;

				turretSprite.a(100L, animating, animationResetListener);
				break;
			case REBOUND_TURRET:
				barrelY += -turretSprite.A() * 0.7f;

				float[] reboundPoint = turretSprite.e(barrelX, barrelY);
				
				bullet = new Bullet(engine, field, theme, reboundPoint[0], reboundPoint[1], BulletType.forName("Rebound"), this);

				bullet.setZoom(turretAngle);
				bullet.launchRebound(reboundPoint[0], reboundPoint[1], turretAngle, shotRange, bulletSpeed);
				
				bullet.attachChild(barrelSprite, 13);
				projectiles.add(bullet);

				animating = false;
				
				turretSprite.a(50L, animating, animationResetListener);
				break;
			case MISSILE_TURRET:
				//alternate right and left launchers
				if (barrelSide == 0)
				{
					// Launchers sit 0.36 × d() to either side of the turret center.
					barrelX += turretSprite.d() * 0.36f;
					barrelY += -turretSprite.A() * 1.5f;
				}
				else
				{
					barrelX -= turretSprite.d() * 0.36f;
					barrelY += -turretSprite.A() * 1.5f;
				}
				
				barrelSide = ((barrelSide + 1) % 2);

				// Adding A() back after subtracting 1.5 × A() leaves a net offset of -0.5 × A();
				// with A() = 40 the launch point is 20 above the turret origin.
				float[] missilePoint = turretSprite.e(barrelX, barrelY + turretSprite.A());

				float[] launchSpot = new float[] { missilePoint[0], missilePoint[1] };
				
				bullet = new Bullet(engine, field, theme, launchSpot[0], launchSpot[1], BulletType.forName("Missile"), this);
				
				// Added before launch so that the next aimAt or aimAndShoot call steers this
				// missile instead of turning the turret.
				projectiles.add(bullet);
				
				bullet.setZoom(turretAngle);
				bullet.launchMissile(launchSpot[0], launchSpot[1], turretAngle,
					shotRange, bulletSpeed);
				
				bullet.attachChild(barrelSprite, 13);
				break;
			case LASER_TURRET:
				barrelY += -turretSprite.A() * 0.7f;

				// Unlike the other branches, the offset point goes to Bullet without conversion by
				// turretSprite.e.
				bullet = new Bullet(engine, field, theme, barrelX, barrelY,
					BulletType.forName("Laser"), this);
				
				bullet.fireLaser(barrelX, barrelY, turretAngle, shotRange, this);
				break;
			case EM_TURRET:
				
				barrelY += -turretSprite.A() * 0.7f;
				
				//only one EM beam at a time
				if (projectiles.isEmpty())
				{
					bullet = new Bullet(engine, field, theme, barrelX, barrelY,
							BulletType.forName("EM"), this);

					// The beam is started with angle 0, and its firing sample is played with the
					// true flag; stopFiring stops that sample for the EM turret.
					bullet.fireEmBeam(barrelX, barrelY, 0.0f, shotRange, this);

					sounds.playSample(animation, true);
				}	
				break;
			default:
				break;
		}

		// Only shots with a non-zero reloadDelay count against shotsLeft here, and the listener hears
		// onStop after every counted shot. Shots in the reloadDelay == 0 mode are counted in
		// aimAndShoot instead.
		if (reloadDelay != 0 && shotsLeft > 0)
		{
			shotsLeft--;
			
			if (shotsLeft <= 0)
				stopFiring();

			if (listener != null)
				listener.onStop();
		}
		
		// The one-shot firing sample plays for every non-zero reloadDelay, even when a
		// projectile-limited branch created no bullet.
		if (reloadDelay != 0)
			sounds.playSample(animation, false);
		
		//only notify if shooting bullets
		if (bullet != null)
			onFire(bullet);
	}
	
	/**
	 * Hook that receives the last bullet of each shot; it does nothing in this class.
	 */
	protected void onFire(Bullet bullet) { ; }
	
	private boolean overlapsCell(Tile tile)
	{
		// The box spans one tile from the tile's pixel origin, and the result is body.a of that
		// box; a new box is made on each call, including once per pixel in move's push-out loops.
		float x = field.tileToPixelX(tile.tileX);
		float y = field.tileToPixelY(tile.tileY);

		org.andengine.c.b.b box = new org.andengine.c.b.b(x, y, tile.width, tile.height, engine.g());
		return body.a(box);
	}

	/**
	 * Kind 0 props are refined to a circle of radius getWidth()/2 around getCameraCenter(). Other kinds
	 * rely on the sprite check alone.
	 */
	private boolean overlapsObstacle(Prop obstacle)
	{
		boolean collides = false;

		// Kind 0 props are treated as circles of radius getWidth() / 2. The hull box is grown by
		// that radius along each axis, and its corners are then tested by distance, which together
		// cover a rectangle with rounded corners.
		if (obstacle.kind == 0)
		{
			// A failed sprite test ends the check early, so the finer test can only narrow a
			// collision, never add one.
			if (!body.a(obstacle.sprite))
			{
				collides = false;
			}
			else
			{
				float[] center = obstacle.getCameraCenter();
				//half the obstacle size
				float size = obstacle.getWidth() / 2.0f;

				// vertical keeps the hull's width and is taller by size above and below;
				// horizontal keeps the height and is wider by size on each side. Both are given
				// the hull's angle through c(body.l()).
				org.andengine.c.b.b vertical = new org.andengine.c.b.b(body.j(), body.k() - size,
					body.d(), body.A() + (size * 2.0f), engine.g());
				
				vertical.c(body.l());
				
				org.andengine.c.b.b horizontal = new org.andengine.c.b.b(body.j() - size, body.k(),
					body.d() + (size * 2.0f), body.A(), engine.g());

				horizontal.c(body.l());
				
				if (vertical.a(center[0], center[1]) ||
					horizontal.a(center[0], center[1]))
				{
					collides = true;
				}
				else
					//check the hull corners against the obstacle radius
					for (int i = 0; i < 4; i++)
					{
						// i from 0 to 3 yields local corners (0,0), (w,0), (0,h) and (w,h) through
						// i % 2 and i / 2, and body.e maps each into scene coordinates.
						float[] ship = body.e((i % 2) * body.d(),
							(i/2) * body.A());
						
						if (org.andengine.f.h.a_2.a(ship[0], ship[1], center[0], center[1]) <= size)
						{
							collides = true;
							break;
						}
					}
			}
		}
		else
		{
			collides = body.a(obstacle.sprite);
		}
		
		return collides;
	}

	/**
	 * True when blockingCells() holds any tile other than tile. With null it is true whenever
	 * blockingCells() is non-empty.
	 */
	private boolean hasBlockingCellsAround(Tile tile)
	{
		List<Tile> cells = blockingCells();
		boolean free = false;

		if (tile != null)
		{
			for (int i = 0; i < cells.size(); i++)
			{
				if (!tile.equals(cells.get(i)))
				{
					free = true;
					break;
				}
			}
		}
		else
		{
			if (!cells.isEmpty())
				free = true;
		}
		
		return free;
	}

	private boolean hasObstaclesAround(Prop obstacle)
	{
		boolean obstructed = false;

		// True when any prop in the field passes overlapsObstacle; the obstacle argument plays no
		// part in the result.
		List<Prop> props = nearbyObstacles();
		
		if (!props.isEmpty())
			obstructed = true;
		
		return obstructed;
	}

	private void stopMoveAnimation()
	{
		// The sound id has to match the one steer starts for the same chassis: 48 for medium, 47
		// for heavy and 49 otherwise.
		int animation = 49;
		
		body.b();
		
		switch (chassis)
		{
			case MEDIUM_TANK: animation = 48; break;
			case HEAVY_TANK: animation = 47; break;
			default: break;
		}
		
		sounds.stopSound(animation);
	}

	private boolean canReachTank(Tank tank)
	{
		// body.a against the other hull is the contact test that move uses for every tank.
		return (body.a(tank.body));
	}

	private boolean hasOtherTanks(Tank tank)
	{
		// True when nearbyTanks holds a tank other than tank; with null, true whenever any other
		// tank touches.
		boolean blocked = false;

		List<Tank> tanks = nearbyTanks();
		
		if (tank != null)
		{
			for (int i = 0; i < tanks.size(); i++)
			{
				if (!tank.equals(tanks.get(i)))
				{
					blocked = true;
					break;
				}
			}
		}
		else
		{
			if (!tanks.isEmpty())
				blocked = true;
		}
		
		return blocked;
	}

	private List<Tile> cellsUnderArea()
	{
		List<Tile> cells = new ArrayList<Tile>();

		// Takes the scene-space bounding box of the four hull corners and returns every tile in
		// that range, including null results of getTile.
		List<Point> screen = screenCorners();
		
		int biggestY = Integer.MIN_VALUE;
		int smallestY = Integer.MAX_VALUE;
		
		int biggestX = Integer.MIN_VALUE;
		int smallestX = Integer.MAX_VALUE;
		
		for (int i = 0; i < screen.size(); i++)
		{
			if (screen.get(i).x < smallestX)
				smallestX = screen.get(i).x;
			
			if (screen.get(i).x > biggestX)
				biggestX = screen.get(i).x;
			
			if (screen.get(i).y < smallestY)
				smallestY = screen.get(i).y;
			
			if (screen.get(i).y > biggestY)
				biggestY = screen.get(i).y;
		}
		
		// The four bounds are clamped into the grid; corners spanning columns -1 to 3 on a
		// three-column field give columns 0 to 2.
		int startX = field.toTileX((float) smallestX);
		int endX = field.toTileX((float) biggestX);
		
		int startY = field.toTileY((float) smallestY);
		int endY = field.toTileY((float) biggestY);
		
		//resize the end-points to conform to map boundaries
		if (startX < 0)
			startX = 0;
		
		if (endX >= field.getColumns())
			endX = field.getColumns() - 1;
		
		if (startY < 0)
			startY = 0;
		
		if (endY >= field.getRows())
			endY = field.getRows() - 1;
		
		for (int j = startX; j <= endX; j++)
		{
			for (int k = startY; k <= endY; k++)
			{
				Tile cell = field.getTile(j, k);

				cells.add(cell);
			}
		}

		return cells;
	}

	/**
	 * Keeps only cells that are non-null, not EMPTY, blocking, and actually overlapped by the hull
	 * box test.
	 */
	private List<Tile> blockingCells()
	{
		//get list of all cells the tank is overlapping
		List<Tile> cells = cellsUnderArea();
		
		List<Tile> displaced = new ArrayList<Tile>();
		
		for (int i = 0; i < cells.size(); i++)
		{
			Tile next = cells.get(i);

			// Null and EMPTY tiles are skipped before terrainBlocks, and overlapsCell then drops
			// tiles that only touch the bounding box.
			if (next != null && next.terrain != CellType.EMPTY)
			{
				if (next.terrainBlocks())
				{
					if (overlapsCell(next))
						displaced.add(next);
				}
			}
		}
		
		return displaced;
	}

	private List<Tank> nearbyTanks()
	{
		List<Tank> tanks = new ArrayList<Tank>();
		
		// field.playerTank is tested first and then every entry of field.tanks, skipping this
		// tank; playerTank must be non-null, because canReachTank reads its body.
		if (!this.equals(field.playerTank) &&
			canReachTank(field.playerTank))
			tanks.add(field.playerTank);
		
		for (int i = 0; i < field.tanks.size(); i++)
		{
			if (!this.equals(field.tanks.get(i)) &&
				canReachTank(field.tanks.get(i)))
				tanks.add(field.tanks.get(i));
		}
		
		return tanks;
	}

	private List<Prop> nearbyObstacles()
	{
		List<Prop> props = new ArrayList<Prop>();
		
		// Keeps field.props order, so move always acts on the first overlapping prop.
		for (int i = 0; i < field.props.size(); i++)
		{
			if (overlapsObstacle(field.props.get(i)))
			{
				props.add(field.props.get(i));
			}
		}
		
		return props;
	}

	private List<Point> screenCorners()
	{
		List<Point> screen = new ArrayList<Point>();
		
		for (int i = 0; i < corners.size(); i++)
		{
			int shipX = corners.get(i).x;
			int shipY = corners.get(i).y;

			// body.e maps each local corner into scene coordinates, and the cast to int truncates
			// the fractions.
			float[] centerPoint = body.e(shipX, shipY);
			
			screen.add(new Point((int)centerPoint[0], (int)centerPoint[1]));
		}
		
		return screen;
	}

	private void registerCells()
	{
		// Releases the previous cells before claiming the new ones, so a tile is marked only while
		// the hull covers it. Each tile is locked as findPath locks it when it reads tile.tank.
		unregisterCells();
		
		occupiedCells = cellsUnderArea();
		
		for (int i = 0; i < occupiedCells.size(); i++)
		{
			if (occupiedCells.get(i) != null)
			{
				synchronized(occupiedCells.get(i))
				{
					occupiedCells.get(i).tank = this;
				}
			}
		}
	}

	/**
	 * Clears tank on each tile claimed by the last registerCells and then empties the list.
	 */
	final void unregisterCells()
	{
		for (int i = 0; i < occupiedCells.size(); i++)
		{
			if (occupiedCells.get(i) != null)
			{
				synchronized(occupiedCells.get(i))
				{
					occupiedCells.get(i).tank = null;
				}
			}
		}

		occupiedCells.clear();
	}

	protected final List<Point> findReachablePoints(int tileX, int tileY, float range)
	{
		ArrayList<Point> points = new ArrayList<Point>();
		
		new PathFinder<>();
		
		BlockerPathFilter blocker = new BlockerPathFilter(this, null);
		UnitCostFunction cost = new UnitCostFunction(this);
		
		// range is in pixels and is divided by tile width; 256 px on 64 px tiles allows a cost of
		// 4.0 under UnitCostFunction. No extra occupied cells are passed to the filter.
		PathFinder.findReachable(points, blocker, 0, 0, field.getColumns() - 1, field.getRows() - 1,
			field, tileX, tileY, true, cost, range / field.getTileWidth());
		
		return points;
	}
	
	protected void resetUpgrades()
	{
		// loadStats calls this before applyUpgrades, so tanks loaded from the map start at table
		// values.
		baseLevel = 0;
		speedLevel = 0;
		moveLevel = 0;
		rangeLevel = 0;
		reloadLevel = 0;
	}
	
	//pass next movement to the physics handler and turn the hull toward it
	public final void steer(float xSpeed, float ySpeed)
	{
		int animation = 49;
		
		// Zero input halts the velocity, and stopMoveAnimation runs only if body.a() reports true.
		if (xSpeed == 0.0f && ySpeed == 0.0f)
		{
			movement.a(0.0f, 0.0f);
			
			if (body.a())
				stopMoveAnimation();
		}
		else
		{
			// The move animation and the looping track sound start only when body.a() is false, so
			// repeated steer calls do not restart them.
			if (!body.a() && (xSpeed != 0.0f || ySpeed != 0.0f))
			{	
				body.a(100L);
				
				switch (chassis)
				{
					case MEDIUM_TANK: animation = 48; break;
					case HEAVY_TANK: animation = 47; break;
					default: break;
				}
				
				sounds.playSound(animation, true);
			}
			
			float xVelocity = 0.0f;
			float yVelocity = 0.0f;

			float theta = org.andengine.f.h.a_2.a(ySpeed, xSpeed);

			float beta = org.andengine.f.h.a_2.b(xSpeed, ySpeed);
			
			// The two components come from cos and sin of theta, scaled by beta and moveSpeed, and
			// are handed to the updater.
			xVelocity = (float)(moveSpeed * beta * Math.cos(theta));
			double scaled = beta * moveSpeed;
			yVelocity = (float)(Math.sin(theta) * scaled);
			
			movement.a(xVelocity, yVelocity);

			// The +90 makes the heading count 0 as facing up, the same convention the turret angle
			// uses.
			float newHeading = org.andengine.f.h.a_2.a((float) 
				org.andengine.f.h.a_2.a(ySpeed, xSpeed)) + 90.0f;

			float scenez = camera.l();
			// Both angles are wrapped into [0, 360) before they are compared. Example: hull at
			// 350, new heading 10 gives a difference of -340; that is over 180, so the hull turns
			// +1 toward 350 + 20 = 370, and move snaps the result to 10.
			float larger = newHeading % 360;
			float lesser = scenez % 360;
			
			if (lesser < 0)
				lesser += 360;
			
			if (larger < 0)
				larger += 360;
			
			larger -= lesser;
			
			float diff = Math.abs(larger);
			
			//turn whichever way is shorter
			if (larger != 0)
			{
				if (diff <= 180.0f)
				{
					if (larger > 0)
					{
						turnDirection = 1.0f;
						targetHeading = camera.l() + diff;
					}
					else
					{
						turnDirection = -1.0f;
						targetHeading = camera.l() - diff;
					}
				}
				else
				{
					if (larger > 0)
					{
						turnDirection = -1.0f;
						targetHeading = camera.l() - (360.0f - diff);
					}
					else
					{
						turnDirection = 1.0f;
						targetHeading = camera.l() + (360.0f - diff);
					}
				}
			}
			else
			{
				// With equal headings the target is set to the current angle, and turnDirection
				// keeps its earlier value.
				targetHeading = lesser;
			}
		}
	}

	public void takeDamage(int damage)
	{
		// Example: 30 health hit for 50 ends at 0, not -20; listener.onStart is then called even
		// when health was already 0.
		health -= damage;

		if (health < 0)
			health = 0;

		if (listener != null)
			listener.onStart();
	}
	
	protected final void planPathTo(int touchCellX, int touchCellY)
	{
		// The goal cell is kept so that recomputePath can search toward it again after a blocked
		// idle-mode move.
		lastCellX = touchCellX;
		lastCellY = touchCellY;
		float[] tankPoint = getCameraCenter();
		
		int x = field.toTileX(tankPoint[0]);
		int y = field.toTileY(tankPoint[1]);

		// The tank's cell is passed as the goal argument and the touched cell as the start.
		path = findPath(field, x, y, touchCellX, touchCellY);
		
		pathIndex = 0;
		
		// When no path is found, the marker and lastPosition keep their old values and followPath
		// does nothing.
		if (path != null)
		{
			float currentX = path.a(pathIndex);
			float currentY = path.b(pathIndex);
			
			// Waypoints are tile indices; the marker is centered on the tile's pixel origin plus
			// half a tile.
			float adjustX = field.tileToPixelX(currentX) + (field.getTileWidth() / 2);
			float adjustY = field.tileToPixelY(currentY) + (field.getTileHeight() / 2);
			
			pathMarker.b(adjustX - (pathMarker.d() / 2),
				adjustY - (pathMarker.A() / 2));
			
			lastPosition[0] = tankPoint[0];
			lastPosition[1] = tankPoint[1];
		}
	}

	public void onHit(int hitstrength, Tank assailant)
	{
		// assailant plays no part here; subclasses can override to use it.
		takeDamage(hitstrength);
	}

	//read chassis and turret types from the map object and build the tank
	public final void loadStats(TmxObject object, ResourceLoader resources)
	{
		float spawnX = object.getX();
		float spawnY = object.getY();

		chassis = TankType.MEDIUM_TANK;
		turret = TurretType.GATLIN_TURRET;
		
		// The gid selects which tile in the tileset carries the chassis and turret properties.
		int tileID = object.getGid();
		
		TmxTileSet set = null;
		ArrayList<TmxTileSet> tilesets = field.map.getTileSets();
		
		// The map has to contain a tileset named "tankicons"; otherwise set stays null and
		// getTileProperties is called on null.
		for (int i = 0; i < tilesets.size(); i++)
		{
			if (tilesets.get(i).getName().equals("tankicons"))
			{
				set = tilesets.get(i);
				break;
			}
		}
		
		TmxPropertyList<TmxProperty> properties = set.getTileProperties(tileID);

		if (properties != null)
		for (int i = 0; i < properties.size(); i++)
		{
			String propertyName = properties.get(i).getName();
			String propertyValue = properties.get(i).getValue();

			// Names other than ChassisType and TurretType are ignored, and values that forName
			// returns null for keep the defaults.
			if (propertyName != null && propertyValue != null)
			{
				if (propertyName.equals("ChassisType"))
				{
					if (TankType.forName(propertyValue) != null)
						chassis = TankType.forName(propertyValue);
				}
				else if (propertyName.equals("TurretType"))
				{
					if (TurretType.forName(propertyValue) != null)
						turret = TurretType.forName(propertyValue);
				}
			}
		}
		
		resetUpgrades();
		applyUpgrades();
		
		Integer[] combatStats = chassisStats.get(chassis);

		// Base health times (1 + baseLevel); a table value of 100 gives 100 at level 0 and 200 at
		// level 1, and maxHealth copies the result.
		health = combatStats[0] + (int)((float)(combatStats[0] * baseLevel));
		maxHealth = health;
		
		// In TMX maps, tile objects are positioned by their bottom-left corner, so the 96 px
		// sprite is placed 96 px higher.
		drawAt(resources, null, (int)spawnX, (int)(spawnY - 96.0f), 96, 96);
		
		// Must follow drawAt, because cellsUnderArea needs the body and corners that drawAt
		// creates.
		registerCells();
	}

	protected final void move(org.andengine.b.b.a.a_2 update, float movement, c_2 other)
	{
		// The turret turns first, by at most turretTurnSpeed degrees per call.
		if (turretTurnDirection != 0.0f)
		{
			if (turretTurnDirection > 0)
			{
				//ccw turn
				if (turretAngle + turretTurnSpeed <= targetTurretAngle)
					turretAngle += turretTurnSpeed;
				else
				{
					// On overshoot the angle and the target snap to the target wrapped into [0,
					// 360). Example: at 369 with speed 1.5 and target 370, both become 10.
					turretAngle = targetTurretAngle %= 360.0f;
					turretTurnDirection = 0.0f;
				}
			}
			else
			{
				//cw turn
				if (turretAngle - turretTurnSpeed >= targetTurretAngle)
					turretAngle -= turretTurnSpeed;
				else
				{
					turretAngle = targetTurretAngle %= 360.0f;
					turretTurnDirection = 0.0f;
				}
			}
			
			//rotation is relative to the hull
			turretSprite.c(turretAngle - camera.l());
		}
		
		// Example: turnRate 1.5, rotation 369 and target 370 overshoot to 370.5, so the hull snaps
		// to 370 % 360 = 10 and stops turning.
		if (turnDirection != 0.0f)
		{
			float rotation = camera.l();
			float newRotation;
			
			if (turnDirection > 0)
			{
				//ccw turn
				if (turnRate + rotation <= targetHeading)
					newRotation = rotation + turnRate;
				else
				{
					newRotation = (targetHeading % 360.0f);
					turnDirection = 0.0f;
				}
			}
			else
			{
				//cw turn
				if (rotation - turnRate >= targetHeading)
					newRotation = rotation - turnRate;
				else
				{
					newRotation = targetHeading % 360.0f;
					turnDirection = 0.0f;
				}
			}
			
			camera.c(newRotation);
			// The turret is re-set relative to the new hull angle so that its world angle stays at
			// turretAngle while the hull turns.
			turretSprite.c(turretAngle - newRotation);
			
			//keep the health bar upright
			if (showHealthBar)
				healthBar.setZoom(-newRotation);
		}

		// Idle mode tries the full step, then undoes it and replans if a touching tank got closer.
		if (mode == idleState)
		{
			float xSpeed = update.a();
			float ySpeed = update.b();
			
			if (xSpeed != 0.0f || ySpeed != 0.0f)
			{
				float x1 = 0.0f;
				float y1 = 0.0f;

				float distance = 0.0f;

				x1 = other.j();
				y1 = other.k();
				
				float newX = xSpeed * movement + other.j();
				float newY = ySpeed * movement + other.k();

				distance = org.andengine.f.h.a_2.a(x1, y1, newX, newY);

				// Steps longer than 45 px are dropped with only a log line; xSpeed 100 over
				// movement 0.5 moves 50 px and is skipped.
				if (distance > 3.0f * 15.0f)
				{
					System.out.println("over max move distance...");
				}
				else
				{
					// The step is applied before the tank checks, because nearbyTanks tests the
					// moved hull.
					other.b(newX, newY);

					boolean collides = false;

					//a collision only counts if we got closer to the other tank
					List<Tank> neighbors = nearbyTanks();

					if (!neighbors.isEmpty())
					{
						for (int i = 0; i < neighbors.size(); i++)
						{
							float[] center = getCameraCenter();
							float[] compare = neighbors.get(i).getCameraCenter();

							float shipRotation = org.andengine.f.h.a_2.a(center[0], center[1], compare[0], compare[1]);
							
							// First contact, or a center distance below the recorded one, counts
							// as a collision; with 80 recorded, 78 collides and is stored, while
							// 82 passes and leaves 80.
							if (neighborDistances.containsKey(neighbors.get(i)))
							{
								float value = neighborDistances.get(neighbors.get(i));
								
								if (shipRotation < value)
								{
									neighborDistances.put(neighbors.get(i), shipRotation);
									collides = true;
								}
							}
							else
							{
								neighborDistances.put(neighbors.get(i), shipRotation);
								collides = true;
							}
						}
					}
					
					// Pruning tanks that no longer touch makes a later contact with them count as
					// new.
					Iterator<Tank> iter = neighborDistances.keySet().iterator();
					
					while (iter.hasNext())
					{
						Tank key = iter.next();
						
						if (!neighbors.contains(key))
							iter.remove();
					}
					
					if (collides == true)
					{
						// The position is restored before stop and recomputePath, so the new
						// search starts from the unmoved cell.
						other.b(x1, y1);

						stop();
						
						recomputePath();
					}
				}
			}
		}
		else
		{
			// Other modes apply the step and then slide along whatever now overlaps: blocking
			// cells first, then tanks, then props.
			float xSpeed = update.a();
			float ySpeed = update.b();

			if (xSpeed != 0.0f || ySpeed != 0.0f)
			{
				float x1 = 0.0f;
				float y1 = 0.0f;

				x1 = other.j();
				y1 = other.k();

				other.b(other.j() + xSpeed * movement,
					other.k() + ySpeed * movement);
				
				List<Tile> displaced = blockingCells();
				
				//slide along blocking cells
				if (!displaced.isEmpty())
				{
					// Only the first blocking cell shapes the slide; any others are caught by the
					// final check.
					Tile blocking = displaced.get(0);
					
					float[] center = getCameraCenter();
										
					float beta = org.andengine.f.h.a_2.a(center[1] - blocking.centerY, center[0] - blocking.centerX);
					float gamma = org.andengine.f.h.a_2.b(xSpeed, ySpeed);
					
					float alpha = org.andengine.f.h.a_2.a(org.andengine.f.h.a_2.a(ySpeed, xSpeed));
					
					// beta is compared with quarter-pi bands in radians, while alpha is in
					// degrees. Within ±π/4 or beyond ±3π/4 the cell counts as beside the tank.
					if ((beta >= (-Math.PI/4) && beta <= (Math.PI/4)) ||
						(beta >= ((3.0f*Math.PI)/4) || beta <= -((3.0f*Math.PI)/4)))
					{
						//blocked horizontally, keep only the vertical part of the motion
						if (alpha > 0 && alpha < 180)
						{
							// alpha is kept at least 5 degrees from 0 and 180 so the sine stays
							// non-zero and some vertical slide remains; alpha 2 becomes 5, giving
							// sin 5° ≈ 0.087 of the speed.
							if (alpha < 5.0f)
								alpha = 5.0f;
							else if (alpha > 175.0f)
								alpha = 175.0f;
						}
						else if (alpha < 0 && alpha > -180)
						{
							if (alpha > -5.0f)
								alpha = -5.0f;
							else if (alpha < -175.0f)
								alpha = -175.0f;
						}
						else if (alpha == 0.0f)
						{
							// Motion straight into the cell, alpha 0 or ±180, is turned 5 degrees
							// toward one side chosen by the sign of beta.
							if (beta >= 0.0f)
								alpha = -5.0f;
							else
								alpha = 5.0f;
						}
						else
						{
							if (beta >= 0.0f)
								alpha = -175.0f;
							else
								alpha = 175.0f;
						}
						
						float newY = (float)(y1 + (gamma * Math.sin(org.andengine.f.h.a_2.b(alpha)) * movement));
						
						other.b(x1, newY);
						
						float initX = x1;
						float modX = initX;
						
						// The hull is then pushed out 1 px at a time along x, its direction taken
						// from the same beta band, and the loop repeats until
						// overlapsCell(blocking) returns false.
						while (overlapsCell(blocking))
						{
							if ((beta >= -Math.PI/4.0f && beta <= Math.PI/4.0f))
							{
								modX += 1.0f;
							}
							else
							{
								modX -= 1.0f;
							}
							
							other.b(modX, newY);
						}
					}
					else
					{
						//blocked vertically, keep only the horizontal part of the motion
						if ((alpha > -95.0f && alpha < -85.0f))
						{
							// alpha within 5 degrees of ±90 is moved to ±85 or ±95 so the cosine
							// stays non-zero; -88 becomes -85 and 92 becomes 95.
							if (alpha < -90.0f)
								alpha = -95.0f;
							else if (alpha > -90.0f)
								alpha = -85.0f;
							else
							{
								if (beta >= -90.0f)
									alpha = -85.0f;
								else if (beta < -90.0f)
									alpha = -95.0f;
							}
						}
						else if ((alpha > 85.0f && alpha < 95.0f))
						{
							if (alpha > 90.0f)
								alpha = 95.0f;
							else if (alpha < 90.0f)
								alpha = 85.0f;
							else
							{
								if (beta <= 90.0f)
									alpha = 85.0f;
								else if (beta > 90.0f)
									alpha = 95.0f;
							}
						}

						// Only x changes here; y is restored to its pre-step value.
						float newX = (float)(x1 + (gamma * Math.cos(org.andengine.f.h.a_2.b(alpha)) * movement));
							
						other.b(newX, y1);
						
						float initY = y1;
						float modY = initY;
						
						// Pushes out 1 px per loop along y, up when beta is positive, until
						// overlapsCell(blocking) returns false.
						while (overlapsCell(blocking))
						{
							if (beta > 0.0f)
								modY += 1.0f;
							else
								modY -= 1.0f;
							
							other.b(newX, modY);
						}
					}
					
					// If the slid position still overlaps any other blocking cell, any tank, or
					// any prop, the whole step is undone.
					if (hasBlockingCellsAround(blocking) ||
						hasOtherTanks(null) ||
						hasObstaclesAround(null))
					{
						other.b(x1, y1);
					}
				}
				else
				{
					List<Tank> tanks = nearbyTanks();

					if (!tanks.isEmpty())
					{
						// Only the first touching tank shapes the slide, and it becomes leader if
						// none is set.
						Tank ally = tanks.get(0);

						if (leader == null)
							leader = ally;
						
						float[] center = getCameraCenter();
						float[] compare = ally.getCameraCenter();

						float beta = org.andengine.f.h.a_2.a(org.andengine.f.h.a_2.a(center[1] - compare[1], center[0] - compare[0]));
						
						// The other tank's heading minus 90, wrapped to below 360; alpha is its
						// converted form, used with cos and sin.
						float gamma = (ally.body.l() - 90.0f) % 360.0f;
						
						float alpha = org.andengine.f.h.a_2.b(gamma);
						
						//angle between us as seen from the other tank's heading
						beta = (beta - gamma) % 360.0f;
						
						// Brings beta into [-180, 180]; for example 200 becomes -160.
						if (beta > 180.0f)
							beta += -360.0f;
						else if (beta < -180.0f)
							beta += 360.0f;
						
						float cruise = org.andengine.f.h.a_2.b(xSpeed, ySpeed);
						
						float theta = org.andengine.f.h.a_2.a(ySpeed, xSpeed) - alpha;
						
						// Splits the input speed into a part along the other tank's axis, gammaX,
						// and a part across it, sinX.
						float gammaX = (float)(cruise * Math.cos(theta));
						float sinX = (float)(cruise * Math.sin(theta));
						
						//side contact: move only sideways relative to the other tank
						if ((beta >= -ally.halfDiagonal && beta <= ally.halfDiagonal) ||
							(beta >= 180.0f - ally.halfDiagonal || beta <= -(180.0f - ally.halfDiagonal)))
						{
							float sideStep = sinX * movement;
							
							float xPosition = (float)(sideStep * Math.cos(alpha + Math.PI/2.0f)) + x1;

							float yPosition = (float)(sideStep * Math.sin(alpha + Math.PI/2.0f)) + y1;
							
							other.b(xPosition, yPosition);
							
							float step = 0.0f;
							
							// Each loop grows step by one before adding it, so after three loops
							// the hull has moved 1 + 2 + 3 = 6 px along the other tank's axis.
							while(canReachTank(ally))
							{
								if (beta >= -ally.halfDiagonal && beta <= ally.halfDiagonal)
									step += 1.0f;
								else
									step -= 1.0f;
								
								xPosition += (float)(step * Math.cos(alpha));
								yPosition += (float)(step * Math.sin(alpha));
								
								other.b(xPosition, yPosition);
							}
						}
						else
						{
							//front or back contact: move only along the other tank's heading
							float forwardStep = gammaX * movement;
							
							float xPosition = (float)(forwardStep * Math.cos(alpha)) + x1;

							float yPosition = (float)(forwardStep * Math.sin(alpha)) + y1;
							
							other.b(xPosition, yPosition);
							
							float step = 0.0f;
							
							// Same growing push, across the other tank's axis; its sign follows
							// beta.
							while(canReachTank(ally))
							{
								if (beta > 0.0f)
									step += 1.0f;
								else
									step -= 1.0f;
								
								xPosition += (float)(step * Math.cos(alpha + Math.PI/2.0f));

								yPosition += (float)(step * Math.sin(alpha + Math.PI/2.0f));
								
								other.b(xPosition, yPosition);
							}
						}
						
						// The step is undone if the hull now touches a different tank, any cell
						// from blockingCells, or any prop.
						if (hasOtherTanks(ally) ||
							hasBlockingCellsAround(null) ||
							hasObstaclesAround(null))
						{
							other.b(x1, y1);
						}
					}
					else
					{
						// With no tank touching, the leader is forgotten once the center distance
						// exceeds half of both diagonals; with two equal hulls the threshold is
						// one full diagonal.
						if (leader != null)
						{
							float[] center = getCameraCenter();
							float[] compare = leader.getCameraCenter();

							float shipRotation = org.andengine.f.h.a_2.a(center[0], center[1], compare[0], compare[1]);
							
							float gapThreshold = (diagonal / 2.0f) + (leader.diagonal / 2.0f);
							
							if (shipRotation > gapThreshold)
								leader = null;
						}
						
						List<Prop> obstacles = nearbyObstacles();

						if (!obstacles.isEmpty())
						{
							Prop fragment = obstacles.get(0);
							
							if (lastObstacle == null)
								lastObstacle = fragment;

							if (xSpeed != 0.0f || ySpeed != 0.0f)
							{
								// Re-read after the tentative step, so both the slide and the
								// back-off start from the moved position, not the one before the
								// step.
								x1 = other.j();
								y1 = other.k();
								
								float[] center = getCameraCenter();
								float[] compare = fragment.getCameraCenter();
								
								float beta = org.andengine.f.h.a_2.a(compare[1] - center[1], compare[0] - center[0]);
								
								float theta = org.andengine.f.h.a_2.b(xSpeed, ySpeed);
								float alpha = org.andengine.f.h.a_2.a(ySpeed, xSpeed) - beta;
								
								Math.cos(alpha);
								// Only the part of the motion across the line to the prop is kept,
								// scaled by movement.
								float gammaY = (float)(Math.sin(alpha) * theta) * movement;
								
								//slide sideways past the obstacle
								other.b((float)(gammaY * Math.cos(beta + Math.PI/2.0f)) + x1,
									(float)(gammaY * Math.sin(beta + Math.PI/2.0f)) + y1);
								
								float modMin = 0.0f;
								
								//back away from the obstacle until clear
								while (overlapsObstacle(fragment))
								{
									// Each back-off step restarts from x1, y1 one pixel farther
									// away from the prop, which drops the sideways slide once any
									// back-off is needed.
									modMin += 1.0f;

									other.b((float)(modMin * Math.cos(beta + Math.PI)) + x1,
										(float)(modMin * Math.sin(beta + Math.PI)) + y1);
								}
							}
						}
					}
				}
			}
		}

		// Runs after every branch, including the ones that restored the position.
		registerCells();
		
		followPath();
	}

	protected final void attachChild(org.andengine.c.c.d barrel, int index)
	{
		// The index argument does not affect the call; the barrel is always attached at 11.
		super.attachChild(barrel, 11);
		
		barrelSprite = barrel;
	}

	@Override
	protected void drawAt(ResourceLoader app, org.andengine.opengl.c.c.a_2 manager, int spawnX, int spawnY, int width, int height) {
		this.height = width;
		this.width = height;

		org.andengine.opengl.c.c.e region = null;

		float hullWidth = (float)width;
		float hullHeight = (float)height;
		
		// Chassis types without a case here leave body null.
		switch (chassis)
		{
			case LIGHT_TANK:
				region = (org.andengine.opengl.c.c.e)app.textures.get(12);
				org.andengine.c.e.a_2 hull = new org.andengine.c.e.a_2(0.0f, 0.0f, hullWidth, hullHeight, region, engine.g());
				body = hull;
				break;
			case MEDIUM_TANK:
				region = (org.andengine.opengl.c.c.e)app.textures.get(13);
				hull = new org.andengine.c.e.a_2(0.0f, 0.0f, hullWidth, hullHeight, region, engine.g());
				body = hull;
				break;
			case HEAVY_TANK:
				region = (org.andengine.opengl.c.c.e)app.textures.get(14);
				hull = new org.andengine.c.e.a_2(0.0f, 0.0f, hullWidth, hullHeight, region, engine.g());
				body = hull;
				break;
			default:
				break;
		}

		// Appended, not replaced: each drawAt call adds four more corners.
		corners.add(new Point(0, 0));
		corners.add(new Point((int)hullWidth, 0));
		corners.add(new Point((int)hullWidth, (int)hullHeight));
		corners.add(new Point(0, (int)hullHeight));
		
		halfDiagonal = org.andengine.f.h.a_2.a(
			org.andengine.f.h.a_2.a(
			hullWidth/2.0f,
			hullHeight/2.0f));
		
		diagonal = org.andengine.f.h.a_2.a(0.0f, 0.0f,
			hullWidth, hullHeight);
		
		float turretWidth = 0.0f;
		float turretHeight = 0.0f;
		
		switch (turret)
		{
			case GATLIN_TURRET:
				region = (org.andengine.opengl.c.c.e)app.textures.get(15);
				org.andengine.c.e.a_2 cannon = null;

				// Turret width is a fraction of the hull width; a 96 px hull gives 57.6 px here,
				// and a region.e() / region.d() ratio of 1.5 makes the height 86.4.
				turretWidth = hullWidth * 0.6f;
				turretHeight = turretWidth * (region.e() / region.d());
				
				// x centers the turret on the hull, (96 - 57.6) / 2 = 19.2, and the negative y
				// lifts it by a fraction of its own height.
				cannon = new org.andengine.c.e.a_2((width - turretWidth) / 2.0f, -0.3f * turretHeight, turretWidth, turretHeight, region, engine.g());
		
				turretSprite = cannon;
				turretSprite.c(turretWidth / 2.0f, turretHeight * 0.64f);
				break;
			case SHOTGUN_TURRET:
				
				region = (org.andengine.opengl.c.c.e)app.textures.get(16);
				cannon = null;
				
				turretWidth = hullWidth * 0.6f;
				turretHeight = turretWidth * (region.e() / region.d());
				
				cannon = new org.andengine.c.e.a_2((width - turretWidth) / 2.0f, -0.23f * turretHeight, turretWidth, turretHeight, region, engine.g());

				turretSprite = cannon;
				turretSprite.c(turretWidth / 2.0f, turretHeight * 0.6f);
				break;
			case FLAME_TURRET:
				region = (org.andengine.opengl.c.c.e)app.textures.get(19);
				cannon = null;
				
				turretWidth = hullWidth * 0.95f;
				turretHeight = turretWidth * (region.e() / region.d());
				
				cannon = new org.andengine.c.e.a_2((width - turretWidth) / 2.0f, -0.35f * turretHeight, turretWidth, turretHeight, region, engine.g());
				
				turretSprite = cannon;
				turretSprite.c(turretWidth / 2.0f, turretHeight * 0.65f);
				break;
			case ARMOR_TURRET:
				region = (org.andengine.opengl.c.c.e)app.textures.get(17);
				cannon = null;

				turretWidth = hullWidth * 0.7f;
				turretHeight = turretWidth * (region.e() / region.d());
				
				cannon = new org.andengine.c.e.a_2((width - turretWidth) / 2.0f, -0.4f * turretHeight, turretWidth, turretHeight, region, engine.g());
				
				turretSprite = cannon;
				turretSprite.c(turretWidth / 2.0f, turretHeight * 0.67f);
				break;
			case REBOUND_TURRET:
				region = (org.andengine.opengl.c.c.e)app.textures.get(18);
				cannon = null;

				turretWidth = hullWidth * 0.7f;
				turretHeight = turretWidth * (region.e() / region.d());
				
				cannon = new org.andengine.c.e.a_2((width - turretWidth) / 2.0f, -0.37f * turretHeight, turretWidth, turretHeight, region, engine.g());
				
				turretSprite = cannon;
				turretSprite.c(turretWidth / 2.0f, turretHeight * 0.67f);
				break;
			case MISSILE_TURRET:
				region = (org.andengine.opengl.c.c.e)app.textures.get(20);
				cannon = null;

				turretWidth = hullWidth * 0.95f;
				turretHeight = turretWidth * (region.e() / region.d());
				
				cannon = new org.andengine.c.e.a_2((width - turretWidth) / 2.0f, -0.35f * turretHeight, turretWidth, turretHeight, region, engine.g());
				turretSprite = cannon;

				turretSprite.c(turretWidth / 2.0f, turretHeight * 0.65f);
				break;
			case LASER_TURRET:
				region = (org.andengine.opengl.c.c.e)app.textures.get(22);
				cannon = null;

				turretWidth = hullWidth * 0.6f;
				turretHeight = turretWidth * (region.e() / region.d());
				
				cannon = new org.andengine.c.e.a_2((width - turretWidth) / 2.0f, -0.21f * turretHeight, turretWidth, turretHeight, region, engine.g());
				turretSprite = cannon;

				turretSprite.c(turretWidth / 2.0f, turretHeight * 0.61f);
				break;
			case EM_TURRET:
				region = (org.andengine.opengl.c.c.e)app.textures.get(21);
				cannon = null;

				turretWidth = hullWidth * 0.6f;
				turretHeight = turretWidth * (region.e() / region.d());
				
				cannon = new org.andengine.c.e.a_2((width - turretWidth) / 2.0f, -0.3f * turretHeight, turretWidth, turretHeight, region, engine.g());
				turretSprite = cannon;

				turretSprite.c(turretWidth / 2.0f, turretHeight * 0.66f);
				break;
			default:
				break;
		}
		
		// camera and body are the same sprite from here on; move and steer read and set the hull
		// angle through camera.
		camera = body;
		camera.b(turretSprite);
		turretSprite.a(1);
		
		// The updater is registered on the hull before it is positioned at the spawn point.
		movement = new Updater(this, camera);
		camera.a(movement);
		camera.b(spawnX, spawnY);
		
		camera.d(body.d() / 2.0f);
		camera.e(body.A() / 2.0f);

		if (showHealthBar)
		{
			// The health bar is built only if showHealthBar is already true; it is sized to
			// this.width and set 20 px above the hull.
			healthBar = new ProgressBar(engine, 0);
			
			healthBar.drawAt(theme, null, 0, -20, (int)this.width, -1);

			healthBar.attachChild(camera, 2);
			healthBar.setOffset(camera.m(), camera.n() - -20.0f);
		}

		TimerCallback callback = new TimerCallback(this);
		
		// aimAndShoot resets this timer's interval to reloadDelay / 1000 before each shot. A delay of
		// 250 gives 0.25.
		reloadTimer = new org.andengine.b.b.b.b(1.0f, true, callback);
		
		// The reload timer is registered on the hull, so it runs only while the hull is attached.
		camera.a(reloadTimer);
		
		camera.s();
	}

	protected final void setTarget(Tank target)
	{
		this.target = target;
		
		// The first call starts one PathFollowTask thread; later calls only store the target and
		// clear pathing.
		if (pathThread == null)
		{
			pathThread = new Thread(new PathFollowTask(this));
			pathThread.start();
		}
		else
		{
			pathing = false;
		}
	}

	public final void setListener(GameActions delegate)
	{
		listener = delegate;
	}
	
	protected final void aimAt(float[] turretPoint, float[] muzzlePoint)
	{
		//a live missile is steered instead of the turret
		if (turret == TurretType.MISSILE_TURRET && !projectiles.isEmpty())
		{
			Bullet found = projectiles.get(0);
			
			float[] missilePoint = found.getCameraCenter();
			
			// The missile is pointed at the muzzle point, starting from its current center.
			float angle = org.andengine.f.h.a_2.a(muzzlePoint[1] - missilePoint[1],
				muzzlePoint[0] - missilePoint[0]);
			
			found.aimAt((float)(Math.cos(angle) * 1.0), (float)(Math.sin(angle) * 1.0));
		}
		else
		{
			// cos and sin of one angle make a unit vector, so at least one component is 0.707 or
			// more and aimAndShoot never takes its 0.3 dead-zone branch.
			float angle = org.andengine.f.h.a_2.a(muzzlePoint[1] - turretPoint[1],
				muzzlePoint[0] - turretPoint[0]);
			aimAndShoot((float)(Math.cos(angle) * 1.0), (float)(Math.sin(angle) * 1.0));
		}
	}
	
	protected void applyUpgrades()
	{
		// Tile width in pixels converts the table ranges, which are in tiles.
		int cell = field.getTileWidth();
		
		Integer[] bodyStats = chassisStats.get(chassis);

		// Example: base speed 100 at moveLevel 2 gives 100 + 2 × 100 × 0.2 = 140.
		moveSpeed = (int)(bodyStats[1] + moveLevel * bodyStats[1] * 0.2);
		
		// The base range is in tiles and the result is in pixels. A base of 4 at rangeLevel 0 on
		// 64 px tiles gives 256.
		projectileRange = (int)(((double)bodyStats[2] +
			bodyStats[2] * rangeLevel * 0.1) * (cell));
		
		// Example: speedLevel 2 turns the turret 2 degrees per move call; moveLevel 2 turns the
		// hull at the same rate.
		turretTurnSpeed = 1.0f + (speedLevel * 0.5f);
		turnRate = 1.0f + (moveLevel * 0.5f);
		
		Integer[] stats = turretStats.get(turret);

		if (turret != TurretType.FLAME_TURRET)
		{
			// A higher reloadLevel shortens the reload delay. A base of
			// 200 gives 400 at level 0, 300 at level 5 and 200 at level 10. Zero or negative
			// bases, and the flame turret, keep their table value.
			if (stats[0] > 0)
				reloadDelay = (int)(stats[0] + (10 - reloadLevel) * stats[0] * 0.1);
			else if (stats[0] == 0)
				reloadDelay = 0;
			else
				reloadDelay = stats[0];
		}
		else
			reloadDelay = stats[0];
		
		// Bullet speed comes straight from the table, untouched by any level.
		bulletSpeed = stats[1];
		
		// The shot range grows 20% per reloadLevel and is scaled by tile width. A base of 1 at
		// level 0 on 64 px tiles gives 64.
		shotRange = (int)((stats[2] * reloadLevel * 0.2f + (float)stats[2]) * cell);
		
		maxTurn = 3.0f;
		
		// Turrets without a case fall back to sound 0.
		switch (turret)
		{
			case GATLIN_TURRET:
				animation = theme.sounds.get(0);
				break;
			case SHOTGUN_TURRET:
				animation = theme.sounds.get(1);
				break;
			case FLAME_TURRET:
				animation = theme.sounds.get(4);
				break;
			case ARMOR_TURRET:
				animation = theme.sounds.get(2);
				break;
			case REBOUND_TURRET:
				animation = theme.sounds.get(3);
				break;
			case MISSILE_TURRET:
				animation = theme.sounds.get(5);
				break;
			case LASER_TURRET:
				animation = theme.sounds.get(7);
				break;
			case EM_TURRET:
				animation = theme.sounds.get(6);
				break;
			default:
				animation = theme.sounds.get(0);
				break;
		}
	}
	
	public final void aimAndShoot(float xSpeed, float ySpeed)
	{
		// While a missile is live, the input steers that missile, and the turret neither turns nor
		// fires.
		if (turret == TurretType.MISSILE_TURRET && !projectiles.isEmpty())
		{
			Bullet bullet = projectiles.get(0);
			bullet.aimAt(xSpeed, ySpeed);
		}
		else if (Math.abs(xSpeed) <= 0.3f &&
			Math.abs(ySpeed) <= 0.3f)
		{
			moving = false;
			stopFiring();
		}
		else
		{
			moving = true;
			
			turnToward(xSpeed, ySpeed);
	
			//only fire once the turret is nearly on target
			if (shotsLeft > 0 && Math.abs(targetTurretAngle - turretAngle) < 5.0f)
			{
				// Shots happen only while shotsLeft is positive and the turret is within 5° of its
				// target.
				if (reloadDelay > 0)
				{
					// A timed shot needs both flags; after it both are false until something sets
					// them again, and stopFiring resets only readyToFire.
					if (readyToFire && wasFiring)
					{
						float reloadTime = reloadDelay;
						
						// fire receives the angle wrapped by Java's remainder, which keeps the
						// sign, so -10 stays -10.
						fire(turretAngle % 360, projectiles);
						
						reloadTimer.b(reloadTime / 1000f);
						reloadTimer.a();
						
						wasFiring = false;
						readyToFire = false;
					}
				}
				else if (reloadDelay == 0)
				{
					// In reloadDelay 0 mode a shot happens only when no projectile is live, yet
					// shotsLeft counts down on every aimed update.
					if (projectiles.isEmpty())
						fire(turretAngle % 360, projectiles);

					if (shotsLeft > 0)
					{
						shotsLeft--;
						if (shotsLeft <= 0)
							stopFiring();

						if (listener != null)
							listener.onStop();
					}
				}
				else if (reloadDelay == -1 && projectiles.isEmpty())
				{
					// In reloadDelay -1 mode a shot happens only when no projectile is live, and
					// shotsLeft is not touched.
					fire(turretAngle % 360, projectiles);
				}
			}
		}
	}
	
	protected final void requestPath(Tank tank)
	{
		// Nothing is queued while a path exists or a search is already pending.
		if (path == null && !pathPending)
		{
			pathPending = true;
			
			updateThread.handler.post(new PathfindTask(this, tank));
		}
	}
	
	@Override
	public final float[] getCameraCenter()
	{
		// A new array on every call: x is body.m() + body.j() and y is body.n() + body.k().
		return new float[] { body.m() + body.j(),
			body.n() + body.k() };
	}
	
	protected void followPath()
	{
		if (path != null)
		{
			org.andengine.f.b.b.c actualPath = path;

			// A finished path zeroes the velocity and is dropped.
			if (pathIndex >= actualPath.a())
			{
				movement.a(0.0f, 0.0f);

				path = null;
			}
			else
			{
				float[] center = getCameraCenter();

				float laserX = pathMarker.j() + (pathMarker.d() / 2);
				float laserY = pathMarker.k() + (pathMarker.A() / 2);
				
				//true if the tank crossed the marker since the last waypoint
				boolean upperLimitX = (laserX >= lastPosition[0] && laserX <= center[0]) ||
					(laserX >= center[0] && laserX <= lastPosition[0]);
				
				boolean upperLimitY = (laserY >= lastPosition[1] && laserY <= center[1]) ||
					(laserY >= center[1] && laserY <= lastPosition[1]);
				
				if (pathMarker.a(center[0], center[1]) ||
					(upperLimitX && upperLimitY))
				{
					pathIndex++;

					if (pathIndex >= actualPath.a())
					{
						movement.a(0.0f, 0.0f);

						path = null;
						return;
					}

					float currentX = actualPath.a(pathIndex);
					float currentY = actualPath.b(pathIndex);
					
					float adjustX = field.tileToPixelX(currentX) + (field.getTileWidth() / 2);
					float adjustY = field.tileToPixelY(currentY) + (field.getTileHeight() / 2);
					
					pathMarker.b(adjustX - (pathMarker.d() / 2),
						adjustY - (pathMarker.A() / 2));
					
					lastPosition[0] = center[0];
					lastPosition[1] = center[1];
				}
				
				// The tank then steers by a unit vector toward the marker center every call, with
				// the steer turning rules.
				float shipRotation = org.andengine.f.h.a_2.a(
					pathMarker.k() + (pathMarker.A() / 2) - center[1],
					pathMarker.j() + (pathMarker.d() / 2) - center[0]);
					
				float shipX = (float)(Math.cos(shipRotation) * 1.0);
				float shipY = (float)(Math.sin(shipRotation) * 1.0);
				
				steer(shipX, shipY);
			}
		}
	}
	
	@Override
	public final void detachCamera()
	{
		// The flag is set before the base class detaches, so it is already true during
		// super.detachCamera.
		disposed = true;
		super.detachCamera();
	}
	
	protected final void turnToward(float xSpeed, float ySpeed)
	{
		float newForward = org.andengine.f.h.a_2.a((float)org.andengine.f.h.a_2.a(ySpeed, xSpeed)) + 90.0f;
		
		float currentForward = turretAngle % 360.0f;
		// Java's remainder keeps the sign. Example: turret at 10, aim at 350 gives diff 340; that
		// is over 180, so the turret turns -1 toward 10 - 20 = -10.
		float diff = (newForward % 360.0f - currentForward) % 360.0f;
		
		float abs = Math.abs(diff);

		//turn whichever way is shorter
		if (diff != 0)
		{
			if (abs <= 180.0f)
			{
				if (diff > 0)
				{
					turretTurnDirection = 1.0f;
					targetTurretAngle = turretAngle + abs;
				}
				else
				{
					turretTurnDirection = -1.0f;
					targetTurretAngle = turretAngle - abs;
				}
			}
			else
			{
				if (diff > 0)
				{
					turretTurnDirection = -1.0f;
					targetTurretAngle = turretAngle - (360.0f - abs);
				}
				else
				{
					turretTurnDirection = 1.0f;
					targetTurretAngle = turretAngle + (360.0f - abs);
				}
			}
		}
	}
	
	protected final boolean containsPoint(float pointX, float pointY)
	{
		// Returns body.a for the scene point.
		return body.a(pointX, pointY);
	}
	
	public final void stopFiring()
	{
		readyToFire = true;
		
		// Only the gatlin sets animating, so only its animation is stopped here.
		if (animating)
		{
			turretSprite.b();
		}
		
		// The EM turret also stops its looping sample and posts a TaskDrainer to the engine.
		if (turret == TurretType.EM_TURRET)
		{
			sounds.stopSample(animation);
			engine.a(new TaskDrainer(this));
		}
	}
	
	public final int[] getCell()
	{
		float[] center = getCameraCenter();
		// The tile under the hull center, as toTileX and toTileY compute it.
		return new int[] { field.toTileX(center[0]), field.toTileY(center[1]) };
	}

	public final float getProjectileRange()
	{
		return projectileRange;
	}
	
	public final void explode()
	{
		// alive is cleared before GameStartTask is posted to the engine.
		alive = false;
		engine.a(new GameStartTask(this));
	}

	public final void stop()
	{
		movement.a(0.0f, 0.0f);
		
		// Dropping the path makes followPath idle until a new plan; idle-mode collisions call this
		// just before recomputePath.
		path = null;

		counter = 0;
		
		stopMoveAnimation();
	}

	//A* search from the current cell to (lastCellX, lastCellY)
	protected final void recomputePath()
	{
		int goalX = lastCellX;
		int goalY = lastCellY;
		
		float[] shipPoint = getCameraCenter();
		
		int fromX = field.toTileX(shipPoint[0]);
		int fromY = field.toTileY(shipPoint[1]);

		GameField level = field;
		
		org.andengine.f.b.b.c actualPath;

		// Start and goal must both lie in the map, otherwise path becomes null.
		if (fromX >= 0 && fromX <= level.map.getWidth() - 1 &&
			goalX >= 0 && goalX <= level.map.getWidth() - 1 &&
			fromY >= 0 && fromY <= level.map.getHeight() - 1 &&
			goalY >= 0 && goalY <= level.map.getHeight() - 1)
		{
			new PathFinder<>();
			
			org.andengine.f.b.a.a_2 heuristic = new org.andengine.f.b.a.a_2<>();
			org.andengine.f.b.b.b<GameField> blocker = new BlockerPathFilter(this, null);
			org.andengine.f.b.b.a_2<GameField> cost = new ZeroCostFunction(this);
			
			int endX = level.map.getWidth() - 1;
			int endY = level.map.getHeight() - 1;
			
			// Searches only when start and goal differ and blocker.a(goalX, goalY, level) is
			// false; otherwise path becomes null.
			if ((fromX != goalX || fromY != goalY) &&
				!blocker.a(goalX, goalY, level))
			{
				PathNode fromNode = new PathNode(fromX, fromY,
					heuristic.a(fromX, fromY, goalX, goalY));

				long fromTileKey = fromNode.tileKey;
				long toTileKey = PathNode.toKey(goalX, goalY);

				org.andengine.f.a.b.a_2 closedNodes = new org.andengine.f.a.b.a_2<>();
				
				org.andengine.f.a.b.a_2 traversedNodes = new org.andengine.f.a.b.a_2<>();
				
				org.andengine.f.a.d.a_2 openNodes =
					new org.andengine.f.a.d.b<>(new org.andengine.f.a.a.b<>());
				
				traversedNodes.a(fromTileKey, fromNode);
				openNodes.c(fromNode);
				
				PathNode current = null;
				
				while (openNodes.b() > 0)
				{
					/* Get the next Node from the open list (lowest F score). */
					current = (PathNode) openNodes.d();
					
					long currentKey = current.tileKey;
					
					if (currentKey == toTileKey)
					{
						break;
					}

					/* Add the current Node to the closed list. */
					closedNodes.a(currentKey, current);

					// All eight neighbors of the current cell are tried, diagonals included.
					for (int i = -1; i <= 1; i++)
					{
						for (int j = -1; j <= 1; j++)
						{
							if ((i != 0) || (j != 0))
							{
								int neighborX = current.tileX + i;
								int neighborY = current.tileY + j;
								
								long neighborKey = PathNode.toKey(neighborX, neighborY);
								
								// A neighbor is expanded only if it passes the bounds call with
								// the grid limits, blocker.a is false for it and it is not on the
								// closed list.
								if (android.support.v4.a.a_2.a(0, 0, endX, endY, neighborX, neighborY) &&
									!blocker.a(neighborX, neighborY, level) &&
									closedNodes.b(neighborKey) < 0)
								{
									float tempHeuristic;
									boolean found;

									// found is true for a node seen for the first time; such a
									// node always joins the open list, because any finite cost
									// passes the Float.MAX_VALUE test.
									PathNode neighbor = (PathNode) traversedNodes.a(neighborKey);

									if (neighbor == null)
									{
										neighbor = new PathNode(neighborX, neighborY,
											heuristic.a(neighborX, neighborY, goalX, goalY));
										
										found = true;
									}
									else
									{
										found = false;
									}
									
									// Path cost is the step cost from ZeroCostFunction plus the
									// current node's cost.
									tempHeuristic = cost.a(blocker,
										current.tileX, current.tileY,
										neighborX, neighborY, level) + current.cost;

									if (found)
									{
										if (tempHeuristic <= Float.MAX_VALUE)
										{
											neighbor.updateFrom(current, tempHeuristic);
											
											traversedNodes.a(neighborKey, neighbor);
											openNodes.c(neighbor);
										}
									}
									else if (tempHeuristic < neighbor.cost)
									{
										neighbor.updateFrom(current, tempHeuristic);
										
										// A known node that gets cheaper is removed and re-added
										// so the open list reorders it.
										openNodes.b(neighbor);
										openNodes.c(neighbor);
									}
								}
							}
						}
					}
				}

				closedNodes.b();
				traversedNodes.b();
				openNodes.c();
				
				// If the open list runs dry first, current is the last expanded node, not the
				// goal, and path becomes null.
				if (current.tileKey != toTileKey)
				{
					actualPath = null;
				}
				else
				{
					// Counts nodes from the goal back to the start; a goal two steps away gives
					// length 3, with indices 2 and 1 filled in the loop and index 0 set to the
					// start.
					int pathLength = 1;
					PathNode node = current;

					while (node.tileKey != fromTileKey)
					{
						node = node.parent;
						pathLength++;
					}
					
					actualPath = new org.andengine.f.b.b.c(pathLength);

					/* Fill the waypoints backwards from the goal. */
					int index = pathLength - 1;
					
					while (current.tileKey != fromTileKey)
					{
						actualPath.a(index, current.tileX, current.tileY);

						current = current.parent;

						index--;
					}
					
					actualPath.a(0, fromX, fromY);
				}
			}
			else
			{
				actualPath = null;
			}
		}
		else
		{
			actualPath = null;
		}
		
		path = actualPath;
		
		// pathIndex is reset even when no path was found.
		pathIndex = 0;
		
		if (path != null)
		{
			// The marker starts on waypoint 0, the tank's own cell, so followPath first passes it
			// and then heads for waypoint 1.
			float currentX = path.a(pathIndex);
			float currentY = path.b(pathIndex);
			
			float adjustX = field.tileToPixelX(currentX) + (field.getTileWidth() / 2);
			float adjustY = field.tileToPixelY(currentY) + (field.getTileHeight() / 2);
			
			pathMarker.b(adjustX - (pathMarker.d() / 2),
				adjustY - (pathMarker.A() / 2));
			
			lastPosition[0] = shipPoint[0];
			lastPosition[1] = shipPoint[1];
		}
	}
}
