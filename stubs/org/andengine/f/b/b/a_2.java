// Stand-in for the game engine's path cost contract: the cost of one step.
package org.andengine.f.b.b;

public interface a_2<T> {
	float a(b<T> pMap, int pFromX, int pFromY, int pToX, int pToY, T pEntity);
}
