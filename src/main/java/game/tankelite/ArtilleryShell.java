/*
 * Builds and runs a projectile effect on a GameField. The constructor builds sprites for one of
 * four damageRadiusType values, starts that type's motion and attaches level.scene at layer 12.
 * Types 0 to 2 start sprite with a TankUpdateHandler. Type 3 moves each fragment of texture 60
 * outward with a shared AssetLoadListener. applyBlastDamage clears brick and sandbag tiles,
 * damages interactive props and living tanks near the camera position, and sends handler messages
 * for destroyed variant-2 props and killed tanks.
 */
package game.tankelite;

import android.os.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.andengine.c.c_2;
import org.andengine.opengl.c.c.e;

public final class ArtilleryShell extends SceneObject {

	GameField level = null;
	
	ResourceLoader tiles = null;
	
	org.andengine.c.c.d textureRegion = null;
	
	/**
	 * Chooses the build in drawAt and the motion in startFlight: 0 builds sprite only, 1 and 2
	 * build target and sprite, 3 builds fragments.
	 */
	int damageRadiusType = 0;
	
	org.andengine.c.e.a_2 sprite = null;
	
	org.andengine.c.e.d target = null;
	
	/**
	 * Filled only by drawAt for type 3, one entry per region of texture 60.
	 */
	List<org.andengine.c.e.d> fragments = new ArrayList<org.andengine.c.e.d>();
	
	CompletionListener turretType = null;

	/**
	 * Order matters: damageRadiusType is set before drawAt, which switches on it, and drawAt runs
	 * before startFlight, which uses the sprite or fragments that drawAt created.
	 */
	protected ArtilleryShell(org.andengine.e.a.b engine, GameField level, int left,
			int top, int w, int h, int altitude, int effect) {
		super(engine, w, h);
		damageRadiusType = effect;
		this.level = level;
		this.tiles = level.resources;
		this.textureRegion = level.scene;
		drawAt(tiles, null, left, top, w, h);
		startFlight(textureRegion, 12);
	}

	private void startFlight(org.andengine.c.c.d animation, int layer) {
		TankUpdateHandler timerCallback = new TankUpdateHandler(this);
		switch (damageRadiusType) {
		case 0:
		case 1:
		case 2:
			sprite.a(30L, false, timerCallback);
			break;
		case 3:
			// Spread is a quarter of the square size, so width 64 gives 16.
			float radius = width / 4.0f;
			AssetLoadListener animationCallback = new AssetLoadListener(
					this);
			Random r = new Random();
			
			// scatter each fragment into its own quarter circle
			for(int i = 0; i < fragments.size(); i++) {
				float ox = fragments.get(i).j();
				float oy = fragments.get(i).k();
				
				// Fragment i gets a value from i*90 to i*90+89, so fragment 2 gets 180 to 269.
				float tt = i * 90 + r.nextInt(90);
				
				// The end point is the fragment's start plus radius times the cosine and sine of
				// the converted value; move, scale and both are built fresh for each fragment.
				float dx = (float)(ox + radius * Math.cos(org.andengine.f.h.a_2.b(tt)));
				float dy = (float)(radius * Math.sin(org.andengine.f.h.a_2.b(tt)) + oy);
				org.andengine.c.a.j move = new org.andengine.c.a.j(0.5f, ox, dx, oy, dy,
						org.andengine.f.i.a.b.a());
				org.andengine.c.a.q scale = new org.andengine.c.a.q(0.5f, 0.5f, 1.0f);
				org.andengine.c.a.k both = new org.andengine.c.a.k(animationCallback, move,
						scale);
				fragments.get(i).a(both);
			}
			break;
		}
		// Runs for every type, including values outside 0 to 3 that match no case.
		attachChild((c_2) animation, layer);
	}

