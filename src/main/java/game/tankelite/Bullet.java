/*
 * Models one projectile. Construction picks a sprite for the bullet type, and then one launch
 * method starts it moving: fireStraight along a fixed path, launchRebound or launchMissile under a
 * velocity updater that updateTurn and aimAt can steer, or fireEmBeam and fireLaser as a beam
 * sized to its length. Static handlers take a bullet and the tank, prop or tile it touched. They
 * look up damage by bullet type, apply it, remove destroyed objects from the field and post a
 * Message to app.handler. The Hit and onTileEntered variants destroy non-piercing bullets first,
 * while the At variants leave that to the caller.
 */
package game.tankelite;

import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.andengine.c.c_2;
import org.andengine.opengl.c.c.e;

/**
 * A bullet in flight. It is created by a Tank, registered in the field's bullets list at
 * construction, and removed from it in destroy(). Hit handlers route damage through the per-type
 * tables below.
 */
public final class Bullet extends SceneObject {
    
    /**
     * Shared by every bullet and keyed by bullet type, then by prop variant; only the prop
     * handlers read it.
     */
    static HashMap<BulletType, HashMap<Integer, Integer>> propDamageTable = 
            new BulletLevelTable();
    GameField battlefield = null;
    //type
    public BulletType type = null;
    //entity and physics
    ResourceLoader atlas = null;
    /**
     * Set to the field's scene in the constructor; spark, smoke and tile-damage effects are
     * attached to it.
     */
    org.andengine.c.c.d body = null;
    Tank owner = null;
    /**
     * Set only by takeCamera and cleared in destroy, which hands gameCamera back to this tank.
     */
    private AiTank cameraOwner = null;
    public org.andengine.b.a.a_2 gameCamera = null;
    /**
     * Built in drawAt; its concrete class depends on the bullet type, and several methods cast it
     * accordingly.
     */
    org.andengine.c.e.d sprite = null;
    private boolean useSecondarySprite = false;
    /**
     * -90 for rebound, laser and EM bullets and 0 otherwise; setZoom and launchMissile add it to
     * every rotation they apply.
     */
    private float baseRotation = 0;
    float travelledDistance = 0;
    /**
     * Point where onHit spawns its spark; for EM and laser bullets onHit does not overwrite it.
     */
    float spawnX = 0;
    float spawnY = 0;
    boolean spinning = false;
    List<Tank> ownerBullets = new ArrayList<>();
    List<Prop> hitBullets = new ArrayList<>();
    org.andengine.b.b.a.a_2 path = null;
    float speed = 0;
    boolean alive = true;
    /**
     * Copied from the owner's maxTurn; it is the most degrees updateTurn may rotate the heading in
     * one call.
     */
    private float ownerX = 0;
    /**
     * +1 or -1 while a turn toward targetAngle is in progress, and 0 when idle; aimAt sets it and
     * updateTurn clears it.
     */
    private float turnDirection = 0;
    private float targetAngle = 0;
    private float currentAngle = 0;
    
    //damagemap
    public final HashMap<BulletType, HashMap<CellType, Integer>> damageTable = 
            new BulletDamageTable(this);
    
    /**
     * Per-bullet tank damage, keyed by bullet type and then by the hit tank's chassis.
     */
    HashMap<BulletType, HashMap<TankType, Integer>> tankDamageTable = 
            new TankDamageTable(this);

    float elapsed = 0;
    /**
     * The camera-follow updater from takeCamera, kept so destroy can unregister it from the
     * sprite.
     */
    private org.andengine.b.b.d pathModifier = null;

    /**
     * The owner must be non-null, because its maxTurn is read here and its projectiles list is
     * read later.
     */
    protected Bullet(org.andengine.e.a.b engine, 
            GameField phyMngr, ResourceLoader atlas, float x, float y, BulletType type, 
            Tank owner) {
        super(engine);
        this.battlefield = phyMngr;
        this.body = phyMngr.scene;
        this.atlas = atlas;
        this.type = type;
        this.owner = owner;
        // Joins the field's bullet list before the sprite exists, so the field can see the bullet
        // while drawAtPosition is still building it.
        this.battlefield.bullets.add(this);
        ownerX = this.owner.maxTurn;
        drawAtPosition(atlas, (int)x, (int)y);
        sounds = new SoundController(app, atlas);
    }

