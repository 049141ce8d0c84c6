/*
 * Tracks presses on a menu's buttons and passes finished clicks to an optional ButtonFilter. The
 * button classes' touch handlers call handleTouch, which keeps at most one button in selected: it
 * calls b() when a button is pressed or dragged over, and c() when it is released, cancelled or
 * left behind, and a release also runs onItemClicked. Subclasses fill buttons in layoutButtons,
 * which onShow runs. onOpened re-adds any listed button missing from the scene, and close detaches
 * them all before the base Screen closes.
 */
package dalsatix.tankelite.turret;

import java.util.ArrayList;
import java.util.List;

import android.view.MotionEvent;

import game.tankelite.ResourceLoader;

public abstract class ButtonGroup extends Screen {
    /**
     * The button currently pressed; onTouch, and a release or cancel in handleTouch, set it back
     * to null.
     */
    private org.andengine.c.c.b.a.a_2 selected;
    /**
     * Every button a subclass creates; clearButtons empties it, and ProgressButton scans it to
     * hide its siblings' frames.
     */
    protected final ArrayList<org.andengine.c.c.b.a.a_2> buttons = new ArrayList<org.andengine.c.c.b.a.a_2>();
    private ButtonFilter filter = null;

    public ButtonGroup(org.andengine.e.a.b engine, org.andengine.c.c.d scene, List<Screen> screens) {
        super(engine, scene, screens);
        activeScreens = screens;
    }

    @Override
    protected void onShow() {
        // Buttons are created on show and removed in close, so each show and close cycle starts
        // from an empty list.
        layoutButtons(assets);
    }

    @Override
    public final void onTouch(org.andengine.d.b.a_2 e) {
        // Any touch delivered to the group itself calls c() on the pressed button and forgets it,
        // so no click follows from that press.
        if (selected != null) {
            selected.c();
            selected = null;
        }
    }

    public final void setFilter(ButtonFilter f) {
        filter = f;
    }

    // plays the click sound and hands the item to the filter; true when no filter is set
    protected boolean onItemClicked(org.andengine.c.c.b.a.a_2 x) {
        boolean f = false;
        sounds.playSound(44, false);
        if (filter != null) {
            filter.accept(x);
        } else {
            f = true;
        }
        return f;
    }

    /**
     * Always returns true, so the touch is consumed even when isButtonEnabled rejects the button.
     */
    public final boolean handleTouch(org.andengine.d.b.a_2 e, org.andengine.c.c.b.a.a_2 x) {
        if (isButtonEnabled(x)) {
            switch (e.e()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    // Dragging from button A onto button B calls c() on A before B takes the
                    // selection; moving within the same button only repeats b().
                    if (selected != null && selected != x) {
                        selected.c();
                    }
                    selected = x;
                    selected.b();
                    break;

                case MotionEvent.ACTION_UP:
                    // The selection is cleared before onItemClicked, so the filter runs with no
                    // button held as selected.
                    x.c();
                    selected = null;
                    onItemClicked(x);
                    break;

                case MotionEvent.ACTION_CANCEL:
                    x.c();
                    selected = null;
                    break;
            }
        }

        return true;
    }

    protected boolean isButtonEnabled(org.andengine.c.c.b.a.a_2 x) {
        // The cast requires every button passed in to be a ToggleButton; an unchecked one is
        // refused, so handleTouch ignores all touches on it.
        return ((ToggleButton) x).isChecked();
    }

    @Override
    protected void onOpened() {
        // reattach buttons
        for (int i = buttons.size() - 1; i >= 0; i--) {
            org.andengine.c.c.b.a.a_2 b = buttons.get(i);
            // The contains check keeps a button that is still attached from being added to the
            // scene a second time.
            if (!scene.A().contains(b)) {
                scene.a(b);
            }
        }
    }

    // Implement this method to define what buttons the menu has
    protected abstract void layoutButtons(ResourceLoader resources);

    @Override
    public final void close() {
        // Buttons are cleared before super.close runs, and close is final, so no subclass can skip
        // this step.
        clearButtons();
        super.close();
    }

    protected void clearButtons() {
        // Walking from the end lets remove(i) take the last element each time without shifting the
        // rest; each removed button goes through r(), panel.c and scene.b.
        for (int i = buttons.size() - 1; i >= 0; i--) {
            org.andengine.c.c.b.a.a_2 b = buttons.remove(i);
            b.r();
            panel.c(b);
            scene.b(b);
        }

        buttons.clear();
    }

}
