/*
 * Grid cell holding its index, pixel size, centre, terrain, obstacle health and the sprites drawn
 * on it. The constructor derives the centre from left/top plus half the size, and the terrain from
 * the level type name. takeDamage lowers health and lays a damage overlay sized by health
 * thresholds. isBlocked decides passability for a tank: a prop or another tank blocks unless the
 * tile is in the caller's destination list, and terrain then decides through the
 * TerrainPassability table. addEdgeSprite and addDamageSprite put sprites on a given layer at this
 * tile's depth.
 */
package game.tankelite;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.andengine.c.c_2;

// 游戏场地中的单元格
public final class Tile {
	
	// 各地形是否阻挡通行
	private HashMap<CellType, Boolean> blockingTerrain = new TerrainPassability(this);
	
	// 用于获取顶点缓冲对象管理器
	private org.andengine.e.a.b vboManager = null;
	
	// 单元格的整数坐标
	public int tileX = 0;
	public int tileY = 0;
	
	// 单元格尺寸
	public int width = 0;
	public int height = 0;
	
	// 单元格中心位置
	public int centerX = 0;
	public int centerY = 0;
	
	// 地形
	public CellType terrain = null;
	
	/**
	 * Only read in the constructor, where 1 gives depth 2, 2 gives depth 17 and any other value
	 * gives depth 1.
	 */
	public int difficulty = 0;
	
	// 精灵的深度值，由 difficulty 决定
	private int depth = 0;
	
	// 边缘精灵
	public List<org.andengine.c.e.d> sprites = new ArrayList<org.andengine.c.e.d>();
	
	// 损坏效果精灵
	public org.andengine.c.e.d sprite = null;
	
	// 障碍物血量
	public int health = 100;

	// 格子上的道具
	public Prop attackProp = null;
	
	// 占据此格的坦克
	public Tank tank = null;
	
	public Tile(org.andengine.e.a.b vboManager, int left, int top, int cellX, int cellY, int tileWidth, int tileHeight, String level_type, int difficulty) {
		
		this.vboManager = vboManager;
		this.difficulty = difficulty;
		
		if (this.difficulty != 0) {
			if (this.difficulty == 1) {
				this.depth = 2;
			}
			else if (this.difficulty == 2) {
				this.depth = 17;
			}
			else {
				this.depth = 1;
			}
		}
		else {
			this.depth = 1;
		}
		
		// 单元格索引坐标
		this.tileX = cellX;
		this.tileY = cellY;
		
		// 单元格绘制区域的尺寸
		this.width = tileWidth;
		this.height = tileHeight;
		
		org.andengine.f.h.a_2.a(0.0F, 0.0F, this.width, this.height);
		
		// 精灵中心
		this.centerX = tileWidth / 2 + left;
		// Integer division, e.g. left 64 with tileWidth 33 gives centerX 80.
		this.centerY = tileHeight / 2 + top;
		
		// 地形名字取下划线前的部分，例如 Brick_Up 取 Brick
		String name = level_type;
		// split drops trailing empty strings, so the Iron fallback only runs when level_type is
		// made only of underscores, e.g. "_".
		String[] str = name.split("_");
		if (str.length > 0) {
			this.terrain = CellType.fromName(str[0]);
		}
		else {
			this.terrain = CellType.fromName("Iron");
		}
		
		if (terrain != CellType.BRICK && terrain != CellType.CONCRETE
				&& terrain != CellType.IRON && terrain != CellType.SANDBAGS) {
			if (terrain == CellType.TREES) {
			}
		}
	}
	
	// 按损坏等级叠加损坏贴图
	private void addDamageSprite(int damageLevel, ResourceLoader resources, org.andengine.c.c.d layer) {
		
		float sz = 0;
		float x = 0;
		float y = 0;
		float width = 0;
		float height = 0;

		org.andengine.opengl.c.c.d textr_region = null;
		
		// 损坏等级
		if (damageLevel == 1) {
			// The overlay grows with damage: a third, two thirds, then full size, e.g. width 48
			// gives 16, 32, then 48.
			textr_region = (org.andengine.opengl.c.c.d) resources.textures.get(37);
			width = this.width / 3;
			height = this.height / 3;
		}
		else if (damageLevel == 2) {
			textr_region = (org.andengine.opengl.c.c.d) resources.textures.get(36);
			width = (this.width << 1) / 3;
			height = (this.height << 1) / 3;
		}
		else if (damageLevel == 3) {
			textr_region = (org.andengine.opengl.c.c.d) resources.textures.get(35);
			width = this.width;
			height = this.height;
		}
		else {
			// Any other level adds nothing and keeps the existing overlay.
			return;
		}
		
		// 精灵以单元格中心对齐
		x = centerX - width / 2.0f;
		y = centerY - height / 2.0f;
	
		// The previous overlay is passed to q before it is replaced, so sprite only ever refers to
		// the newest one.
		if (sprite != null) {
			sprite.q();
		}
		
		sz = 0.6f;
		
		sprite = new org.andengine.c.e.d(x, y, width, height, textr_region, vboManager.g());
		sprite.g(sz);
		
		layer.b((c_2) sprite);
		sprite.a(depth);
	}
	
