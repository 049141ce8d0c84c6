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
		// Does nothing while cameraTarget is null; otherwise recenters the pause sprite on the
		// target's center on each call.
		if (this.field.cameraTarget != null)
		{
			float[] position = this.field.cameraTarget.getCameraCenter();
			
			this.field.pauseSprite.b(
					position[0] - (this.field.pauseSprite.d() / 2),
					position[1] - (this.field.pauseSprite.A() / 2));				}
	}

}