    /**
     * Spawns the impact visual and then the impact sound. Flame, armor and missile bullets spawn
     * an ArtilleryShell of 2, 5 or 3 times the bullet width, centred on camera.j()+width/2 and
     * camera.k()+height/2; for example, width 12 gives 24, 60 or 36. Other types spawn a 64x64
     * spark at spawnX, spawnY.
     */
    final void onHit(Tank hitTank, Prop hitProp, Tile hitTile) {
        switch (type) {
            case FLAME_BULLET:
                float size = width * 2;
                ArtilleryShell shell = new ArtilleryShell(engine,
                    battlefield, (int) (camera.j() + width / 2), 
                        (int) (camera.k() + height / 2), (int) size, (int) size, 12, 
                        3);
                break;
            case ARMOR_BULLET:
                float size2 = width * 5;
                ArtilleryShell shell2 = new ArtilleryShell(engine,
                battlefield, (int) (camera.j() + width / 2), 
                (int) (camera.k() + height / 2), (int) size2, (int) size2, 12, 
                        1);
                break;
            case MISSILE_BULLET:
                float size3 = width * 3;
                ArtilleryShell shell3 = new ArtilleryShell(engine,
                battlefield, (int) (camera.j() + width / 2), 
                (int) (camera.k() + height / 2), (int) size3, (int) size3, 12, 
                        1);
                break;

            default:
                // EM and laser beams keep the spawn point set elsewhere; all other types use the
                // sprite centre.
                if (type != BulletType.EM_BULLET && type != BulletType.LASER_BULLET) {
                    spawnX = camera.j() + width / 2;
                    spawnY = camera.k() + height / 2;
                }
                SparkEffect spark = new SparkEffect(engine, atlas, 
                        (int) spawnX, (int) spawnY, 64, 64);
                spark.spawnSpark(body, 12);
        }
        // Every hit sets the field's running flag, whatever the bullet type.
        battlefield.running = true;
        // impact sound
        switch (type) {
            case FLAME_BULLET:
            case LASER_BULLET:
            case EM_BULLET:
                break;
            case ARMOR_BULLET:
            case MISSILE_BULLET:
                sounds.playSound(32, false);
                break;
            default:
                if (hitTank != null) {
                    sounds.playSound(41, false);
                    break;
                }
                if (hitProp != null) {
                    switch (hitProp.variant) {
                        case 0:
                            sounds.playSound(38, false);
                            break;
                        case 1:
                            sounds.playSound(39, false);
                            break;
                        case 2:
                            sounds.playSound(41, false);
                            break;
                    }
                    break;
                }
                if (hitTile != null) {
                    switch (hitTile.terrain) {
                        case IRON:
                            sounds.playSound(40, false);
                            break;
                        default:
                            sounds.playSound(41, false);
                            break;
                    }
                    break;
                }
                sounds.playSound(46, false);
                break;
        }
    }

    /**
     * Acts only while the bullet and tank are alive and the tank is not the bullet's owner.
     * Rebound, EM and laser bullets pass through; any other type is destroyed, which clears alive
     * so later handlers ignore it. onHit still runs after that for the effect and sound. The table
     * must hold an entry for this type and chassis, or unboxing throws a NullPointerException.
     */
    static void handleTankHit(Bullet bullet, Tank tank, boolean isEnemy) {
        if (bullet.alive && tank.alive && !tank.equals(bullet.owner)) {
            if (bullet.type != BulletType.REBOUND_BULLET && bullet.type != BulletType.EM_BULLET
                    && bullet.type != BulletType.LASER_BULLET) {
                bullet.destroy();
            }
            bullet.onHit(tank, null, null);
            int damage = bullet.tankDamageTable.get(bullet.type).get(tank.chassis).intValue();
            // Zero and negative table entries, such as -1, leave the tank untouched.
            if (damage > 0) {
                tank.onHit(damage, bullet.owner);
                // An enemy tank is removed from the field's tanks, counted as a kill and exploded.
                // Otherwise the field's playerTank is marked dead, and the hit tank is cast to
                // AiTank, so it must be the player's tank.
                if (tank.health <= 0) {
                    if (isEnemy) {
                        bullet.battlefield.tanks.remove(tank);
                        bullet.app.recordKill((EnemyTank) tank);
                        ((EnemyTank) tank).explode();
                    } else {
                        bullet.battlefield.playerTank.alive = false;
                        ((AiTank) tank).explode();
                    }
                    // notify the UI handler
                    Message message = new Message();
                    if (isEnemy) {
                        message.what = 0;
                    } else {
                        message.what = 2;
                    }
                    bullet.app.handler.sendMessage(message);
                }
            }
        }
    }

