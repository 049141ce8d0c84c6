/*
 * A modal Screen that shows one of four guide images across the whole scene, with a prompt image
 * centred near the bottom, and closes on the first touch release. buildLayout adds a rectangle one
 * and a half times the screen size, centred using its own d() and A(). populate loads the chosen
 * guide and the prompt into one 1024 by 1024 atlas and adds both as sprites sized from the scene's
 * width and height.
 */
package dalsatix.tankelite.turret;

import android.view.MotionEvent;

import java.util.List;

import game.tankelite.ResourceLoader;
import game.tankelite.ScreenSize;

public final class GuideScene extends Screen {

	private int guideIndex = 0;
    
    public GuideScene(org.andengine.e.a.b activity, org.andengine.c.c.d scene, List<Screen> activeScreens, int index) {
		super(activity, scene, activeScreens);
		modal = true;
		guideIndex = index;
	}

	@Override
	public final void onTouch(org.andengine.d.b.a_2 ev) {
    	// Only ACTION_UP closes the screen; presses and moves pass without effect.
    	if(ev.e() == MotionEvent.ACTION_UP)
    	{
    		closeScreen();
    	}
    }

	@Override
	protected final void buildLayout(ResourceLoader r) {
        org.andengine.c.b.b bg = new org.andengine.c.b.b(0f, 0f,
        	ScreenSize.WIDTH * 1.5f, 1.5f * ScreenSize.HEIGHT,
        	engine.g());
        bg.a(0.0f, 0.0f, 0.0f);
        bg.g(0.5f);
        // Offsets by half the difference between the scene size and d() or A(), so with width 800
        // and d() 1200 the x is -200.
        bg.b((width - bg.d()) / 2.0f, (height - bg.A()) / 2.0f);
        panel.b(bg);
	}

	@Override
	protected final void clearSprites() { }

	@Override
	protected final void populate(ResourceLoader r) {
        org.andengine.opengl.c.a.a.a_2 atlas = new org.andengine.opengl.c.a.a.a_2(engine.h(),
            1024, 1024, org.andengine.opengl.c.f.a);
        String s = null;
        // An index outside 0 to 3 leaves s null when it reaches the loader.
        switch (guideIndex) {
            case 0: s = "uigfx/guide1.png"; break;
            case 1: s = "uigfx/guide2.png"; break;
            case 2: s = "uigfx/guide3.png"; break;
            case 3: s = "uigfx/guide4.png"; break;
            default: break;
        }

        org.andengine.opengl.c.c.d guideImage =
        	org.andengine.opengl.c.a.a.b.a(atlas, engine, s, 0, 0);
        org.andengine.opengl.c.c.d clickplay =
            org.andengine.opengl.c.a.a.b.a(atlas, engine,
                "uigfx/clicktoplay.png",
                0, 540);
        atlas.f();
        
        float guideWidth = width, guideHeight = height;
        
        org.andengine.c.e.d bg =
        	new org.andengine.c.e.d(0f, 0f, guideWidth, guideHeight, guideImage, engine.g());
        panel.b(bg);
        
        guideWidth = width * 0.3f;
        // Keeps the prompt's e()/d() ratio; at width 800 the prompt is 240 wide.
        guideHeight = guideWidth * (clickplay.e() / clickplay.d());
        float guideLeft = (width - guideWidth) / 2;
        // At width 800 the left edge is (800 - 240) / 2 = 280; with height 480 and guideHeight 60
        // the top is 390, leaving half a prompt height below it.
        float guideTop = height - (guideHeight * 1.5f);
        
        org.andengine.c.e.d clicktoplay = new org.andengine.c.e.d(guideLeft, guideTop,
        	guideWidth, guideHeight,
            clickplay, engine.g());
        panel.b(clicktoplay);
		clicktoplay.a(1.0f, 0.0f, 0.0f);
		org.andengine.c.a.a_2 start =	new org.andengine.c.a.a_2(
			0.5f, 1.0f, 0.0f),
		    half =	new org.andengine.c.a.a_2(
			0.5f, 0.0f, 1.0f);
		org.andengine.c.a.r colorCycle =
			new org.andengine.c.a.r(start, half);
		clicktoplay.a(new org.andengine.c.a.i(colorCycle));
		
	}
}
