/*
 * Options screen built on ButtonGroup. populate creates two progress bars, a coin icon, an
 * eight-digit counter and a tween timer. layoutButtons adds sound and music switches (ids 0 and
 * 1), a toggle (id 4) and a LevelSelector (id 3). setTargetValue restarts the coin icon's
 * ProgressTimerHandler and fires the timer, whose ValueTweener walks coinCounter toward
 * targetValue. clearSprites drops these references and unregisters the timer.
 */
package dalsatix.tankelite.turret;

import java.util.List;

import game.tankelite.ProgressBar;
import game.tankelite.ResourceLoader;
import game.tankelite.TurretType;

public final class OptionsPanel extends ButtonGroup {
	private LevelSelector indicator = null;
	private ProgressBar primaryBar = null;
	private ProgressBar secondaryBar = null;
	private org.andengine.c.e.a_2 coinIcon = null;
	/**
	 * These four fields are package-private because ValueTweener and ProgressTimerHandler read and
	 * change them.
	 */
	DigitDisplay coinCounter = null;
	int targetValue = 0;
	org.andengine.b.b.b.b tweenTimer = null;
	int tweenStep = 0;

	public OptionsPanel(org.andengine.e.a.b engine, org.andengine.c.c.d scene, List<Screen> group) {
		super(engine, scene, group);
	}

	@Override
	protected final void onShow() {
		super.onShow();
		// Depends on layoutButtons having created indicator, because selectTurret dereferences it.
		this.selectTurret(TurretType.GATLIN_TURRET);
	}

	/**
	 * Requires populate to have run, since clearSprites nulls coinIcon and tweenTimer.
	 */
	public final void setTargetValue(final int value) {
		this.targetValue = value;
		// Resetting tweenStep restarts ProgressTimerHandler's delays at 20.
		this.tweenStep = 0;
		// Rearming is skipped while coinIcon.a() is true, so repeated calls do not stack handlers.
		if (!this.coinIcon.a())
			this.coinIcon.a(50L, false, new ProgressTimerHandler(this));
		this.tweenTimer.a();
	}

	public final void setHealth(final int value, final int maximum) {
		// The progress is a percentage: a value of 30 with a maximum of 120 gives 25.0. Float
		// division means a maximum of 0 yields Infinity or NaN instead of throwing.
		this.primaryBar.setProgress((float) value / (float) maximum * 100.0f);
	}

	public final void setEnergy(final int value, final int maximum) {
		this.secondaryBar.setProgress((float) value / (float) maximum * 100.0f);
	}

	@Override
	protected final void buildLayout(final ResourceLoader res) {
	}

	@Override
	protected final void populate(final ResourceLoader res) {
		// The primary bar sits at 65% of the width and 10% of the height and is 18% of the width
		// wide. The secondary bar sits below it, offset by 1.25 times the primary bar's height.
		final float x0 = 0.65f * this.width;
		final float y0 = this.height * 0.1f;
		final float w0 = this.width * 0.18f;
		this.primaryBar = new ProgressBar(this.engine, 1);
		this.primaryBar.drawAt(res, null, (int) x0, (int) y0,
				(int) w0, 0);
		this.primaryBar.attachChild(this.panel, 0);
		final float x2 = 0.65f * this.width;
		final float y2 = y0 + this.primaryBar.getHeight() * 1.25f;
		final float w2 = this.width * 0.18f;
		this.secondaryBar = new ProgressBar(this.engine, 2);
		this.secondaryBar.drawAt(res, null, (int) x2,
				(int) y2, (int) w2, 0);
		this.secondaryBar.attachChild(this.panel, 0);
		final float x3 = this.width * 0.3f;
		final float y3 = this.height * 0.1f;
		// The coin is a square 4% of the width, and the digits begin at 35% of the width, just
		// right of it.
		final float coinSize = this.width * 0.04f;
		this.coinIcon = new org.andengine.c.e.a_2(
				x3, y3, coinSize, coinSize, (org.andengine.opengl.c.c.e) res.textures.get(94), this.engine.g());
		this.panel.b(this.coinIcon);
		final org.andengine.opengl.c.c.e digits = (org.andengine.opengl.c.c.e) res.textures.get(99);
		final float digitWidth = this.width * 0.03f;
		final float digitHeight = digitWidth * (digits.e() / digits.d());
		final float digitX = 0.35f * this.width;
		// digits are vertically centred on the coin icon
		final float digitY = y3 + (this.coinIcon.A() - digitHeight) / 2.0f;
		this.coinCounter = new DigitDisplay(this.engine, 8, true);
		this.coinCounter.drawAt(digits, (int) digitX, (int) digitY,
				(int) digitWidth, (int) digitHeight);
		this.coinCounter.attachChild(this.panel, 0);
		final ValueTweener tweener = new ValueTweener(this);
		// This timer drives ValueTweener, which calls tweenTimer.a() again after each partial
		// step. It is registered with panel.a here and removed with panel.b in clearSprites.
		this.tweenTimer = new org.andengine.b.b.b.b(0.02f, false, tweener);
		this.panel.a(this.tweenTimer);
		// The first display shows gameManager.golds directly, with no tween.
		this.targetValue = this.app.gameManager.golds;
		this.coinCounter.setValue(this.targetValue);
	}