    /**
     * Same as handleTankHit but never destroys the bullet, whatever its type; the caller decides its
     * lifetime.
     */
    static void handleTankAt(Bullet bullet, Tank tank, boolean isEnemy, float x, float y) {
        // Unlike handleTankHit, this handler never calls destroy, so a bullet of any type keeps
        // flying after the hit.
        if (bullet.alive && tank.alive && !tank.equals(bullet.owner)) {
            bullet.onHit(tank, null, null);
            int damage = bullet.tankDamageTable.get(bullet.type).get(tank.chassis).intValue();
            if (damage > 0) {
                tank.onHit(damage, bullet.owner);
                if (tank.health <= 0) {
                    if (isEnemy) {
                        bullet.battlefield.tanks.remove(tank);
                        bullet.app.recordKill((EnemyTank) tank);
                        ((EnemyTank) tank).explode();
                    } else {
                        bullet.battlefield.playerTank.alive = false;
                        ((AiTank) tank).explode();
                    }
                    Message message = new Message();
                    if (isEnemy) {
                        message.what = 0;
                    } else {
                        message.what = 2;
                    }
                    bullet.app.handler.sendMessage(message);
                }
            }
        }
    }

    /**
     * Tile counterpart of handleTankHit, with the same destroy rule. For example, an armor bullet
     * on brick looks up 50 and calls takeDamage(50). If the brick's health then drops to 0 or
     * below, the field destroys the tile and sound 33 plays.
     */
    static void onTileEntered(Bullet bullet, Tile tile) {
        if (bullet.alive) {
            if (bullet.type != BulletType.REBOUND_BULLET && bullet.type != BulletType.EM_BULLET
                    && bullet.type != BulletType.LASER_BULLET) {
                bullet.destroy();
            }
            bullet.onHit(null, null, tile);
            int damage = bullet.damageTable.get(bullet.type).get(tile.terrain).intValue();
            if (damage > 0) {
                tile.takeDamage(damage, bullet.atlas, bullet.body);
            }
            // Checked even when no damage was applied, so a tile already at zero health is removed
            // on any hit.
            if (tile.health <= 0) {
                bullet.battlefield.destroyTile(tile);
                bullet.sounds.playSound(33, false);
            }
        }
    }

    /**
     * Same as onTileEntered but never destroys the bullet.
     */
    static void handleTileAt(Bullet bullet, Tile tile, float x, float y) {
        if (bullet.alive) {
            bullet.onHit(null, null, tile);
            int damage = bullet.damageTable.get(bullet.type).get(tile.terrain).intValue();
            if (damage > 0) {
                tile.takeDamage(damage, bullet.atlas, bullet.body);
            }
            if (tile.health <= 0) {
                bullet.battlefield.destroyTile(tile);
                bullet.sounds.playSound(33, false);
            }
        }
    }

    /**
     * Ignores props that are not interactive. A prop that reaches zero health leaves the field's
     * props list before it is destroyed. Only variant 2 sends what = 1 to the UI handler.
     */
    static void handlePropHit(Bullet bullet, Prop prop) {
        if (bullet.alive && prop.interactive) {
            if (bullet.type != BulletType.REBOUND_BULLET && bullet.type != BulletType.EM_BULLET
                    && bullet.type != BulletType.LASER_BULLET) {
                bullet.destroy();
            }
            bullet.onHit(null, prop, null);
            int damage = propDamageTable.get(bullet.type).get(prop.variant).intValue();
            if (damage > 0) {
                prop.takeDamage(damage);
                if (prop.health <= 0) {
                    bullet.battlefield.props.remove(prop);
                    prop.destroy();
                    if (prop.variant == 2) {
                        Message message = new Message();
                        message.what = 1;
                        bullet.app.handler.sendMessage(message);
                    }
                }
            }
        }
    }

