/*
 * Modal screen that offers a choice between two action buttons. buildLayout adds a full-size
 * rectangle and four corner ornaments, then populate asks the subclass's getIcon for indices 0 to
 * 4 and adds a sprite for each non-null result. Indices 3 and 4 become ActionButtons that report 0
 * and 1 through the shared listener. onOpened hands the existing buttons to scene.a, and close
 * hands them to scene.b before closing the screen, so those two calls must stay paired.
 */
package dalsatix.tankelite.turret;

import java.util.List;

import game.tankelite.ResourceLoader;

public abstract class ActionPanel extends Screen {
	private ActionButton leftButton = null;
	private ActionButton rightButton = null;
	/**
	 * Package-private because ActionButton reads it directly on each up event; null means
	 * selections are dropped.
	 */
	ActionListener listener = null;

	protected abstract org.andengine.opengl.c.c.d getIcon(ResourceLoader res, int index);

	/**
	 * Every touch on the screen resets both buttons to 1.0f, so a press dragged off a button does
	 * not leave it at 0.7f.
	 */
	@Override
	public final void onTouch(org.andengine.d.b.a_2 pSceneTouchEvent) {
		// Either button can be null because getIcon may return null for index 3 or 4.
		if (this.leftButton != null)
			this.leftButton.a(1.0f, 1.0f, 1.0f);
		if (this.rightButton != null)
			this.rightButton.a(1.0f, 1.0f, 1.0f);
	}

	public ActionPanel(final org.andengine.e.a.b engine, final org.andengine.c.c.d scene,
			final List<Screen> group) {
		super(engine, scene, group);

		this.modal = true;
	}

	public final void setListener(final ActionListener listener) {
		this.listener = listener;
	}

	@Override
	protected final void buildLayout(final ResourceLoader res) {
		final org.andengine.c.b.b back = new org.andengine.c.b.b(0.0f, 0.0f,
				this.width, this.height, this.engine.g());
		back.a(0.0f, 0.0f, 0.0f);
		back.g(0.7f);
		this.panel.b(back);

		// one corner ornament in each corner of the panel
		final org.andengine.opengl.c.c.d texregion = (org.andengine.opengl.c.c.d) res.textures
				.get(98);
		// Both margins scale with width so the inset is equal on each axis. With width 800 the
		// margin is 12 and zw is 56, so the right-hand ornaments sit at x = 800 - 12 - 56 = 732.
		final float mx = this.width * 0.015f;
		final float my = this.width * 0.015f;
		final float zw = this.width * 0.07f;
		// zh keeps the ratio of texregion.e() to texregion.d(), so the ornament is not stretched.
		final float zh = zw * (float) ((texregion.e() / texregion.d()));
		org.andengine.c.e.d sprite = new org.andengine.c.e.d(mx, my, zw, zh, texregion,
				this.engine.g());
		this.panel.b(sprite);

		final float mx2 = this.width - this.width * 0.015f - zw;
		final float my2 = this.width * 0.015f;
		sprite = new org.andengine.c.e.d(mx2, my2, zw, zh, texregion,
				this.engine.g());
		this.panel.b(sprite);

		final float mx3 = this.width - this.width * 0.015f - zw;
		final float my3 = this.height - this.width * 0.015f - zh;
		sprite = new org.andengine.c.e.d(mx3, my3, zw, zh, texregion,
				this.engine.g());
		this.panel.b(sprite);

		final float mx4 = this.width * 0.015f;
		final float my4 = this.height - this.width * 0.015f - zh;
		sprite = new org.andengine.c.e.d(mx4, my4, zw, zh, texregion,
				this.engine.g());
		this.panel.b(sprite);
	}

	/**
	 * Requires populate to have created both buttons; a null icon for index 3 or 4 leaves that
	 * field null here.
	 */
	public final void updateButtonStates(final boolean disable_left,
			final boolean disable_right) {
		this.leftButton.setActive(!disable_left);
		this.rightButton.setActive(!disable_right);
	}

