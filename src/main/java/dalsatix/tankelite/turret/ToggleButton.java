/*
 * A button that forwards its touches to the owning ButtonGroup and can be switched between checked
 * and unchecked. b() and c(), which the group calls on press and on release, apply a(0.7, 0.7,
 * 0.7) and a(1, 1, 1). setChecked applies a(1, 1, 1) or a(0.3, 0.3, 0.3).
 */
package dalsatix.tankelite.turret;

public final class ToggleButton extends org.andengine.c.c.b.a.b {
    private ButtonGroup owner;
    /**
     * Starts true, so a new button accepts touches until setChecked(false) is called.
     */
    private boolean checked = true;

    public ToggleButton(ButtonGroup parent, int number, float width,
                        float height, org.andengine.opengl.c.c.b tr, org.andengine.opengl.e.e bo) {
        super(number, width, height, tr, bo);
        owner = parent;
    }

    public final boolean isChecked() {
        return checked;
    }

    @Override
    public final boolean a(org.andengine.d.b.a_2 e, float x, float y) {
        // Press and release tracking lives in the group, so this handler only passes itself on.
        return owner.handleTouch(e, this);
    }

    @Override
    public final void b() {
        super.b();
        a(0.7f, 0.7f, 0.7f);
    }

    @Override
    public final void c() {
        super.c();
        a(1f, 1f, 1f);
    }

    /**
     * Unchecked buttons are drawn at 30% brightness. ButtonGroup.isButtonEnabled refuses touches on
     * them.
     */
    public final void setChecked(boolean c) {
        checked = c;

        if (checked) {
            a(1f, 1f, 1f);
        } else {
            a(0.3f, 0.3f, 0.3f);
        }
    }

}