    /**
     * Same as handlePropHit but never destroys the bullet.
     */
    static void handlePropAt(Bullet bullet, Prop prop, float x, float y) {
        if (bullet.alive && prop.interactive) {
            bullet.onHit(null, prop, null);
            int damage = propDamageTable.get(bullet.type).get(prop.variant).intValue();
            if (damage > 0) {
                prop.takeDamage(damage);
                if (prop.health <= 0) {
                    bullet.battlefield.props.remove(prop);
                    prop.destroy();
                    if (prop.variant == 2) {
                        Message message = new Message();
                        message.what = 1;
                        bullet.app.handler.sendMessage(message);
                    }
                }
            }
        }
    }

    /**
     * Converts a centre point into the top-left corner passed to camera.b. For example, a width of
     * 10 at x = 100 gives 95.
     */
    private void setPositionCentered(float x, float y) {
        float w = x - width / 2f;
        float h = y - height / 2f;
        camera.b(w, h);
    }

    /**
     * Effect when a bullet's trace ends without a hit. Beam and flame bullets spawn nothing, a
     * missile spawns a shell three times its width, and any other type spawns 48x48 smoke at its
     * centre.
     */
    static void onTraceEnded(Bullet bullet) {
        switch (bullet.type) {
            case FLAME_BULLET:
            case LASER_BULLET:
            case EM_BULLET:
                break;
            case MISSILE_BULLET:
                float size = bullet.width * 3;
                new ArtilleryShell(bullet.engine, bullet.battlefield,
                        (int) (bullet.camera.j() + bullet.width / 2),
                        (int) (bullet.camera.k() + bullet.height / 2), (int) size, (int) size, 12,
                        1);
                break;
            default:
                new SmokeEffect(bullet.engine, bullet.atlas,
                        (int) (bullet.camera.j() + bullet.width / 2),
                        (int) (bullet.camera.k() + bullet.height / 2), 48, 48).playEffect(bullet.body, 12);
                break;
        }
        bullet.battlefield.running = true;
    }

    /**
     * drawAt gives only laser and EM bullets a HealthBarSprite, so only they reach the casts;
     * every other type does nothing here.
     */
    private void startBeamAnimation() {

        switch (type) {
            case LASER_BULLET:
                ((HealthBarSprite) sprite).a(100L, true);
                break;
            case EM_BULLET:
                ((HealthBarSprite) sprite).a(100L, true);
                break;
            default:
                break;
        }
    }

    // steps the heading toward the target angle and updates the velocity
    protected final void updateTurn() {
        // Moves currentAngle by ownerX per call and snaps to targetAngle mod 360 once the next
        // step would pass it. For example, going from 0 toward 25 with ownerX 10 gives 10, then
        // 20, then 25, and the turn stops. path must already be set by launchRebound or
        // launchMissile.
        if (turnDirection != 0) {
            if (turnDirection > 0) {
                if (currentAngle + ownerX <= targetAngle) {
                    currentAngle += ownerX;
                } else {
                    currentAngle = targetAngle % 360;
                    turnDirection = 0;
                }
            } else {
                if (currentAngle - ownerX >= targetAngle) {
                    currentAngle -= ownerX;
                } else {
                    currentAngle = targetAngle %360;
                    turnDirection = 0;
                }
            }
            sprite.c(currentAngle);
            // The -90 offset makes heading 0 yield velocity (0, -speed), the same convention the
            // launch methods use.
            float vx = (float) (speed * Math.cos(org.andengine.f.h.a_2.b(currentAngle - 90)));
            float vy = (float) (speed * Math.sin(org.andengine.f.h.a_2.b(currentAngle - 90)));
            path.a(vx, vy);
        }
        
    }

    @Override
    public final void setZoom(float z) {
        // Every rotation applied through this method includes the type's baseRotation.
        float dz = baseRotation + z;
        camera.c(dz);
    }

