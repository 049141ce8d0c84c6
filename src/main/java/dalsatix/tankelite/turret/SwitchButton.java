/*
 * Keeps the flag active in step with what d was last given: toggle flips the flag and setActive
 * overwrites it, and both then call d with 1 for active or 0 for inactive. b and c only forward to
 * the superclass.
 */
package dalsatix.tankelite.turret;

/**
 * Two-state toggle: active shows d(1), inactive shows d(0).
 */
public final class SwitchButton extends NumberedSprite {
	private OptionsPanel owner;
	private boolean enabled = true;
	/**
	 * Starts false, and the constructor does not call d, so what shows first is up to
	 * NumberedSprite until toggle or setActive runs.
	 */
	private boolean active = false;

	public SwitchButton(final OptionsPanel owner, final int index, final float w,
			final float h, final org.andengine.opengl.c.c.c txmh,
			final org.andengine.opengl.e.e bman) {
		super(index, w, h, txmh, bman);

		this.owner = owner;
	}

	public final boolean isEnabled() {
		// enabled never changes in this class, so this always returns true.
		return this.enabled;
	}

	public final boolean isActive() {
		return this.active;
	}

	/**
	 * Each call reverses the state, so two calls in a row leave the button as it was.
	 */
	public final void toggle() {
		if (this.active) {
			this.active = false;
			this.d(0);
		} else {
			this.active = true;
			this.d(1);
		}
	}

	@Override
	public final boolean a(final org.andengine.d.b.a_2 event, final float tlx,
			final float tly) {
		// Touches go through the owner so the group decides press, release and click.
		return this.owner.handleTouch(event, this);
	}

	@Override
	public final void b() {
		super.b();
	}

	@Override
	public final void c() {
		super.c();
	}

	/**
	 * Sets the state without flipping it; used when the initial state is read from settings.
	 */
	public final void setActive(final boolean act) {
		this.active = act;
		if (!this.active)
			this.d(0);
		else
			this.d(1);
	}
}
