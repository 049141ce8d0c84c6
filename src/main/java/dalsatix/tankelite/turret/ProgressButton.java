/*
 * A pressable button that, when built with a second texture region, also carries a frame, a column
 * of 15 segments and a row of 5 level markers. Touches go to the owning ButtonGroup's handleTouch.
 * b() hides the frame of every ProgressButton in the group and c() shows this button's own, so
 * pressing and releasing a framed button leaves its frame as the one shown. setSegments and
 * setLevels turn a value out of 100 into a count of segments shown or levels set to a(1, 1, 1),
 * and do nothing when there is no frame.
 */
package dalsatix.tankelite.turret;

import game.tankelite.ResourceLoader;

public class ProgressButton extends org.andengine.c.c.b.a.b {
    private ButtonGroup owner;
    private org.andengine.c.e.d frame = null;
    private org.andengine.c.e.d bar = null;
    /**
     * segments[0] gets the largest y and each later one sits segmentHeight lower in y, so
     * setSegments fills from the largest y downward.
     */
    private org.andengine.c.e.d[] segments = new org.andengine.c.e.d[15];
    private org.andengine.c.e.d[] levels = new org.andengine.c.e.d[5];
    /**
     * Changed only by disable, which stores the inverse of its argument.
     */
    private boolean enabled = true;
    /**
     * Records whether tr2 was given, which also decides whether frame and the other extra sprites
     * exist.
     */
    public boolean hasFrame = true;

    public ProgressButton(ButtonGroup parent, int number, float width, float height, org.andengine.opengl.c.c.b tr1, org.andengine.opengl.c.c.b tr2, ResourceLoader resources, org.andengine.opengl.e.e bo) {
        super(number, width, height, tr1, bo);
        owner = parent;

        // create and hide the frame
        float frameScale = 1.1f;
        // Without tr2 nothing beyond the base button is created and frame stays null, so
        // setFrameVisible, setSegments and setLevels do nothing.
        if (tr2 != null) {
            hasFrame = true;
            float frameWidth = width * frameScale;
            float frameHeight = height * frameScale;
            // Centring the larger frame: width 100 gives frameWidth 110 and frameX -5, so it
            // overhangs each side by 5.
            float frameX = (width - frameWidth) / 2;
            float frameY = (height - frameHeight) / 2;
            frame = new org.andengine.c.e.d(frameX, frameY, frameWidth, frameHeight, tr2, owner.engine.g());
            // The frame starts hidden; c() shows it again after a release.
            frame.a(false);
            b(frame);

            // create the bar
            float barScale = 0.7f;
            float barHeightScale = 0.8f;
            float barYScale = 0.1f;
            org.andengine.opengl.c.c.d barTR = (org.andengine.opengl.c.c.d) resources.textures.get(90);
            // Example for a 100 by 100 button: the bar sits at x 70, y 10 with height 80, and its
            // width is that height times the texture's d()/e().
            float barX = width * barScale;
            float barY = height * barYScale;
            float barDeltaY = height * barHeightScale;
            float barHeight = barDeltaY;
            float barWidth = barHeight * (barTR.d() / barTR.e());
            bar = new org.andengine.c.e.d(barX, barY, barWidth, barHeight, barTR, owner.engine.g());
            b(bar);

            // create the colored segments
            float segmentHeightScale = 0.96f;
            float segmentYScale = 0.02f;
            org.andengine.opengl.c.c.d segmentTR = (org.andengine.opengl.c.c.d) resources.textures.get(93);
            // With barHeight 80, segmentHeight is 0.96 * 80 / 15 = 5.12, so the 15 segments
            // together span 96% of the bar.
            float segmentHeight = segmentHeightScale * barHeight / segments.length;
            float segmentWidth = segmentHeight * (segmentTR.d() / segmentTR.e());
            float segmentX = barX + (bar.d() - segmentWidth) / 2;
            float segmentD = segmentYScale * bar.A();
            // The first segment goes in the slot with the largest y: barY, plus an offset of 2% of
            // bar.A(), plus 14 segment heights; the loop then steps back by segmentHeight each
            // time.
            float segmentY = barY + segmentD + (segments.length - 1) * segmentHeight;
            for (int i = 0; i < segments.length; i++) {
                org.andengine.c.e.d ns = new org.andengine.c.e.d(segmentX, segmentY, segmentWidth, segmentHeight, segmentTR, owner.engine.g());
                b(ns);
                segments[i] = ns;
                segmentY -= segmentHeight;
            }

            // create the colored levels
            float levelXScale = 0.1f;
            float levelYScale = 0.8f;
            float levelSize = 0.1f;
            org.andengine.opengl.c.c.d modTR = (org.andengine.opengl.c.c.d) resources.textures.get(109);
            // For a 100 by 100 button the 5 squares are 10 on a side at y 80, with x at 10, 21.5,
            // 33, 44.5 and 56 because of the 1.15 spacing.
            float modCurrX = width * levelXScale;
            float modCurrY = height * levelYScale;
            float modLength = height * levelSize;
            float modDelta = 1.15f * modLength;
            for (int i = 0; i < levels.length; i++) {
                org.andengine.c.e.d r = new org.andengine.c.e.d(modCurrX, modCurrY, modLength, modLength, modTR, owner.engine.g());
                b(r);
                levels[i] = r;
                modCurrX += modDelta;
            }
        } else {
            hasFrame = false;
        }

    }

    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public final boolean a(org.andengine.d.b.a_2 e, float x, float y) {
        // The group decides press, release and click; the button only hands itself over.
        return owner.handleTouch(e, this);
    }

