/*
 * Per-frame camera controller installed by AiTank.setGameCamera. While the tank's fireCooldown is
 * positive it only counts it down. Otherwise it takes the tank centre and, when the tank moves,
 * shifts that point toward targetTurretAngle by screenRadius, limited per axis to half the screen
 * minus the tank size. It then eases the camera toward that point. A moving tank pulls the camera
 * with no dead zone, while a still tank allows an offset of 2.5% of screen width on each axis
 * before the camera follows.
 */
package game.tankelite;

// 镜头跟随坦克移动，移动时镜头向炮口方向前移
final class TankMover implements org.andengine.b.b.d {
	
	private AiTank tank = null;

	private final org.andengine.b.a.a_2 gameCamera;
	
	TankMover(AiTank tank, org.andengine.b.a.a_2 gameCamera) {
		
		this.tank = tank;
		this.gameCamera = gameCamera;
	}
	
	@Override
	public final void a(float secondsElapsed) {

		if (this.tank.fireCooldown > 0) {
			--this.tank.fireCooldown;
		}
		else {
			
			float[] rotationCenterLocation = this.tank.getCameraCenter();
			
			if (this.tank.moving) {
				
				float targetRotationCenterX = rotationCenterLocation[0];
				float targetRotationCenterY = rotationCenterLocation[1];
				
				// Normalises angle − 90 into [0, 360): an angle of 45 gives −45, then (−45 + 360)
				// % 360 = 315.
				float directionValue = ((this.tank.targetTurretAngle - 90.0f) % 360.0f + 360.0f) % 360.0f;
				
				float xDirectionDisplacement = (float) (this.tank.screenRadius * Math.cos(org.andengine.f.h.a_2.b(directionValue)));
				float yDirectionDisplacement = (float) (this.tank.screenRadius * Math.sin(org.andengine.f.h.a_2.b(directionValue)));
				
				// 偏移量不超出屏幕范围
				if (Math.abs(xDirectionDisplacement) > (ScreenSize.WIDTH / 2.0f - this.tank.getWidth())) {
					
					if (xDirectionDisplacement > 0.0f) {
						xDirectionDisplacement = ((ScreenSize.WIDTH / 2.0f - this.tank.getWidth()));
					}
					else {
						xDirectionDisplacement = -((ScreenSize.WIDTH / 2.0f - this.tank.getWidth()));
					}
				}
				
				// The vertical shift is limited the same way as the horizontal one, using the
				// screen height and tank height.
				if (Math.abs(yDirectionDisplacement) > (ScreenSize.HEIGHT / 2 - this.tank.getHeight())) {
					
					if (yDirectionDisplacement > 0.0f) {
						yDirectionDisplacement = ((ScreenSize.HEIGHT / 2 - this.tank.getHeight()));
					}
					else {
						yDirectionDisplacement = -((ScreenSize.HEIGHT / 2 - this.tank.getHeight()));
					}
				}

				targetRotationCenterX += xDirectionDisplacement;
				targetRotationCenterY += yDirectionDisplacement;
				
				rotationCenterLocation[0] = targetRotationCenterX;
				rotationCenterLocation[1] = targetRotationCenterY;
			}
			
			float heroPositionX = this.gameCamera.g();
			float heroPositionY = this.gameCamera.h();
			
			// 静止时允许的偏差，超出后镜头每帧靠近 1/25
			float normalVector = 0.025f * ScreenSize.WIDTH;
			float deltaX = rotationCenterLocation[0] - heroPositionX;
			float deltaY = rotationCenterLocation[1] - heroPositionY;
			
			// While moving, the dead zone is zero, so the camera always eases toward the offset
			// point.
			if (this.tank.moving) {
				normalVector = 0.0f;
			}
			
			// Example with a still tank and WIDTH 800: normalVector is 20. deltaX 120 moves the
			// camera (120 − 20) / 25 = 4 toward the target, while deltaX 23 leaves a gap of 3,
			// within 5, so the camera closes it in one step.
			if (Math.abs(deltaX) > normalVector) {
				
				if (deltaX > 0.0f) {

					if (Math.abs(deltaX - normalVector) > 5.0f) {
						deltaX = (deltaX - normalVector) / 25.0f;
					}
					else {
						deltaX =  deltaX - normalVector;
					}
					
					deltaX += heroPositionX;
				}
				else {
					
					// Mirror of the positive branch: it works on the magnitude, then subtracts
					// from the camera x.
					if (Math.abs(-deltaX - normalVector) > 5.0f) {
						deltaX = (-deltaX - normalVector) / 25.0f;
					}
					else {
						deltaX =  -deltaX - normalVector;
					}

					deltaX = heroPositionX - deltaX;
				}
			}
			else {
				
				// Inside the dead zone the camera x is left where it is.
				deltaX = heroPositionX;
			}
			
			if (Math.abs(deltaY) > normalVector) {
				
				if (deltaY > 0.0f) {
					
					if (Math.abs(deltaY - normalVector) > 5.0f) {
						deltaY = (deltaY - normalVector) / 25.0f;
					}
					else {
						deltaY =  deltaY - normalVector;
					}

					deltaY += heroPositionY;
				}
				else {
					
					if (Math.abs(-deltaY - normalVector) > 5.0f) {
						deltaY = (-deltaY - normalVector) / 25.0f;
					}
					else {
						deltaY =  -deltaY - normalVector;
					}
					
					deltaY = heroPositionY - deltaY;
				}
			}
			else {
				
				deltaY = heroPositionY;
			}
			
			float presentX = deltaX;
			float presentY = deltaY;
			
			// Both axes are computed first, and then gameCamera.a is called once with the new
			// point.
			this.gameCamera.a(presentX, presentY);
		}
	}
	
}
