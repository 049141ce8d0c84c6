/*
 * Its first callback calls c() on the given object; the second does nothing.
 */
package game.tankelite;

final class SpriteCallback implements org.andengine.f.i.h
{
	SpriteCallback(GameField pField)
	{
	}
	
	@Override
	public void a(org.andengine.f.i.f arg0, Object arg1)
	{
		arg0.c();
	}
	
	@Override
	public final void b(org.andengine.f.i.f arg0, Object arg1)
	{
	}
}
