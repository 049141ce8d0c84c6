/*
 * A ButtonGroup screen that lays out a full-size background, a banner, two action toggles and a 3
 * by 10 grid of stage toggles, all sized as fractions of the scene width. Each stage past
 * gameManager.unlockedStage is unchecked and covered by a marker sprite, while the others get a
 * two-digit DigitDisplay showing their number. isButtonEnabled reads the checked state, so locked
 * stages report disabled.
 */
package dalsatix.tankelite.turret;

import java.util.List;

import game.tankelite.ResourceLoader;

public final class TitleScene extends ButtonGroup {
	
	public TitleScene(org.andengine.e.a.b _e, org.andengine.c.c.d _c, List<Screen> _s) {
		super(_e, _c, _s);
	}

	@Override
	protected final void buildLayout(ResourceLoader r) {
        org.andengine.opengl.c.c.d bg =
        	(org.andengine.opengl.c.c.d) r.textures.get(149);
        float bgWidth = width, bgHeight = height;
        // bgHeight equals height, so bgTop is always 0.
        float bgTop = (height - bgHeight) / 2;
        org.andengine.c.e.d bgpic = new org.andengine.c.e.d(0f, bgTop,
        	bgWidth, bgHeight, bg, engine.g());
        panel.b(bgpic);
	}

	@Override
	protected final void populate(ResourceLoader r) {
        org.andengine.opengl.c.c.d banner =
        	(org.andengine.opengl.c.c.d) r.textures.get(105);
        float bannerWidth = width * 0.28f;
        float bannerHeight = bannerWidth * (banner.e() / banner.d());
        float bannerLeft = (width - bannerWidth) / 2.0f;
        // At 800 by 480 the banner is 224 wide, with left (800 - 224) / 2 = 288 and top 240 - 216
        // = 24.
        float bannerTop = (height / 2f) - (width * 0.27f);
        org.andengine.c.e.d bannerSprite = new org.andengine.c.e.d(bannerLeft, bannerTop,
        	bannerWidth, bannerHeight, banner, engine.g());
        panel.b(bannerSprite);
	}
	
	@Override
	protected final void clearSprites() { }
	
	@Override
	protected final boolean isButtonEnabled(org.andengine.c.c.b.a.a_2 button) {
		// Each button added in layoutButtons is a ToggleButton, so the cast holds for those, and
		// the checked state stands for enabled.
		return ((ToggleButton) button).isChecked();
	}
	
