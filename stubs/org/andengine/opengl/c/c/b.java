// Stand-in for the game engine's texture region contract (no GL): position and size on the texture.
package org.andengine.opengl.c.c;

public interface b {
	/** Width. */
	float d();

	/** Height. */
	float e();

	/** X on the texture. */
	float c();

	/** Sets the x on the texture. */
	void a(float pTextureX);

	/** Sets the width. */
	void b(float pTextureWidth);
}
