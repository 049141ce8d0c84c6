// Stand-in for the game engine's animated sprite (no rendering): steps through its tiles over time.
package org.andengine.c.e;

public class a_2 extends e {
	private boolean running;
	private boolean loop;
	private long frameDuration;
	private float elapsed;
	private int frame;
	private b_2 listener;

	public a_2(final float pX, final float pY, final float pWidth, final float pHeight, final org.andengine.opengl.c.c.c pTiledRegion, final org.andengine.opengl.e.e pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTiledRegion, pVertexBufferObjectManager);
	}

	/** Whether an animation is running. */
	public boolean a() {
		return this.running;
	}

	/** Stops the animation where it is. */
	public void b() {
		this.running = false;
	}

	/** Stops the animation and shows the tile at an index. */
	public void c(final int pTileIndex) {
		this.running = false;
		this.d(pTileIndex);
	}

	/** Animates all tiles in a loop, each shown pFrameDuration ms. */
	public void a(final long pFrameDuration) {
		this.a(pFrameDuration, true, null);
	}

	public void a(final long pFrameDuration, final boolean pLoop) {
		this.a(pFrameDuration, pLoop, null);
	}

	/** Animates all tiles once or in a loop; the listener hears each frame and the end. */
	public void a(final long pFrameDuration, final boolean pLoop, final b_2 pListener) {
		this.frameDuration = pFrameDuration;
		this.loop = pLoop;
		this.listener = pListener;
		this.elapsed = 0;
		this.frame = 0;
		this.running = true;
		this.d(0);
	}

	@Override
	protected void h(final float pSecondsElapsed) {
		super.h(pSecondsElapsed);
		if (!this.running) {
			return;
		}
		this.elapsed += pSecondsElapsed * 1000;
		final int count = this.J();
		while (this.running && this.elapsed >= this.frameDuration) {
			this.elapsed -= this.frameDuration;
			if (this.frame + 1 < count || this.loop) {
				this.frame = (this.frame + 1) % count;
				this.d(this.frame);
				if (this.listener != null) {
					this.listener.a(this, this.frame);
				}
			} else {
				this.running = false;
				if (this.listener != null) {
					this.listener.a(this);
				}
			}
			if (this.frameDuration <= 0) {
				break;
			}
		}
	}
}
