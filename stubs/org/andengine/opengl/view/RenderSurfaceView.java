// Stand-in for the game engine's render surface: a plain view that draws nothing.
package org.andengine.opengl.view;

import android.content.Context;
import android.view.View;

public class RenderSurfaceView extends View {
	public RenderSurfaceView(final Context pContext) {
		super(pContext);
	}

	/** Sets the measured size. */
	public void a(final int pWidth, final int pHeight) {
		this.setMeasuredDimension(pWidth, pHeight);
	}
}