    /**
     * Sets a turn goal from an input vector; a vector with both components within 0.3 is ignored.
     */
    public final void aimAt(float x, float y) {
        // small inputs are ignored
        if (Math.abs(x) <= 0.3f && Math.abs(y) <= 0.3f) {
        } else {
            float rotation = org.andengine.f.h.a_2.a((float) (org.andengine.f.h.a_2.a(y, x))) + 90;
            rotation = rotation % 360;
            // Java's % keeps the sign, so the difference stays within -360 to 360. Its magnitude
            // decides whether the turn goes the short way directly or the other way around.
            rotation = rotation - (currentAngle % 360);
            rotation = rotation % 360;
            float clockwiseDistance = Math.abs(rotation);
            if (rotation != 0) {
                if (clockwiseDistance <= 180) {
                    if (rotation > 0) {
                        turnDirection = 1;
                        targetAngle = currentAngle + clockwiseDistance;
                    } else {
                        turnDirection = -1;
                        targetAngle = currentAngle - clockwiseDistance;
                    }
                } else {
                    // Example: current 350 and desired 10 give -340, so the turn goes +1 to target
                    // 370. updateTurn then snaps this to 370 % 360 = 10.
                    if (rotation > 0) {
                        turnDirection = -1;
                        targetAngle = currentAngle - (360 - clockwiseDistance);
                    } else {
                        turnDirection = 1;
                        targetAngle = currentAngle + (360 - clockwiseDistance);
                    }
                }
            }
        }
    }

    /**
     * Clamps raylength to the bar's maxValue and shows it as a percentage; for example, 50 of a
     * maximum of 200 gives 25%. The bullet joins the owner's projectiles, and a ShotTraceUpdater
     * receives the start point, length, bar and tile width.
     */
    public final void fireEmBeam(float startX, float startY, 
            float y, float raylength, Tank spawner) {
        HealthBarSprite bar = ((HealthBarSprite) sprite);
        int bonus = battlefield.getTileWidth();
        if (raylength > bar.maxValue) {
            raylength = bar.maxValue;
        }
        System.out.println("raylength=" + raylength);
        setPositionCentered(startX, startY - this.getWidth() / 2);
        if (owner.projectiles != null) {
            owner.projectiles.add(this);
        }
        setZoom(0);
        bar.setPercent(raylength / bar.maxValue
                * 100f);
        super.attachChild(spawner.turretSprite, 0);
        startBeamAnimation();
        ShotTraceUpdater trace = new ShotTraceUpdater(this,
                spawner, startX, startY, raylength, bar, bonus);
        this.sprite.a(trace);
    }

    public final void fireStraight(float sx, float sy, float angle, float length, 
            float speed) {
        // Travel time is the length divided by the speed; for example, 400 at speed 200 gives 2.
        float duration = length / speed;
        // Start and end are taken relative to camera.m() and camera.n() before the path is built.
        float x = sx - camera.m();
        float y = sy - camera.n();
        double xm = x + Math.cos(org.andengine.f.h.a_2.b(angle - 90)) * length;
        double ym = y + Math.sin(org.andengine.f.h.a_2.b(angle - 90)) * length;
        org.andengine.c.a.p path = new org.andengine.c.a.p(2).a(x, y).a((float) xm, (float) (ym));
        DeferredUpdateCallback cb = new DeferredUpdateCallback(this);
        org.andengine.c.a.l base = new org.andengine.c.a.l(duration, path, cb);
        // A flame bullet also scales from 1 to 3 over the same duration as its path.
        if (type == BulletType.FLAME_BULLET) {
            org.andengine.c.a.q withScale = new org.andengine.c.a.q(duration, 1, 3);
            org.andengine.c.a.k scaledPath = new org.andengine.c.a.k(base, withScale);
            camera.a(scaledPath);
            ((org.andengine.c.e.a_2) camera).a(100L, true);
        } else {
            camera.a(base);
        }
        GameUpdateHandler handler = new GameUpdateHandler(this);
        sprite.a(handler);
    }