	@Override
	protected final void clearSprites() {
		this.primaryBar = null;
		this.secondaryBar = null;
		this.coinIcon = null;
		this.coinCounter = null;
		// The timer must be unregistered before the field is nulled, or the panel keeps firing a
		// tweener whose references are gone.
		this.panel.b(this.tweenTimer);
		this.tweenTimer = null;
	}

	public final void selectTurret(final TurretType tt) {
		// GATLIN_TURRET and any unlisted type stay at 0. The mapping is not in declaration order:
		// MISSILE is 5, EM is 6 and LASER is 7.
		int level = 0;
		switch (tt) {
		case SHOTGUN_TURRET:
			level = 1;
			break;
		case ARMOR_TURRET:
			level = 2;
			break;
		case REBOUND_TURRET:
			level = 3;
			break;
		case FLAME_TURRET:
			level = 4;
			break;
		case LASER_TURRET:
			level = 7;
			break;
		case EM_TURRET:
			level = 6;
			break;
		case MISSILE_TURRET:
			level = 5;
			break;
		default:
			break;
		}
		this.indicator.setLevel(level);
	}

	@Override
	protected final boolean onItemClicked(final org.andengine.c.c.b.a.a_2 button) {
		// The sound and music switches flip their own state before the base handling runs.
		switch (button.a()) {
		case 1:
		case 0:
			((SwitchButton) button).toggle();
			break;
		}
		return super.onItemClicked(button);
	}

	@Override
	protected final boolean isButtonEnabled(final org.andengine.c.c.b.a.a_2 button) {
		// Any id not listed here, such as an unknown button, counts as disabled. Id 4 is enabled
		// only while checked.
		boolean z = false;
		switch (button.a()) {
		case 3:
			z = ((LevelSelector) button).isEnabled();
			break;
		case 1:
		case 0:
			z = ((SwitchButton) button).isEnabled();
			break;
		case 4:
			z = ((ToggleButton) button).isChecked();
			break;
		}
		return z;
	}

	@Override
	protected final void layoutButtons(final ResourceLoader res) {
		final org.andengine.opengl.c.c.a_2 soundTiles = res.textures.get(83);
		// Sizes scale with this.width, while positions scale panel.d() and panel.A(). The switches
		// sit at 0.1 and 0.18, the toggle at 0.0125 and the indicator at 0.9 of panel.d(), all at
		// 0.1 of panel.A().
		final float w = 0.06f * this.width;
		final float h = w * (soundTiles.e() / soundTiles.d());
		final float x = this.panel.d() * 0.1f;
		final float y = this.panel.A() * 0.1f;
		final SwitchButton soundToggle = new SwitchButton(
				this, 0, w, h, (org.andengine.opengl.c.c.e) soundTiles, this.engine.g());
		// setActive receives the negation of the stored flag, so a false "sound_on" gives
		// setActive(true); the music switch below follows the same rule.
		if (!this.app.gameManager.settings.get("sound_on"))
			soundToggle.setActive(true);
		else
			soundToggle.setActive(false);
		soundToggle.b(x, y);
		this.buttons.add(soundToggle);
		this.panel.b(soundToggle);
		final org.andengine.opengl.c.c.a_2 musicTiles = res.textures.get(84);
		final float w2 = this.width * 0.05f;
		final float h2 = w2 * (musicTiles.e() / musicTiles.d());
		final float x2 = this.panel.d() * 0.18f;
		final float y2 = this.panel.A() * 0.1f;
		final SwitchButton musicToggle = new SwitchButton(
				this, 1, w2, h2, (org.andengine.opengl.c.c.e) musicTiles, this.engine.g());
		if (!this.app.gameManager.settings.get("music_on"))
			musicToggle.setActive(true);
		else
			musicToggle.setActive(false);
		musicToggle.b(x2, y2);
		this.buttons.add(musicToggle);
		this.panel.b(musicToggle);
		final org.andengine.opengl.c.c.a_2 checkmh = res.textures.get(118);
		final float w3 = this.width * 0.07f;
		final float h3 = w3 * (float) (checkmh.e() / checkmh.d());
		final float x3 = this.panel.d() * 0.0125f;
		final float y3 = this.panel.A() * 0.1f;
		final ToggleButton leaveButton = new ToggleButton(
				this, 4, w3, h3, checkmh, this.engine.g());
		leaveButton.b(x3, y3);
		this.buttons.add(leaveButton);
		this.panel.b(leaveButton);
		final org.andengine.opengl.c.c.a_2 selmh = res.textures.get(85);
		final float w4 = this.width * 0.07f;
		final float h4 = w4 * (float) (selmh.e() / selmh.d());
		final float x4 = this.panel.d() * 0.9f;
		final float y4 = this.panel.A() * 0.1f;
		this.indicator = new LevelSelector(
				this, 3, w4, h4, (org.andengine.opengl.c.c.e) selmh, this.engine.g());
		// Level 0 matches what onShow later selects for GATLIN_TURRET.
		this.indicator.setLevel(0);
		this.indicator.b(x4, y4);
		this.buttons.add(this.indicator);
		this.panel.b(this.indicator);
	}
}
