/*
 * A sprite that carries a fixed number, returned by a(), and meets the a_2 contract with b() and
 * c() doing nothing, so it can be listed beside buttons without reacting to presses.
 */
package dalsatix.tankelite.turret;

public class NumberedSprite extends org.andengine.c.e.e implements org.andengine.c.c.b.a.a_2 {
    private final int number;

    public NumberedSprite(int n, float width, float height, org.andengine.opengl.c.c.c p_texture, org.andengine.opengl.e.e bo) {
        super(0, 0, width, height, p_texture, bo);
        number = n;
    }

    @Override
    public final int a() {
        return number;
    }

    @Override
    public void b() {
        return;
    }

    @Override
    public void c() {
        return;
    }

}