    /**
     * Like fireEmBeam, but both points pass through the turret sprite's e(). The converted start
     * becomes the beam origin for LaserBeamUpdater, and the converted end, shifted half the bullet
     * width in y, places the sprite. The rotation is baseRotation plus y.
     */
    public final void fireLaser(float startX, float startY, 
            float y, float raylength, Tank spawner) {
        HealthBarSprite bar = ((HealthBarSprite) sprite);
        int bonus = battlefield.getTileWidth();
        if (raylength > bar.maxValue) {
            raylength = bar.maxValue;
        }
        float[] vec = spawner.turretSprite.e(startX, startY);
        float[] start = {vec[0], vec[1]};
        float sceneX = start[0];
        float sceneY = start[1];
        float endYOffset = startY - this.getWidth() / 2;
        float[] vec2 = spawner.turretSprite.e(startX, endYOffset);
        float[] end = {vec2[0], vec2[1]};
        setPositionCentered(end[0], end[1]);
        if (owner.projectiles != null) {
            owner.projectiles.add(this);
        }
        setZoom(y);
        bar.setPercent(raylength / bar.maxValue * 100f);
        bar.a(false);
        super.attachChild(spawner.barrelSprite, 0);
        startBeamAnimation();
        elapsed = 0f;
        LaserBeamUpdater trace = new LaserBeamUpdater(this, 
                raylength, bar, sceneX, sceneY, bonus);
        sprite.a(trace);
    }

    /**
     * TankMoveUpdater becomes path, which updateTurn later steers. The initial velocity follows
     * heading y. A rebound bullet also gets a repeating 0.1 s timer that runs SpriteSpawner.
     */
    public final void launchRebound(float startX, float startY, 
            float y, float raylength, float speed) {
        this.speed = speed;
        float x = startX - camera.m();
        float endY = startY - camera.n();
        sprite.b(x, endY);
        path = new TankMoveUpdater(this, camera, speed,
                raylength);
        sprite.a(path);
        if (type == BulletType.REBOUND_BULLET) {
            Random r = new Random();
            SpriteSpawner pu = new SpriteSpawner(this, r);
            org.andengine.b.b.b.b timer = new org.andengine.b.b.b.b(0.1f, true, pu);
            sprite.a(timer);
        }
        double vx = speed * Math.cos(org.andengine.f.h.a_2
                .b(y - 90));
        double vy = speed * Math.sin(org.andengine.f.h.a_2
                .b(y - 90));
        path.a((float) vx, (float) vy);
        travelledDistance = 0;
    }

    @Override
    public final float[] getCameraCenter() {
        // Passes the sprite's m(), n() through e() and copies the first two values into a new
        // array.
        float[] scenePos = camera.e(camera.m(), camera.n());
        return new float[]{scenePos[0], scenePos[1]};
    }

    /**
     * Clears alive first, so hit handlers called later for this bullet do nothing. Camera following
     * is released only if takeCamera set it.
     */
    protected final void destroy() {
        // When takeCamera was used, the follow updater is unregistered and gameCamera is returned
        // to its AiTank before both references are cleared.
        camera.t();
        alive = false;
        super.detachCamera();
        if (cameraOwner != null) {
            camera.b(pathModifier);
            pathModifier = null;
            cameraOwner.setGameCamera(gameCamera);
            gameCamera = null;
            cameraOwner = null;
        }
        // Leaves the owner's projectiles list, when it exists, and the field's bullets.
        if (owner.projectiles != null) {
            owner.projectiles.remove(this);
        }
        battlefield.bullets.remove(this);
    }

    /**
     * TankIdleUpdater becomes path, and currentAngle and targetAngle are set to the launch
     * heading, so a later aimAt measures its turn from that heading.
     */
    public final void launchMissile(float startX, float startY, float y, float raylength, float speed) {
        this.speed = speed;
        float x = startX - camera.m();
        float endY = startY - camera.n();
        sprite.b(x, endY);
        path = new TankIdleUpdater(this, camera, speed,
                raylength);
        sprite.a(path);
        setZoom(y);
        targetAngle = baseRotation + y;
        currentAngle = targetAngle;
        double vx = speed * Math.cos(org.andengine.f.h.a_2
                .b(y - 90));
        double vy = speed * Math.sin(org.andengine.f.h.a_2
                .b(y - 90));
        path.a((float) vx, (float) vy);
        travelledDistance = 0;
        ((org.andengine.c.e.a_2) camera).a(100L, true);
    }

    /**
     * The entity argument becomes gameCamera and the AiTank becomes cameraOwner. Both are released in
     * destroy().
     */
    public final void takeCamera(org.andengine.b.a.a_2 gameCamera, AiTank owner) {
        this.cameraOwner = owner;
        this.gameCamera = gameCamera;
        // Registered on the bullet's own sprite, so the camera tracks it until destroy removes the
        // updater.
        pathModifier = new CameraFollowUpdater(this, gameCamera);
        camera.a(pathModifier);
    }
    
