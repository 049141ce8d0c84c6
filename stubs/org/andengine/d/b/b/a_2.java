// Stand-in for the game engine's scene-touch detector base: a scene's touch goes to a(event).
package org.andengine.d.b.b;

public abstract class a_2 implements org.andengine.c.c.e {
	public abstract boolean a(org.andengine.d.b.a_2 pSceneTouchEvent);

	@Override
	public boolean a(final org.andengine.c.c.d pScene, final org.andengine.d.b.a_2 pSceneTouchEvent) {
		return this.a(pSceneTouchEvent);
	}
}
