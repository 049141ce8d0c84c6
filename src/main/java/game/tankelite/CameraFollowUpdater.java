/*
 * On each update, moves the camera toward the bullet's camera center, leaving a dead zone of 10%
 * of screen width on each axis and closing a fifth of the excess per call.
 */
package game.tankelite;

final class CameraFollowUpdater implements org.andengine.b.b.d {
    private Bullet bullet;
    private final org.andengine.b.a.a_2 camera;

    CameraFollowUpdater(Bullet pBullet, org.andengine.b.a.a_2 camera2) {
	bullet = pBullet;
	camera = camera2;
    }

    @Override
    public final void a(float pSecondsElapsed) {
	float[] point = bullet.getCameraCenter();
	final float x = camera.g();
	final float y = camera.h();
	float targetx = x;
	float targety = y;
	float extra = ScreenSize.WIDTH * 0.1f;
	if (Math.abs((point[0] - x)) > extra) {
	    if ((point[0] - x) > 0) {
		// With extra 80, x 100 and point 300, the excess is 120, so targetx becomes 124; an excess
		// of 5 or less is closed in one step.
		targetx += (Math.abs(point[0] - x - extra) > 5) ? ((point[0] - x - extra) / 5)
			: ((point[0] - x - extra));
	    } else {
		targetx -= (Math.abs(x - point[0] - extra) > 5) ? ((x - point[0] - extra) / 5)
			: ((x - point[0] - extra));
	    }
	}
	// The vertical dead zone also uses the width-based extra.
	if (Math.abs((point[1] - y)) > extra) {
	    if ((point[1] - y) > 0) {
		targety += (Math.abs(point[1] - y - extra) > 5) ? ((point[1] - y - extra) / 5)
			: ((point[1] - y - extra));
	    } else {
		targety -= (Math.abs(y - point[1] - extra) > 5) ? ((y - point[1] - extra) / 5)
			: ((y - point[1] - extra));
	    }
	}
	camera.a(targetx, targety);
    }
}