    @Override
    public final void b() {
        super.b();
        a(0.7f, 0.7f, 0.7f);

        // hide the frames of all ProgressButtons
        if (frame != null) {
            // Every ProgressButton in the group, this one included, loses its frame on press;
            // entries of other button types are skipped.
            for (int i = 0; i < owner.buttons.size(); i++) {
                if (owner.buttons.get(i) instanceof ProgressButton) {
                    ((ProgressButton) owner.buttons.get(i)).setFrameVisible(false);
                }
            }

        }
    }

    @Override
    public final void c() {
        super.c();
        a(1f, 1f, 1f);
        if (frame != null) {
            // Only the released button shows its frame again.
            frame.a(true);
        }
    }

    public final void setFrameVisible(boolean v) {
        if (frame != null) {
            frame.a(v);
        }
    }

    public final void disable(boolean flag) {
        enabled = !flag;
    }

    public final void setSegments(float p) {
        if (frame != null) {
            // 100 / 15 is 6 in integer division; p is divided by 6, rounded up when the division
            // is not exact, and capped at 15, so p 30 shows 5 segments, p 100 shows all 15 and p 0
            // hides them all.
            int percent = 100 / segments.length;
            p = p % percent == 0 ? p / percent : p / percent + 1;
            if (p > segments.length) {
                p = segments.length;
            }
            for (int i = 0; i < p; i++) {
                segments[i].a(true);
            }
            for (int i = (int) p; i < segments.length; i++) {
                segments[i].a(false);
            }
        }
    }


    public final void setLevels(float p) {
        if (frame != null) {
            // The same mapping with 100 / 5 = 20: p 40 sets 2 levels to a(1, 1, 1) and the other 3
            // to a(0, 0, 0), and p 0 sets none to a(1, 1, 1).
            int percent = 100 / levels.length;
            p = p % percent == 0 ? p / percent : p / percent + 1;
            if (p > levels.length) {
                p = levels.length;
            }
            for (int i = 0; i < p; i++) {
                levels[i].a(1, 1, 1);
            }
            for (int i = (int) p; i < levels.length; i++) {
                levels[i].a(0, 0, 0);
            }
        }
    }


}
