// Stand-in for the game engine's entity contract (no rendering).
package org.andengine.c;

public interface c_2 {
	/** Sets the position. */
	void b(float pX, float pY);

	/** The x. */
	float j();

	/** The y. */
	float k();

	/** Attaches a child. */
	void b(c_2 pEntity);

	/** Detaches a child; false if it was not one. */
	boolean c(c_2 pEntity);

	/** The child at an index. */
	c_2 b(int pIndex);

	/** The number of children. */
	int p();

	/** Detaches this entity from its parent. */
	void q();

	/** Detaches all children. */
	void r();
}
