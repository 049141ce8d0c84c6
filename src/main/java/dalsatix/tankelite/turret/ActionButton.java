/*
 * Touchable sprite that an ActionPanel creates for its two action slots. While enabled, down and
 * move events call a(0.7f, 0.7f, 0.7f), an up event restores 1.0f and reports this button's index
 * to the panel's listener, and cancel restores 1.0f without reporting. setActive gates all of this
 * and applies 1.0f or 0.5f.
 */
package dalsatix.tankelite.turret;

import android.view.MotionEvent;

public final class ActionButton extends org.andengine.c.e.d {
	private ActionPanel panel;
	private int index = 0;
	private boolean enabled = true;

	public ActionButton(ActionPanel panel, float x,
			float y, float width, float height, org.andengine.opengl.c.c.b txmh,
			org.andengine.opengl.e.e bman, int index) {
		super(x, y, width, height, txmh, bman);

		this.panel = panel;
		this.index = index;
	}

	@Override
	public final boolean a(org.andengine.d.b.a_2 event, float tlx, float tly) {
		if (this.enabled) {
			switch (event.e()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_MOVE:
				this.a(0.7f, 0.7f, 0.7f);
				break;
			case MotionEvent.ACTION_UP:
				this.a(1.0f, 1.0f, 1.0f);
				// listener stays null until ActionPanel.setListener runs, so an up event before
				// then only restores the values.
				if (this.panel.listener != null)
					this.panel.listener.onActionSelected(this.panel,
							this.index);
				break;
			case MotionEvent.ACTION_CANCEL:
				System.out.println("on Action cancel...");
				this.a(1.0f, 1.0f, 1.0f);
				break;
			case MotionEvent.ACTION_OUTSIDE:
				System.out.println("on Action outside...");
				break;
			default:
				break;
			}
		}

		// true is returned even while disabled and for actions the switch ignores.
		return true;
	}

	public final void setActive(final boolean act) {
		this.enabled = act;
		if (this.enabled)
			this.a(1.0f, 1.0f, 1.0f);
		else
			this.a(0.5f, 0.5f, 0.5f);
	}
}
