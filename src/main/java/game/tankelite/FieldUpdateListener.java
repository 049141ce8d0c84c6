package game.tankelite;

final class FieldUpdateListener implements org.andengine.b.b.b.a_2
{
	/** The parent field. */
	private GameField field = null;
	
	/**
	 * Create a cyclic handler that updates the field's scene on request.
	 * @param pField The parent field.
	 */
	FieldUpdateListener(GameField pField)
	{
		this.field = pField;
	}
	
	@Override
	public final void a()
	{
		// The flag is cleared before s() runs, so a request raised during that call waits for the
		// next tick.
		if (this.field.running)
		{
			// Clear the request and update the scene once.
			this.field.running = false;
			this.field.scene.s();
		}
	}
}