	// destroys nearby bricks and sandbags and damages structures and tanks in the blast radius
	void applyBlastDamage() {
		float radius = (target.d() + 0.07f * sprite.J() / 2.0f) / 2.0f;
		float x = camera.j();
		float y = camera.k();
		// Scan half-width in tiles, rounded down plus one: radius 50 with 32-wide tiles gives 2,
		// so a 5 by 5 block is checked.
		int range = (int) (radius / level.getTileWidth()) + 1;
		int column = level.toTileX(x);
		int row = level.toTileY(y);
		for (int i = column - range; i <= column + range; i++) {
			for (int j = row - range; j <= row + range; j++) {
				Tile tile = level.getTile(i, j);
				// Null tiles and other terrain are skipped; brick and sandbags are destroyed
				// whatever their health.
				if (tile != null && (tile.terrain == CellType.BRICK || tile.terrain == CellType.SANDBAGS)) {
					tile.health = 0;
					level.destroyTile(tile);
				}
			}
		}
		for (int i = 0; i < level.props.size(); i++) {
			if (level.props.get(i).interactive) {
				Prop structure = level.props.get(i);
				float[] center = structure.getCameraCenter();
				// A prop is hit when the value a_2.a returns for the blast point and its center is
				// at most its full width plus radius; tanks below use half their width.
				if (org.andengine.f.h.a_2.a(x, y, center[0], center[1]) <= structure.width + radius) {
					structure.takeDamage(100);
					if (structure.health <= 0) {
						level.props.remove(structure);
						// Step back after the removal so the prop that shifted into index i is not
						// skipped.
						i--;
						structure.destroy();
						if (structure.variant == 2) {
							Message message = new Message();
							message.what = 1;
							app.handler.sendMessage(message);
						}
					}
				}
			}
		}
		// Works on a copy of level.tanks plus playerTank so that killed tanks can be removed from
		// level.tanks afterwards.
		List<Tank> tanks = new ArrayList<Tank>();
		for (int i = 0; i < level.tanks.size(); i++) {
			tanks.add((Tank) level.tanks.get(i));
		}
		tanks.add(level.playerTank);
		List<Tank> killed = new ArrayList<Tank>();
		// Lighter chassis take more damage: light 300, medium 200, heavy 100. The value starts at
		// 100 and is not reset for each tank.
		int damage = 100;
		for (int i = 0; i < tanks.size(); i++) {
			Tank tank = tanks.get(i);
			if (tank.alive) {
				float[] center = tank.getCameraCenter();
				if (org.andengine.f.h.a_2.a(x, y, center[0], center[1]) <= tank.width / 2.0f + radius) {
					switch (tank.chassis) {
					case LIGHT_TANK:
						damage = 300;
						break;
					case MEDIUM_TANK:
						damage = 200;
						break;
					case HEAVY_TANK:
						damage = 100;
						break;
					}
					tank.takeDamage(damage);
					if (tank.health <= 0) {
						killed.add(tank);
					}
				}
			}
		}
		for (int i = 0; i < killed.size(); i++) {
			Tank tank = killed.get(i);
			// AI tanks leave level.tanks and are credited through app.recordKill; the player tank
			// only has alive set to false.
			if (tank.ai) {
				level.tanks.remove(tank);
				app.recordKill((EnemyTank) tank);
				((EnemyTank) tank).explode();
			} else {
				level.playerTank.alive = false;
				((AiTank) tank).explode();
			}
			// Each killed tank sends one message: 0 for an AI kill, 2 for the player's death.
			Message message = new Message();
			if (tank.ai) {
				message.what = 0;
			} else {
				message.what = 2;
			}
			app.handler.sendMessage(message);
		}
	}

	@Override
	protected final void drawAt(ResourceLoader tiles,
			org.andengine.opengl.c.c.a_2 tile, int left, int top, int w, int h) {
		// Square size comes from the larger side, so 40 by 64 gives 64 by 64.
		width = Math.max(w, h);
		height = width;
		// The children built below are offset by minus half their size around this position.
		camera = new org.andengine.c.a_2(left, top);
		
		switch(damageRadiusType) {
		case 0:
			sprite = new org.andengine.c.e.a_2(-width / 2.0f, -
					height / 2.0f, width, height, (e) tiles.textures
							.get(11),
					engine.g());
			
			camera.b(sprite);
			break;
		case 1:
		case 2:
			float fw = width;
			float fh = height;
			// Cases 1 and 2 add target from texture 59 before sprite from texture 11;
			// applyBlastDamage reads both.
			target = new org.andengine.c.e.d(
					-fw / 2.0f, -fh / 2.0f, fw, fh,
					tiles.textures
							.get(59),
					engine.g());
			camera.b(target);
			
			sprite = new org.andengine.c.e.a_2(-width / 2.0f, -
					height / 2.0f, width, height, (e) tiles.textures
							.get(11),
					engine.g());
			
			camera.b(sprite);
			
			break;
		case 3:
			e broken = (e) tiles.textures
					.get(60);
			
			// one sprite per region of the tiled texture
			for (int i = 0; i < broken.k(); i++) {
				org.andengine.opengl.c.c.b region = broken.a(i);
				float rw = region.d();
				float rh = region.e();
				// Each fragment is offset by half its own region size, so regions of different
				// sizes share one center.
				org.andengine.c.e.d fragment = new org.andengine.c.e.d(-rw / 2.0f, -rh / 2.0f, rw,
						rh, region, engine.g());
				fragments.add(fragment);
				camera.b(fragment);
			}
			break;
		}
	}
	
	public final void setTurretType(CompletionListener turretType) {
		this.turretType = turretType;
	}
}
