/*
 * Keeps ScreenSize.WIDTH fixed and derives ScreenSize.HEIGHT from the surface's aspect ratio,
 * using the sizes taken out of the measure specs.
 */
package game.tankelite;

import android.view.View;

import org.andengine.opengl.view.RenderSurfaceView;

final class SurfaceSizeListener extends org.andengine.b.c.a.b {
	
	SurfaceSizeListener(final GameMainActivity parent) {
	}

	@Override
	public final void a(RenderSurfaceView pRenderSurfaceView,
			int pWidth, int pHeight) {
		org.andengine.b.c.a.a_2.a(pWidth, pHeight);
		final int width =  View.MeasureSpec.getSize(pWidth);
		final int height = View.MeasureSpec.getSize(pHeight);
		final int cameraWidth = ScreenSize.WIDTH;
		pRenderSurfaceView.a(width, height);
		ScreenSize.WIDTH = cameraWidth;		
		// The cast truncates; WIDTH 800 on a 1920x1080 surface gives 1080 / 1920 * 800 = 450.
		ScreenSize.HEIGHT = (int)(((float) (height) / (float) width) * cameraWidth);
		System.out.println("GameConstant.CAMERA_WIDTH="+ScreenSize.WIDTH);
		System.out.println("GameConstant.CAMERA_HEIGHT="+ScreenSize.HEIGHT);
	}

}