    public final void attachToScene(org.andengine.c.c.d scene, int index){
        super.attachChild(scene, index);
    }

    @Override
    public final void attachChild(c_2 aEntity, int index) {
        super.attachChild(aEntity, index);
    }

    @Override
    protected final void drawAt(ResourceLoader atlas, org.andengine.opengl.c.c.a_2 bag, 
            int x, int y, int w, int h) {
        org.andengine.opengl.c.c.a_2 sprite = null;
        float width = ScreenSize.WIDTH * 0.015f;
        float height = width;
        switch (type) {
            case GATLIN_BULLET:
                useSecondarySprite = false;
                sprite = atlas.textures.get(23);
                width = ScreenSize.WIDTH * 0.015f;
                height = width * (sprite.e() / sprite.d());
                break;
            case SHOTGUN_BULLET:
                useSecondarySprite = false;
                sprite = atlas.textures.get(24);
                width = ScreenSize.WIDTH * 0.015f;
                height = width * (sprite.e() / sprite.d());
                break;
            case FLAME_BULLET:
                useSecondarySprite = true;
                sprite = atlas.textures.get(27);
                width = ScreenSize.WIDTH * 0.02f;
                height = width * (sprite.e() / sprite.d());
                break;
            case ARMOR_BULLET:
                useSecondarySprite = false;
                sprite = atlas.textures.get(25);
                width = ScreenSize.WIDTH * 0.015f;
                height = width * (sprite.e() / sprite.d());
                break;
            case REBOUND_BULLET:
                useSecondarySprite = false;
                sprite = atlas.textures.get(26);
                width = ScreenSize.WIDTH * 0.03f;
                height = width * (sprite.e() / sprite.d());
                baseRotation = -90f;
                break;
            case MISSILE_BULLET:
                useSecondarySprite = true;
                sprite = atlas.textures.get(28);
                width = ScreenSize.WIDTH * 0.03f;
                height = width * (sprite.e() / sprite.d());
                break;
            case LASER_BULLET:
                useSecondarySprite = true;
                sprite = (org.andengine.opengl.c.c.a_2) atlas.textures.get(30).a();
                // Beams are as wide as the screen; fireEmBeam and fireLaser show only a percentage
                // of them through the bar.
                width = ScreenSize.WIDTH;
                height = width * (sprite.e() / sprite.d());
                baseRotation = -90f;
                break;
            case EM_BULLET:
                useSecondarySprite = true;
                sprite = (org.andengine.opengl.c.c.a_2) atlas.textures.get(29).a();
                width = ScreenSize.WIDTH;
                height = width * (sprite.e() / sprite.d());
                baseRotation = -90f;
                break;
            default:
                useSecondarySprite = false;
                sprite = atlas.textures.get(23);
                width = ScreenSize.WIDTH * 0.015f;
                height = width * (sprite.e() / sprite.d());
                break;
        }
        // EM and laser need a HealthBarSprite because fireEmBeam, fireLaser and startBeamAnimation
        // cast to it. Flame and missile get an a_2 sprite for the casts in fireStraight and
        // launchMissile.
        if (!useSecondarySprite) {
            // Offsetting by half the size makes (x, y) the sprite's centre.
            this.sprite = new org.andengine.c.e.d(x - width / 2, 
                    y - height / 2,    
                    width, height, (org.andengine.opengl.c.c.d) sprite,
                    engine.g());
        } else {
            if (type == BulletType.EM_BULLET || type == BulletType.LASER_BULLET) {
                this.sprite = new HealthBarSprite(this, x - width / 2, 
                        y - height / 2,
                        width, height, (e) sprite,
                        engine.g());
            } else {
                this.sprite = new org.andengine.c.e.a_2(x - width / 2, 
                        y - height / 2, 
                        width, height, (e) sprite, 
                    engine.g());
            }
        }
        this.sprite.c(width / 2, height / 2);
        this.sprite.c(0);
        // camera and sprite refer to the same entity from here on; most methods position and
        // modify the bullet through camera.
        camera = this.sprite;
        // Stored on the object because onHit, onTraceEnded and setPositionCentered read them.
        this.width = width;
        this.height = height;
      
    }
}