	/**
	 * Health floors at 0. Example: 100 hit by 20 gives 80 (level 1), another 40 gives 40 (level
	 * 2), another 30 gives 10 (level 3). At 85 or above no overlay is added, and each hit below 85
	 * rebuilds the overlay even when the level is unchanged.
	 */
	public final void takeDamage(int damage, ResourceLoader resources, org.andengine.c.c.d layer) {
		
		health -= damage;
		if (health < 0) {
			health = 0;
		}
		
		if (health < 25) {
			addDamageSprite(3, resources, layer);
		}
		else if (health < 50) {
			addDamageSprite(2, resources, layer);
		}
		else if (health < 85) {
			addDamageSprite(1, resources, layer);
		}
	}

	// 当前地形是否阻挡通行
	public final boolean terrainBlocks() {
		// True means the terrain blocks: Brick, Iron, Concrete, Sandbags and River. terrain must
		// be a key of the blockingTerrain map, or get returns null and the unboxing throws.
		return this.blockingTerrain.get(this.terrain).booleanValue();
	}
	
	// 不在参数二的列表中时，有道具或被其他坦克占据即阻挡；否则按地形判断
	public final boolean isBlocked(Tank ownedTank, List<Tile> destinationList) {
		
		boolean inList = false;
		
		// List entries are matched by tileX and tileY, not by identity. A listed tile skips the
		// prop and occupancy checks and is judged by terrain alone.
		if (destinationList != null) {
			for (int i = 0; i < destinationList.size(); ++i) {
				if (this.tileX == destinationList.get(i).tileX
						&&
						this.tileY == destinationList.get(i).tileY) {
					inList = true;
					break;
				}
			}
		}
		
		if (!inList) {
			
			// 带道具的格子不可走
			if (this.attackProp != null)
				return true;
			
			// this.tank is read under this tile's lock. A null ownedTank never counts as blocked
			// by occupancy.
			synchronized (this) {
				
				// 别的坦克已经在此地，则本坦克无法通过此区域
				if (this.tank != null && ownedTank != null
						&&
						!this.tank.equals(ownedTank)) {
					return true;
				}
			
			}
		}
		
		// A null terrain counts as open.
		return this.terrain != null ? terrainBlocks() : false;
	}
	
	// 在单元格的某一边添加边缘精灵
	public final void addEdgeSprite(int edgeType, ResourceLoader resources, org.andengine.c.c.d layer) {
		
		float ratio = 0.0f;
		float rotation = 0.0f;
		
		float sz = 0.0f;
		float x = 0.0f;
		float y = 0.0f;
		float width = 0.0f;
		float height = 0.0f;
		org.andengine.opengl.c.c.d textr_region = null;
		
		// Cases 0 and 2 lay the strip flat along the top and bottom edges. Cases 1 and 3 rotate it
		// by −90 and shift it to the side edges. The strip's height is its width times e() / d()
		// of the region.
		switch (edgeType) {
		case 0:
			textr_region = (org.andengine.opengl.c.c.d) resources.textures.get(33);
			ratio = textr_region.e() / textr_region.d();
			width = this.width;
			height = width * ratio;
			y = centerY - this.height / 2;
			x = centerX - this.width / 2;
			rotation = 0.0f;
			break;
		case 1:
			textr_region = (org.andengine.opengl.c.c.d) resources.textures.get(34);
			ratio = textr_region.e() / textr_region.d();
			width = this.width;
			height = width * ratio;
			x = centerX + this.width / 2 - height / 2.0f - width / 2.0f;
			y = centerY - height / 2.0f;
			rotation = -90.0f;
			break;
		case 2:
			textr_region = (org.andengine.opengl.c.c.d) resources.textures.get(34);
			ratio = textr_region.e() / textr_region.d();
			width = this.width;
			height = width * ratio;
			y = centerY + this.height / 2 - height;
			x = centerX - this.width / 2;
			rotation = 0.0f;
			break;
		case 3:
			textr_region = (org.andengine.opengl.c.c.d) resources.textures.get(33);
			ratio = textr_region.e() / textr_region.d();
			width = this.width;
			height = width * ratio;
			x = centerX - this.width / 2 + height / 2.0f - width / 2.0f;
			y = centerY - height / 2.0f;
			rotation = -90.0f;
			break;
		default:
			break;
		}
		
		sz = 0.8f;
		org.andengine.c.e.d sp = new org.andengine.c.e.d(x, y, width, height, textr_region, vboManager.g());
		sp.c(rotation);
		sp.g(sz);
		
		layer.b((c_2) sp);
		sp.a(depth);
		
		// 添加到边缘精灵列表
		this.sprites.add(sp);
	}
}
