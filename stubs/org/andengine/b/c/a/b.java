// Stand-in for a game engine resolution policy (no rendering): the surface takes the measured size.
package org.andengine.b.c.a;

public class b extends a_2 {
	public b() {
	}

	public void a(final org.andengine.opengl.view.RenderSurfaceView pRenderSurfaceView, final int pWidthMeasureSpec, final int pHeightMeasureSpec) {
		a_2.a(pWidthMeasureSpec, pHeightMeasureSpec);
		pRenderSurfaceView.a(android.view.View.MeasureSpec.getSize(pWidthMeasureSpec), android.view.View.MeasureSpec.getSize(pHeightMeasureSpec));
	}
}