	@Override
	protected final void populate(final ResourceLoader res) {
		final org.andengine.opengl.c.c.d sicon = this.getIcon(res, 0);
		if (sicon != null) {
			// Icon 0 is tied to the right two thirds of the panel. With width 600, iconw is 400
			// and unitw is 40, at x = 200 and y = height / 2 - 150.
			final float iconw = this.width * 0.6666667f;
			final float unitw = iconw * 0.1f;
			final float unith = unitw * (sicon.d() / sicon.e());
			final float stx = this.width - iconw;
			final float sty = this.height / 2.0f - this.width * 0.25f;
			final org.andengine.c.e.d sprite = new org.andengine.c.e.d(stx,
					sty, unith, unitw, sicon, this.engine.g());
			this.panel.b(sprite);
		}

		final org.andengine.opengl.c.c.d ticon = this.getIcon(res, 1);
		if (ticon != null) {
			// Icon 1 is centred in the left third. With width 600, iconw2 is 200 and unitw2 is
			// 140, so x = (200 - 140) / 2 = 30.
			final float iconw2 = this.width * 0.33333334f;
			final float unitw2 = iconw2 * 0.7f;
			final float unith2 = unitw2 * (ticon.e() / ticon.d());
			final float tty = this.height / 2.0f - unith2 * 0.6f;
			final org.andengine.c.e.d tic_sprite = new org.andengine.c.e.d(
					(iconw2 - unitw2) / 2.0f, tty, unitw2, unith2, ticon,
					this.engine.g());
			this.panel.b(tic_sprite);
		}

		final org.andengine.opengl.c.c.d bicon = this.getIcon(res, 2);
		if (bicon != null) {
			final float iconw3 = this.width * 0.6666667f;
			final float unitw3 = iconw3 * 0.9f;
			final float unith3 = unitw3 * (bicon.e() / bicon.d());
			final float bix = this.width - iconw3;
			// Icon 2 is 90% of the right two thirds wide and vertically centred on the panel.
			final float biy = this.height / 2.0f - unith3 / 2.0f;
			final org.andengine.c.e.d sprite2 = new org.andengine.c.e.d(bix,
					biy, unitw3, unith3, bicon, this.engine.g());
			this.panel.b(sprite2);
		}

		final org.andengine.opengl.c.c.d leftIcon = this.getIcon(res, 3);
		if (leftIcon != null) {
			// Both buttons are 30% of the width wide and sit 15% of the width below the centre
			// line. With width 600 the left button spans 150 to 330 and the right spans 360 to
			// 540, leaving a gap of 30.
			final float zw = this.width * 0.3f;
			final float zh = zw * (leftIcon.e() / leftIcon.d());
			final float leftX = this.width * 0.25f;
			final float leftY = this.height / 2.0f + this.width * 0.15f;
			// The last argument becomes the index that ActionListener.onActionSelected receives.
			this.leftButton = new ActionButton(this, leftX, leftY, zw, zh, leftIcon, this.engine.g(), 0);
			this.panel.b(this.leftButton);
		}

		final org.andengine.opengl.c.c.d rightIcon = this.getIcon(res, 4);
		if (rightIcon != null) {
			final float zw = this.width * 0.3f;
			final float zh = zw * (rightIcon.e() / rightIcon.d());
			final float rightX = this.width * 0.6f;
			final float rightY = this.height / 2.0f + this.width * 0.15f;
			this.rightButton = new ActionButton(this, rightX, rightY, zw, zh, rightIcon, this.engine.g(), 1);
			this.panel.b(this.rightButton);
		}
	}

	@Override
	protected final void onOpened() {
		if (this.leftButton != null)
			this.scene.a(this.leftButton);
		if (this.rightButton != null)
			this.scene.a(this.rightButton);
	}

	@Override
	public final void close() {
		if (this.leftButton != null)
			this.scene.b(this.leftButton);
		if (this.rightButton != null)
			this.scene.b(this.rightButton);
		// The buttons are removed from the scene before the base close runs.
		super.close();
	}
}
