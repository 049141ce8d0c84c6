/*
 * Builds the title screen: a full-size title image, a logo and four ToggleButtons numbered 0 to 3
 * in a single column. buildLayout adds the title and logo to panel. layoutButtons, which
 * ButtonGroup runs on show, creates the buttons and puts each one both in buttons and on panel, so
 * close can detach them. Clicks reach the ButtonGroup filter, and populate and clearSprites have
 * no work to do here.
 */
package dalsatix.tankelite.turret;

import java.util.List;

import game.tankelite.ResourceLoader;

public final class TitleMenu extends ButtonGroup {

    public TitleMenu(org.andengine.e.a.b engine, org.andengine.c.c.d scene, List<Screen> screens) {
        super(engine, scene, screens);
    }

    @Override
    protected final void buildLayout(ResourceLoader resources) {
        // get the title texture
        org.andengine.opengl.c.c.d titleTR = (org.andengine.opengl.c.c.d) resources.textures.get(116);
        float titleWidth = width;
        float titleHeight = height;
        float titleX = 0f;
        // titleHeight equals height, so titleY is 0 and the image covers width by height from the
        // origin.
        float titleY = (height - titleHeight) / 2;
        org.andengine.c.e.d title = new org.andengine.c.e.d(titleX, titleY, titleWidth, titleHeight, titleTR, engine.g());
        panel.b(title);

        // add the logo
        org.andengine.opengl.c.c.d logoTR = (org.andengine.opengl.c.c.d) resources.textures.get(148);
        float logoWidth = width / 2;
        // logoX at a quarter of width, with logoWidth at half of width, leaves equal margins of
        // 0.25 * width on both sides; logoY puts the logo's far edge half a logo height short of
        // height.
        float logoHeight = logoWidth * (logoTR.e() / logoTR.d());
        float logoX = width * 0.25f;
        float logoY = height - 1.5f * logoHeight;
        org.andengine.c.e.d logo = new org.andengine.c.e.d(logoX, logoY, logoWidth, logoHeight, logoTR, engine.g());
        panel.b(logo);

    }

    @Override
    protected final void populate(ResourceLoader resources) {
        return;
    }

    @Override
    protected final void clearSprites() {
        return;
    }

    @Override
    protected final boolean isButtonEnabled(org.andengine.c.c.b.a.a_2 x) {
        // Same rule as the ButtonGroup version: only checked ToggleButtons respond to touches.
        return ((ToggleButton) x).isChecked();
    }

    @Override
    protected final void layoutButtons(ResourceLoader resources) {
        // get the texture region
        org.andengine.opengl.c.c.e playTR = (org.andengine.opengl.c.c.e) resources.textures.get(117);
        // Each button is a quarter of width wide, with its height from the region's e()/d(); the
        // four buttons use playTR.a(0) through playTR.a(3).
        float playWidth = width * 0.25f;
        float playHeight = playWidth * (playTR.e() / playTR.d());
        float playX = panel.d() * 0.1f;
        // The column starts at half of panel.A() minus one button height, and each later button
        // adds 1.2 heights; playHeight 50 gives offsets 0, 60, 120 and 180, leaving a gap of 10
        // between buttons.
        float playY = panel.A() / 2 - playHeight;
        // The second argument is the button number: 0 here, rising to 3 for the last button.
        ToggleButton play = new ToggleButton(this, 0, playWidth, playHeight, playTR.a(0), engine.g());
        play.b(playX, playY);
        // Adding the button to buttons as well as to panel lets clearButtons remove it on close.
        buttons.add(play);
        panel.b(play);

        // music list
        playY += 1.2f * playHeight;
        ToggleButton music = new ToggleButton(this, 1, playWidth, playHeight, playTR.a(1), engine.g());
        music.b(playX, playY);
        buttons.add(music);
        panel.b(music);

        // guide
        playY += 1.2f * playHeight;
        ToggleButton guide = new ToggleButton(this, 2, playWidth, playHeight, playTR.a(2), engine.g());
        guide.b(playX, playY);
        buttons.add(guide);
        panel.b(guide);

        // exit
        playY += 1.2f * playHeight;
        ToggleButton exit = new ToggleButton(this, 3, playWidth, playHeight, playTR.a(3), engine.g());
        exit.b(playX, playY);
        buttons.add(exit);
        panel.b(exit);
    }

}
