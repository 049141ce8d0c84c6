/*
 * Shows an integer as a row of digit sprites built from one texture region. drawAt must run first:
 * it creates one sprite per digit slot, lines them up left to right on camera, sizes the display
 * and shows 0. setValue then picks each slot's digit, most significant first, and unless
 * fixedWidth is set it hides leading zeros, packs the visible digits to the left and updates
 * width.
 */
package dalsatix.tankelite.turret;

import game.tankelite.ResourceLoader;
import game.tankelite.SceneObject;

public final class DigitDisplay extends SceneObject {
    private int digitCount = 0;
    /**
     * Entries stay null until drawAt fills them, so calling setValue before drawAt throws
     * NullPointerException.
     */
    private org.andengine.c.e.e[] digits = null;
    private boolean fixedWidth = false;
    private int value = 0;

    protected DigitDisplay(org.andengine.e.a.b engine, int count, boolean fixWidth) {
        super(engine);
        digitCount = count;
        digits = new org.andengine.c.e.e[count];
        fixedWidth = fixWidth;
    }

    public final int getValue() {
        return value;
    }

    public final void setValue(int v) {
        value = v;
        float digitX = digits[0].j();
        float digitLength = digits[0].d();
        boolean flag = false;
        for (int i = 0; i < digitCount; i++) {
            // Example with digitCount 4 and v 305: the loop yields digits 0, 3, 0, 5 while v
            // becomes 305, 5, 5, 0; with fixedWidth false the first slot is hidden and 3, 0, 5 are
            // placed side by side.
            int digit = (int) (v / Math.pow(10, digitCount - 1 - i));
            v = v % (int) Math.pow(10, digitCount - 1 - i);
            // flag turns on at the first non-zero digit and stays on, so zeros later in the number
            // are still shown.
            if (!flag && digit > 0) {
                flag = true;
            }

            if (!fixedWidth) {
                if (flag) {
                    digits[i].a(true);
                    digits[i].d(digit);
                    digits[i].b(digitX);
                    digitX += digitLength;
                } else {
                    digits[i].a(false);
                }

            } else {
                // In fixed-width mode every slot keeps the place drawAt gave it and leading zeros
                // are shown, so 305 in four slots reads 0305.
                digits[i].a(true);
                digits[i].d(digit);
            }
        }

        // make sure a zero still shows up
        if (!fixedWidth) {
            // For a value of 0 no digit set flag, so only the last slot is shown, moved to the
            // start position.
            if (!flag) {
                digits[digits.length - 1].a(true);
                digits[digits.length - 1].d(0);
                digits[digits.length - 1].b(digitX);
                digitX += digitLength;
            }

            // width ends at the edge of the last digit shown, counted from digits[0].j(); for 3,
            // 0, 5 with digitLength 20 and a start of 0 it is 60.
            width = digitX;
        }
    }

    @Override
    protected final void drawAt(ResourceLoader resources, org.andengine.opengl.c.c.a_2 region, int x, int y, int cellWidth, int cellHeight) {
        org.andengine.opengl.c.c.e u = (org.andengine.opengl.c.c.e) region;
        float digitHeight = cellHeight;
        // Digits take the cell height, and their width is that height times the region's d()/e();
        // cellHeight 40 with d() 80 and e() 40 gives digitLength 80, and 4 digits make width 320.
        float digitLength = digitHeight * (u.d() / u.e());
        camera = new org.andengine.c.a_2();
        width = digits.length * digitLength;
        height = digitHeight;
        camera.b(x, y);
        for (int i = 0; i < digits.length; i++) {
            digits[i] = new org.andengine.c.e.e(i * digitLength, 0, digitLength, digitHeight, u, engine.g());
            camera.b(digits[i]);
        }

        // Showing 0 at once sets which slots are visible and, in packed mode, the width.
        setValue(0);
    }

}
