/*
 * Tank that works through one standing order at a time: attack an enemy tank, attack a prop, or
 * shoot down a queue of neighbouring cells, with an optional move-to tile held in focusTile
 * alongside. The order setters store the target and drop the current path. Each frame, followPath
 * then aims, chases or stops, and clears an order once its target is dead, no longer interactive,
 * or drained. Path planning is posted to updateThread through CenterOnTile and MoveToTile, and
 * turret sprite rebuilds go to the UI thread through TurretSpriteRefresher. The same frame also
 * collects or draws in nearby pickups, while TankMover, installed by setGameCamera, moves the
 * camera.
 */
package game.tankelite;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class AiTank extends Tank {
	
	// 各炮塔的配置数值
	public static final Map<TurretType, Integer[]> TURRET_STATS = new TurretStatsMap();
	
	public static final Integer[] UPGRADE_BASE_COSTS =
		{
			700, 600, 500
		};
	
	private org.andengine.b.a.a_2 gameCamera = null;
	
	/**
	 * Both maps come from the game manager in the constructor, and resetUpgrades and applyUpgrades
	 * read them, so they are set before either can run.
	 */
	private Map<String, Integer> statsByName = null;
	private Map<TurretType, Integer[]> turretConfig = null;
	
	// 攻击的敌方坦克
	private EnemyTank targetTank = null;
	
	// 攻击的道具
	private Prop attackPropRef = null;
	
	private boolean hasNeighbours = false;
	/**
	 * Cells queued by attackCells. followPath only works on index 0 and drops it once its terrain
	 * turns EMPTY.
	 */
	private List<Tile> neighbours = new ArrayList<Tile>();
	
	/**
	 * Set by moveTo. While it is non-null, attack orders aim but leave movement alone. It clears
	 * once the tank centre lies inside this tile and path is null.
	 */
	private Tile focusTile = null;

	// 镜头沿炮口方向偏移的半径
	float screenRadius = org.andengine.f.h.a_2.b(ScreenSize.WIDTH / 2.0f, ScreenSize.HEIGHT / 2.0f);

	/**
	 * Registered on camera by setGameCamera. onFire unregisters it and sets it to null when a
	 * missile takes over the camera.
	 */
	private org.andengine.b.b.d cameraMover = null;

	/**
	 * TankMover counts this down once per call and does not move the camera while it is positive.
	 */
	public int fireCooldown = 0;
	private PickupHandler pickupHandler = null;

	/**
	 * Keeps prop attacks to one pending MoveToTile. followPath sets it before posting,
	 * MoveToTile.run clears it after planning, and attackProp resets it.
	 */
	boolean attackPending = false;
	
	/**
	 * Starts with the health bar hidden, disabled and in idleState, and reads the chassis and
	 * turret stat maps from the game manager.
	 */
	protected AiTank(org.andengine.e.a.b vboManager, GameField field) {
		super(vboManager, field);
		
		this.showHealthBar = false;
		
		this.enabled = false;
		
		this.mode = idleState;
		
		GameApplication app = (GameApplication)this.engine.getApplication();
		this.statsByName = app.gameManager.chassisProperties;
		this.turretConfig = app.gameManager.turretStats;
	}
	
	private void clearFocus() {
		this.path = null;
		this.focusTile = null;
	}
	
	// 清除攻击敌方坦克的指令
	private void clearTarget() {
		this.targetTank = null;
		
		this.stopFiring();
		
		this.field.clearTargetMarker();
	}

	// 清除攻击道具的指令
	private void clearPropTarget() {
		this.attackPropRef = null;
		
		this.stopFiring();
		
		this.field.clearTargetMarker();
	}
	
	// 清除攻击相邻障碍物的指令
	private void clearNeighbours() {
		this.neighbours.clear();
		
		this.stopFiring();
		
		this.field.clearTargetMarker();
	}
	
	@Override
	protected final void resetUpgrades() {
		
		// A key missing from statsByName gives null, and intValue then throws.
		this.baseLevel = this.statsByName.get("Armor").intValue();
		this.moveLevel = this.statsByName.get("MoveSpeed").intValue();
		this.speedLevel = this.statsByName.get("RotationSpeed").intValue();
		
		Integer[] turretConfigParam = this.turretConfig.get(this.turret);
		// reloadLevel is replaced only when the turret config's first entry is positive; otherwise
		// it keeps its earlier value.
		if (turretConfigParam[0].intValue() > 0) {
			this.reloadLevel = turretConfigParam[1];
		}
		
		// Example: GATLIN_TURRET holds 200 at index 2 of TURRET_STATS, so maxAmmo is 200 × 25 =
		// 5000.
		this.maxAmmo = TURRET_STATS.get(this.turret)[2].intValue() * 25;
	}
	
	/**
	 * Must run before a missile can take the camera, because onFire checks gameCamera for null.
	 */
	public final void setGameCamera(org.andengine.b.a.a_2 gameCamera) {
		
		this.gameCamera = gameCamera;
		this.cameraMover = new TankMover(this, gameCamera);
		
		this.camera.a(this.cameraMover);
	}

	/**
	 * With path dropped, followPath stops the tank until its range check calls setTarget to chase
	 * again.
	 */
	public final void attackTank(EnemyTank target) {
		
		this.targetTank = target;
		
		this.path = null;
		
		this.flagged = true;
	}
	
	// 把周围 3x3 范围内同类地形的格子加入攻击列表
	public final void attackCells(Tile tile) {
		
		CellType type = tile.terrain;
		int offsetX = tile.tileX;
		int offsetY = tile.tileY;
		
		for (int x = -1; x <= 1; ++x) {

			for (int y = -1; y <= 1; ++y) {
				
				// getTile gives null off the grid, and those cells are skipped. The centre tile
				// also matches its own type, so it is queued too. Example: BRICK at (5,5) with
				// BRICK also at (4,5) and (6,6) appends (4,5), (5,5), (6,6) in that order.
				if (this.field.getTile(offsetX + x, offsetY + y) != null && this.field.getTile(offsetX + x, offsetY + y).terrain == type) {
					this.neighbours.add(this.field.getTile(offsetX + x, offsetY + y));
				}
			}
		}
		
		this.path = null;
		this.hasNeighbours = true;
	}
	
	/**
	 * Planning runs on updateThread through CenterOnTile, which also scrolls the view to the end
	 * of the planned path.
	 */
	public final void moveTo(Tile tile, boolean fromTracker) {
		
		this.path = null;
		this.focusTile = tile;
		this.updateThread.handler.post(new CenterOnTile(this, tile, true));
	}
	
	public final void setPickupHandler(PickupHandler handler) {
		this.pickupHandler = handler;
	}
	
	/**
	 * Resetting attackPending lets followPath post a fresh MoveToTile for this prop.
	 */
	public final void attackProp(Prop prop) {
		
		System.out.println("start attack prop...");
		
		this.attackPropRef = prop;
		this.path = null;
		this.attackPending = false;
	}
	
	/**
	 * The order matters: resetUpgrades reads the new turret's config before applyUpgrades
	 * recomputes stats from it.
	 */
	public final void changeTurret(TurretType type) {
		
		this.stopFiring();
		this.turret = type;
		this.resetUpgrades();
		this.applyUpgrades();
		
		this.turretAngle = this.camera.l();
		
		// 在界面线程中重建炮塔精灵
		this.engine.runOnUiThread(new TurretSpriteRefresher(this));
	}
	
	@Override
	protected final void onFire(Bullet projectile) {
		
		// The handover needs setGameCamera to have run and a missile that has no camera yet.
		// cameraMover is unregistered first so TankMover stops steering while the missile holds
		// the camera.
		if (projectile.type == BulletType.MISSILE_BULLET && this.gameCamera != null && projectile.gameCamera == null) {
			
			// 镜头改为跟随导弹
			this.camera.b(this.cameraMover);
			
			this.cameraMover = null;
			
			projectile.takeCamera(this.gameCamera, this);
		}
	}
	
	@Override
	protected final void applyUpgrades() {
		
		super.applyUpgrades();
		
		Integer[] TURRET_CONFIG = this.turretConfig.get(this.turret);
		// shotsLeft changes only when config[0] is positive.
		if (TURRET_CONFIG[0] > 0) {
			this.shotsLeft = TURRET_CONFIG[2];
		}
		
		// Applied after the base stats, e.g. a moveSpeed of 4 from super.applyUpgrades becomes 6.
		this.moveSpeed *= 1.5;
	}
	
	public final void heal(int points) {
		
		// Capped at maxHealth, e.g. health 80 + 40 with maxHealth 100 gives 100.
		int tempHealth = this.health + points;
		this.health = tempHealth > this.maxHealth ? this.maxHealth : tempHealth;
		
		// 播放修复音效
		this.sounds.playSound(42, false);
	}

	@Override
	protected final void followPath() {
		
		super.followPath();

		// Orders go in priority order: enemy tank, then prop, then neighbour cells, and only one
		// is worked per frame. shotRange is the attack distance.
		if (this.mode == idleState && this.alive) {
			
			if (this.targetTank != null) {
				
				// A dead target ends the order, stops firing and clears the target marker.
				if (!this.targetTank.alive) {
					this.clearTarget();
				}
				else {
					float[] start = this.getCameraCenter();
					float[] end = this.targetTank.getCameraCenter();
					
					float collideRadius = org.andengine.f.h.a_2.a(start[0], start[1], end[0], end[1]);
					if (collideRadius <= this.shotRange) {
						
						this.aimAt(this.getCameraCenter(), this.targetTank.getCameraCenter());
						
						// With shotRange 200, the tank keeps chasing between 190 and 200 and stops
						// when closer than 190. A set focusTile leaves movement to that order.
						if (this.focusTile == null) {
							
							// 接近射程边缘时继续追击
							if (collideRadius > (this.shotRange * 0.95f)) {
								this.setTarget(this.targetTank);
							}
							else {
								this.stop();
							}
						}
					}
					else {
						// Out of range: stop shooting and, unless a move order is active, chase
						// the tank again.
						this.stopFiring();
						if (this.focusTile == null) {
							this.setTarget(this.targetTank);
						}
					}
				}
			}
			else if (this.attackPropRef != null) {

				if (!this.attackPropRef.interactive) {
					this.clearPropTarget();
				}
				else {
					float[] start = this.getCameraCenter();
					float[] end = this.attackPropRef.getCameraCenter();
					
					float collideRadius = org.andengine.f.h.a_2.a(start[0], start[1], end[0], end[1]);
					// Props must be within 80% of shotRange, closer than tanks.
					if (collideRadius <= (this.shotRange * 0.8f)) {
						
						this.aimAt(this.getCameraCenter(), this.attackPropRef.getCameraCenter());
						
						if (this.focusTile == null) {
							this.stop();
						}
					}
					else {
						this.stopFiring();
						
						if (this.focusTile == null) {
							
							// 根据目标坐标获取地形单元对象
							Tile target = this.field.getTileAt(end[0], end[1]);
							// Requiring both a null path and no pending request means at most one
							// planning job is queued. MoveToTile clears the flag once it has
							// planned.
							if (this.path == null && !this.attackPending) {
								this.attackPending = true;
								this.updateThread.handler.post(new MoveToTile(this, target));
							}
						}
					}
				}
			}
			else if (!this.neighbours.isEmpty()) {
				
				// 已被摧毁的格子移出列表
				if (this.neighbours.get(0).terrain == CellType.EMPTY) {
					
					this.stopFiring();
					this.neighbours.remove(0);
				}
				else {
					
					float[] start = this.getCameraCenter();
					float[] end = {this.neighbours.get(0).centerX, this.neighbours.get(0).centerY};
					
					float collideRadius = org.andengine.f.h.a_2.a(start[0], start[1], end[0], end[1]);
					if (collideRadius <= this.shotRange) {
						
						Tile target = this.neighbours.get(0);

						this.aimAt(this.getCameraCenter(), new float[]{target.centerX, target.centerY});
						
						if (this.focusTile == null) {
							this.stop();
						}
					}
					else {
						// Out-of-range cells are not chased; the tank just holds fire while index
						// 0 waits.
						this.stopFiring();
					}
				}
			}
			
			// hasNeighbours marks a list filled by attackCells, so the cleanup runs once when
			// that list drains.
			if (this.hasNeighbours && this.neighbours.isEmpty()) {
				this.hasNeighbours = false;
				this.clearNeighbours();
			}
			
			// 到达目标格子后清除目标
			if (this.focusTile != null) {
				
				boolean positionCheck;
				
				float[] start = this.getCameraCenter();
				Tile target = this.focusTile;
				
				{
					float x = start[0];
					float y = start[1];
					
					// The bounds are inclusive and width / 2 is integer division, e.g. centerX 50
					// with width 31 gives x from 35 to 65.
					float minX = target.centerX - target.width / 2;
					float maxX = target.centerX + target.width / 2;
					float minY = target.centerY - target.height / 2;
					float maxY = target.centerY + target.height / 2;
					
					positionCheck = x >= minX
							&&
							x <= maxX
							&&
							y >= minY
							&&
							y <= maxY;
				}
				
				if (positionCheck) {
					
					// Arrival only counts once path is null, so a path still being walked keeps
					// focusTile set.
					if (this.path == null) {
						this.clearFocus();
					}
				}
			}
		}
		
		// Runs in every frame, even outside idleState or when dead, so having no path always ends
		// motion.
		if (this.path == null) {
			this.stop();
		}
		
		// 拾取接触到的道具，范围内的道具被吸向坦克
		List<Turret> pickups = new ArrayList<Turret>();
		float[] tCenter = this.getCameraCenter();
		// field.pickups holds the pickups. Removing at i and stepping i back keeps the next item
		// from being skipped.
		for (int i = 0; i < this.field.pickups.size(); ++i) {
			
			Turret pickup = this.field.pickups.get(i);
			
			if (this.body.a(pickup.sprite)) {
				
				pickups.add(pickup);

				// 移除道具
				this.field.pickups.remove(i);
				--i;
				
				if (this.pickupHandler != null) {
					this.pickupHandler.onPickup(pickup);
				}
				
				// 音效
				switch (pickup.type) {
					// Only types 0 and 1 play a sound here; other types are silent.
					case 0:
						this.sounds.playSound(37, false);
						break;
					case 1:
						this.sounds.playSound(35, false);
						break;
					default:
						break;
				}
				
				continue;
			}
			
			{
				float[] pickupLocation = pickup.getCameraCenter();
				
				float collideRadius = org.andengine.f.h.a_2.a(tCenter[0], tCenter[1], pickupLocation[0], pickupLocation[1]);
				// Inside pickup.range, a pickup starts moving toward the tank or is turned toward
				// its new position. Outside the range, any mover is cleared.
				if (collideRadius <= pickup.range) {
					
					if (!pickup.isMoving()) {
						pickup.moveTo(tCenter[0], tCenter[1]);
					}
					else {
						pickup.turnToward(tCenter[0], tCenter[1]);
					}
				}
				else {
					
					if (pickup.isMoving()) {
						pickup.clearMover();
					}
				}
			}
		}
		
		// The pickups collected this frame are passed to engine.a as one batch inside a
		// PickupTicker.
		if (!pickups.isEmpty()) {
			this.engine.a(new PickupTicker(this, pickups));
		}
	}
	
	/**
	 * Clears every order kind and stops. hasNeighbours is not reset here, so an idle, alive tank
	 * runs clearNeighbours once more on its next followPath.
	 */
	public final void clearOrders() {
		this.stop();
		this.clearTarget();
		this.clearPropTarget();
		this.clearNeighbours();
		this.clearFocus();
	}
	
}
