/*
 * Backdrop for LoadingSpinner; the constructor drops the spinner, x and y and always passes 0, 0
 * upward, and a returns true on every call.
 */
package dalsatix.tankelite.turret;

final class TouchBlockingSprite extends org.andengine.c.b.b {
	TouchBlockingSprite(LoadingSpinner spinner,
	        float x, float y,
			float width, float height, org.andengine.opengl.e.e buffer) {
		super(0f, 0f, width, height, buffer);
	}
	@Override
	public final boolean a(org.andengine.d.b.a_2 e, float lx, float ly) {
		// Swallow every touch so nothing below reacts
		return true;
	}
}
