/*
 * Keeps no reference to the loader and adds no methods.
 */
package game.tankelite;

final class TmxCallback implements a.a.a.a.d
{
	TmxCallback(TiledMapLoader pField)
	{
	}
}
