package game.tankelite;

final class CameraFollower implements org.andengine.b.b.d
{
	private GameField field = null;

	CameraFollower(GameField pField)
	{
		this.field = pField;
	}
	
	@Override
	public final void a(float pSecondsElapsed)
	{
		// Does nothing while markedTank is null; otherwise recenters the target marker on the
		// target's center on each call.
		if (this.field.markedTank != null)
		{
			float[] position = this.field.markedTank.getCameraCenter();
			
			this.field.targetMarker.b(
					position[0] - (this.field.targetMarker.d() / 2),
					position[1] - (this.field.targetMarker.A() / 2));				}
	}

}
