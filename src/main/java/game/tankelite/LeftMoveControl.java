/*
 * Left control built by RoundStartRunnable. Its b override moves one of the two on-screen controls
 * to the touch point before the base class handles the event.
 */
package game.tankelite;

final class LeftMoveControl extends org.andengine.b.a.a.a.a_2 {
	private GameMainScreen screen;
	LeftMoveControl(GameMainScreen sender, float x,
			float y,
			org.andengine.b.a.b engine,
			org.andengine.opengl.c.c.b rope,
			org.andengine.opengl.c.c.b handle,
			float f,
			org.andengine.opengl.e.e bufferObjectManager,
			org.andengine.b.a.a.a.e mIController) {		
		super(x, y,
				engine, rope,
				handle,
				0.1f,
				bufferObjectManager,
				mIController);
		screen = sender;
	}

	
	@Override
	public final boolean a(final org.andengine.d.b.a_2 event) {
		return super.a(event);
	}
	
	
	// a touch-down moves the nearer control (left or right half) under the finger
	@Override
	protected final boolean b(final org.andengine.d.b.a_2 event) {
		float x = event.b();
		float y = event.c();
		// A control is moved only while the turret bar is closed and y is at least 15% of WIDTH
		// (120 at WIDTH 800). y is clamped only from above and x from both sides, so x 10 with
		// minX 60 becomes 60.
		if ((event.e() == 0)&&(!screen.turretBar.placed)&&(y>=ScreenSize.WIDTH*0.15f)) {
			if(y>screen.maxY){
				y = screen.maxY;
			}
			if((x<screen.minX)){
				x = screen.minX;
			}
			if((x>screen.maxX)){
				x = screen.maxX;
			}
			System.out.println("moveControl:x="+x+"y="+y);
			// A touch on the left half of WIDTH moves leftControl; one on the right half moves
			// rightControl.
			if (x < ScreenSize.WIDTH / 2) {
				org.andengine.b.a.a.a.a_2 control = screen.leftControl;
				float cx = x - control.c().d() / 2f;
				float cy = y - control.c().A() / 2f;
				control.c().b(cx, cy);
				cx = x - control.d().d() / 2f;
				cy = y - control.d().A() / 2f;
				control.d().b(cx, cy);
			} else {
				org.andengine.b.a.a.a.a_2 control = screen.rightControl;
				float cx = x - control.c().d() / 2f;
				float cy = y - control.c().A() / 2f;
				control.c().b(cx, cy);
				cx = x - control.d().d() / 2f;
				cy = y - control.d().A() / 2f;
				control.d().b(cx, cy);
			}
		}		
		// The base class sees every event, whether a control was moved or not.
		return super.b(event);
	}

}
