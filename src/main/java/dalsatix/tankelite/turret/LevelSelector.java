/*
 * Numbered sprite with 3 passed to its base. Touches are delegated to OptionsPanel.handleTouch.
 * The b() and c() overrides call a(0.7f…) and a(1.0f…) after their base calls. setLevel stores the
 * level and passes it to d().
 */
package dalsatix.tankelite.turret;

public final class LevelSelector extends NumberedSprite {
	private OptionsPanel owner;
	private boolean enabled = true;
	private int level = 0;

	public LevelSelector(final OptionsPanel owner, final int index, final float w, final float h,
			final org.andengine.opengl.c.c.c txmh,
			final org.andengine.opengl.e.e bman) {
		super(3, w, h, txmh, bman);

		this.owner = owner;
	}

	public final boolean isEnabled() {
		return this.enabled;
	}

	@Override
	public final boolean a(final org.andengine.d.b.a_2 event, final float tlx,
			final float tly) {
		// The owner decides the result, so this sprite needs no touch logic of its own.
		return this.owner.handleTouch(event, this);
	}

	@Override
	public final void b() {
		super.b();
		this.a(0.7f, 0.7f, 0.7f);
	}

	@Override
	public final void c() {
		super.c();
		this.a(1.0f, 1.0f, 1.0f);
	}

	public final void setLevel(final int index) {
		this.level = index;
		this.d(this.level);
	}
}
