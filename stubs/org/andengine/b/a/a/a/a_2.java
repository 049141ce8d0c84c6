// Stand-in for the game engine's on-screen analog control (no rendering): a base and a knob dragged on it.
package org.andengine.b.a.a.a;

public class a_2 extends org.andengine.b.a.a.a_2 {
	private final org.andengine.c.e.d base;
	private final org.andengine.c.e.d knob;
	private final e listener;
	private float valueX;
	private float valueY;
	private boolean dragging;
	private boolean moved;

	public a_2(final float pX, final float pY, final org.andengine.b.a.b pCamera, final org.andengine.opengl.c.c.b pBaseRegion, final org.andengine.opengl.c.c.b pKnobRegion,
			final float pTimeBetweenUpdates, final org.andengine.opengl.e.e pVertexBufferObjectManager, final e pListener) {
		this.listener = pListener;
		this.base = new org.andengine.c.e.d(pX, pY, pBaseRegion.d(), pBaseRegion.e(), pBaseRegion, pVertexBufferObjectManager);
		this.knob = new org.andengine.c.e.d(0, 0, pKnobRegion.d(), pKnobRegion.e(), pKnobRegion, pVertexBufferObjectManager);
		this.b((org.andengine.c.c_2) this.base);
		this.b((org.andengine.c.c_2) this.knob);
		this.placeKnob();
		this.a(new org.andengine.b.b.b.b(pTimeBetweenUpdates, true, new org.andengine.b.b.b.a_2() {
			@Override
			public void a() {
				a_2.this.listener.a(a_2.this.valueX, a_2.this.valueY);
			}
		}));
	}

	/** The base sprite. */
	public org.andengine.c.e.d c() {
		return this.base;
	}

	/** The knob sprite. */
	public org.andengine.c.e.d d() {
		return this.knob;
	}

	/** The child scene first, then the control's own handling in b(). */
	@Override
	public boolean a(final org.andengine.d.b.a_2 pSceneTouchEvent) {
		return super.a(pSceneTouchEvent) || this.b(pSceneTouchEvent);
	}

	/** A touch on the base (or a drag begun there) moves the knob; lifting it recentres the knob. */
	protected boolean b(final org.andengine.d.b.a_2 pSceneTouchEvent) {
		final int action = pSceneTouchEvent.e();
		if (!this.dragging && !(this.base.a(pSceneTouchEvent.b(), pSceneTouchEvent.c()) && (action == 0 || action == 2))) {
			return false;
		}
		if (action == 0 || !this.dragging) {
			this.dragging = true;
			this.moved = false;
		} else if (action == 2) {
			this.moved = true;
		}
		if (action == 1 || action == 3) {
			this.dragging = false;
			this.valueX = 0;
			this.valueY = 0;
			if (!this.moved && action == 1) {
				this.listener.a();
			}
		} else {
			final float halfWidth = this.base.d() / 2;
			final float halfHeight = this.base.A() / 2;
			// Each axis is clamped on its own, so a corner touch gives (1,1), whereas the engine's
			// control holds the knob inside a circle, which gives about (0.71,0.71) for that
			// touch.
			this.valueX = Math.max(-1, Math.min(1, (pSceneTouchEvent.b() - this.base.j() - halfWidth) / halfWidth));
			this.valueY = Math.max(-1, Math.min(1, (pSceneTouchEvent.c() - this.base.k() - halfHeight) / halfHeight));
		}
		this.placeKnob();
		return true;
	}

	private void placeKnob() {
		final float halfWidth = this.base.d() / 2;
		final float halfHeight = this.base.A() / 2;
		this.knob.b(this.base.j() + halfWidth * (1 + this.valueX) - this.knob.d() / 2, this.base.k() + halfHeight * (1 + this.valueY) - this.knob.A() / 2);
	}
}
