/*
 * Posted by AiTank.moveTo to updateThread. It plans a path to the tile and, when scrolling is
 * requested and a path exists, presses the field at the centre of the path's last tile.
 */
package game.tankelite;

// 寻路到指定格子，并可把镜头移到路径终点
final class CenterOnTile implements Runnable {
	
	private AiTank tank = null;
	
	private final Tile tile;
	
	private final boolean scrollToTile;
	
	CenterOnTile(AiTank tank, Tile tile, boolean scroll) {
		this.tank = tank;
		
		this.tile = tile;
		this.scrollToTile = scroll;
	}
	
	@Override
	public final void run() {
		
		this.tank.planPathTo(this.tile.tileX, this.tile.tileY);
		
		// A failed plan leaves path null and skips the scroll.
		if (this.tank.path != null && this.scrollToTile) {
			
			// 路径的最后一个坐标
	        int tileX = this.tank.path.a(this.tank.path.a() - 1);
	        int tileY = this.tank.path.b(this.tank.path.a() - 1);
	        
	        Tile tile = this.tank.field.getTile(tileX, tileY);
	        this.tank.field.onTouchPressed((float) tile.centerX, (float) tile.centerY);
		}
	}
	
}