	@Override
	protected final void layoutButtons(ResourceLoader r) {
		org.andengine.opengl.c.c.e buttonptr =
			(org.andengine.opengl.c.c.e) r.textures.get(97);
		float buttonWidth = width * 0.2f;
		float buttonHeight = buttonWidth * (buttonptr.e() / buttonptr.d());
		float buttonLeft = panel.d() * 0.45f;
		// At 800 by 480 this is 240 + 144 = 384, below the stage grid, whose first row starts at
		// 112.
		float buttonTop = (height / 2f) + (width * 0.18f);
		ToggleButton hangarButton = new ToggleButton(this,
				0,
				buttonWidth, buttonHeight,
				buttonptr.a(1), engine.g());
		hangarButton.b(buttonLeft,
			buttonTop);
		buttons.add(hangarButton);
		panel.b(hangarButton);
		ToggleButton menuButton = new ToggleButton(this,
				1,
				buttonWidth, buttonHeight,
				buttonptr.a(2), engine.g());
		// Placed 1.2 button widths from hangarButton, leaving a gap of 0.2 of a width (32 at width 800).
		menuButton.b(buttonLeft + (1.2f * buttonWidth),
			buttonTop);
		buttons.add(menuButton);
		panel.b(menuButton);

        org.andengine.opengl.c.c.d bg =
        	(org.andengine.opengl.c.c.d) r.textures.get(104);
        // Width of a row of ten: nine steps of 1.15 button widths plus one button. At width 800
        // the button is 64 wide, the step is 73.6 and the row is 726.4, so buttonLeft becomes
        // 36.8.
        float buttonOffset = (1.15f * (width * 0.08f) * 9) + width * 0.08f;
        buttonLeft = (width - buttonOffset) / 2; // recentre
        buttonOffset = width * 0.08f * 1.15f;
        buttonWidth = width * 0.08f;
        buttonHeight = buttonWidth * (bg.e() / bg.d());
        // At 800 by 480 the first row starts at 240 - 128 = 112, and each later row is 1.35 button
        // heights lower.
        buttonTop = (height / 2f) - (width * 0.16f);
        org.andengine.opengl.c.c.d redCircle =
        	(org.andengine.opengl.c.c.d) r.textures.get(107);
        float pipWidth = buttonWidth * 0.35f;
        float pipHeight = pipWidth * (redCircle.e() / redCircle.d());
        // Insets that centre the marker in a button: at button width 64 the marker is 22.4 wide
        // and inset 20.8.
        float pipRight = (buttonWidth - pipWidth) / 2;
        float pipTop = (buttonHeight - pipHeight) / 2f;
		org.andengine.opengl.c.c.e numbers =
			(org.andengine.opengl.c.c.e) r.textures.get(95);
        float numWidth = 0.3f * buttonWidth;
        float numHeight = numWidth * (numbers.e() / numbers.d());
        // Inset that centres two digits of numWidth side by side: at button width 64 each is 19.2,
        // so (64 - 38.4) / 2 = 12.8.
        float digitRight = (buttonWidth - (numWidth * 2)) / 2;
        float digitTop = (buttonHeight - numHeight) / 2f;
        
        // Three rows of ten stage buttons
        int pos = 0;
        int row = 0, col = 0;
        float x0 = buttonLeft,
        	  y0 = buttonTop;
        for (int i = 0; i < 30; i++) {
        	pos = i;
        	row = pos / 10;
        	// For i = 23 this gives row 2 and column 3, so at width 800 x0 = 36.8 + 3 × 73.6 =
        	// 257.6.
        	col = pos % 10;
        	x0 = buttonLeft + (col * buttonOffset);
        	y0 = buttonTop + (1.35f * buttonHeight * row);
        	
        	// Stage buttons take ids 3 to 32; the hangar and menu buttons hold 0 and 1.
        	ToggleButton toggler = new ToggleButton(this, pos + 3, buttonWidth, buttonHeight,
                    bg, engine.g());
        	toggler.b(x0, y0);
        	buttons.add(toggler);
        	panel.b(toggler);
        	
        	// Stages past the last unlocked one get a locked look
        	if (pos > this.app.gameManager.unlockedStage) {
        	    // Locked: darken the button, uncheck it and cover it with a mark
				toggler.a(0.0f, 0.0f, 0.0f);
				// pos is zero-based, so unlockedStage 5 leaves pos 0 to 5 open and locks pos 6
				// onward; unchecking here makes isButtonEnabled return false for these stages.
				toggler.setChecked(false);
				
				// Placed at the insets computed above, which centres the marker on its button.
				org.andengine.c.e.d pipSprite = new org.andengine.c.e.d(
                        x0 + pipRight,
                        y0 + pipTop,
                        pipWidth,
                        pipHeight,
                        redCircle, engine.g());
				panel.b(pipSprite);
        	} else {
        	    // Unlocked: show the stage number
        	    DigitDisplay dd = new DigitDisplay(engine, 2, true);
        	    // The int casts drop fractions, so the 12.8 inset becomes 12.
        	    dd.drawAt(numbers,
                        (int) (x0 + digitRight),
                        (int) (y0 + digitTop),
                        (int) (numWidth),
                        (int) (numHeight));
        	    dd.attachChild(panel, 0);
        	    // Shows pos + 1, so the first stage reads 1.
        	    dd.setValue(pos + 1);
        	}
        }
	}
}
