/*
 * Keeps a displayed value that moves one unit per frame callback toward the target given by
 * setTarget. Each step rescales the sprite to that value as a percentage of the lengths it started
 * with.
 */
package game.tankelite;

import org.andengine.opengl.e.e;

final class FillSprite extends org.andengine.c.e.d {

    private float baseWidth = 0;
    private int currentValue = 0;
    private int targetValue = 0;
    private float fullLength = 0;
    private float barWidth = 0;

    public FillSprite(ProgressBar progress, float x, float y,
                      float width, float height, org.andengine.opengl.c.c.b resource, e game) {
        super(x, y, width, height, resource, game);
        this.baseWidth = resource.c();
        this.fullLength = resource.d();
        this.barWidth = width;
        this.currentValue = 100;
        this.targetValue = 100;
    }

    private void applyValue(float shift) {
        // Scales both lengths by shift / 100. For example, shift 40 with fullLength 200 gives
        // vecLen 80 and a width of 0.4 × barWidth.
        float vecLen = (shift / 100) * this.fullLength;
        this.D().a(this.baseWidth);
        this.D().b(vecLen);
        this.H();
        this.i(((shift / 100) * this.barWidth));
    }

    public final void setTarget(int val) {
        this.targetValue = val;
    }

    @Override
    protected final void h(float frameTime) {
        // A jump from 100 to 0 takes 100 calls, and nothing is reapplied once the two values
        // match.
        if (this.currentValue < this.targetValue) {
            this.currentValue++;
            this.applyValue(this.currentValue);
        } else if (this.currentValue > this.targetValue) {
            this.currentValue--;
            this.applyValue(this.currentValue);
        }
    }
}
