/*
 * Called by AiTank for each pickup it collects. It adds the type's price from Turret.priceByType
 * to gameManager.golds, and type 2 also heals the player tank. The HUD is only updated while
 * hud.placed is true.
 */
package game.tankelite;

class PickupHandler {

	final RoundStartRunnable context;

	PickupHandler(RoundStartRunnable context) {
		
		this.context = context;
	}
	
	public void onPickup(Turret pickup) {
		
		// 按道具类型加金币
		int PRICE = Turret.priceByType.get(pickup.type).intValue();
		this.context.task.screen.app.gameManager.golds += PRICE;
		
		if (this.context.task.screen.hud.placed) {
			
			this.context.task.screen.hud.setTargetValue(this.context.task.screen.app.gameManager.golds);
		}
		
		// 类型 2 的道具为玩家坦克回血
		if (pickup.type == 2) {
			
			// Twice the MEDIUM_TANK chassis value at index 0, e.g. 100 heals 200, which heal then
			// caps at maxHealth.
			int HEALTH_INCREASE = Tank.chassisStats.get(TankType.MEDIUM_TANK)[0] * 2;
			this.context.task.screen.board.playerTank.heal(HEALTH_INCREASE);
			
			if (this.context.task.screen.hud.placed) {
				
				this.context.task.screen.hud.setHealth(
						this.context.task.screen.board.playerTank.health, this.context.task.screen.board.playerTank.maxHealth);
			}
		}
		
	}

}
