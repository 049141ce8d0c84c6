package game.tankelite;

import org.andengine.c.e.b_2;

final class HudCallback implements b_2
{
	private GameField field = null;

	HudCallback(GameField pField)
	{
		this.field = pField;
	}
	
	@Override
	public void a(org.andengine.c.e.a_2 pSprite, int pCount)
	{
	}
	
	/**
	 * Hides the move marker; the other callback ignores every count.
	 */
	@Override
	public final void a(org.andengine.c.e.a_2 pSprite)
	{
		this.field.hideMoveMarker();
	}
}
