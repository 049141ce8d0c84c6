/*
 * Builds a bar from a background sprite plus either one FillSprite (modes 0 and 1) or a row of
 * segment sprites (mode 2). drawAt must run before setOffset or setProgress, because it creates
 * camera, fill and the segments they use. setProgress clamps its input to 0..100. It then hands
 * the value to the FillSprite, which moves toward it frame by frame, or turns a leading run of
 * segments on and the rest off.
 */
package game.tankelite;

public final class ProgressBar extends SceneObject {

    private int mode = 0;
    private org.andengine.c.e.d background = null;
    private FillSprite fill = null;
    /**
     * Filled only in mode 2. Its length of 25 sets both the slice width and the 100 / 25 = 4
     * percent each segment stands for.
     */
    private org.andengine.c.e.d segments[] = new org.andengine.c.e.d[25];

    public ProgressBar(org.andengine.e.a.b game, int mode) {
        super(game);
        this.mode = mode;
    }

    public final int getSegmentCount() {
        return this.segments.length;
    }

    public final void setOffset(float x, float y) {
        this.camera.c(x, y);
    }

    @Override
    public final void drawAt(ResourceLoader resLoader, org.andengine.opengl.c.c.a_2 resource, int x, int y, int width, int height) {
        org.andengine.opengl.c.c.d bgRes = null;
        org.andengine.opengl.c.c.d fillRes = null;
        float posX = 0;
        float posY = 0;
        float segWidth = 0;
        float segHeight = 0;

        switch (this.mode) {
            case 0:
                bgRes = (org.andengine.opengl.c.c.d) resLoader.textures.get(9);
                this.width = width;
                // Height is the given width scaled by the background texture's e() to d() ratio.
                this.height = this.width * (bgRes.e() / bgRes.d());
                fillRes = (org.andengine.opengl.c.c.d) resLoader.textures.get(8);

                // Leaves a margin of 2.5% of the width on every side. For example, width 200 gives
                // padding 5 and a fill 190 wide, placed at posX 5 and posY 5.
                float padding = this.width * 0.025f;
                float fillWidth = this.width - (2 * padding);
                float fillHeight = this.height - (2 * padding);
                posX = (this.width - fillWidth) / 2;
                posY = (this.height - fillHeight) / 2;
                segWidth = fillWidth;
                segHeight = fillHeight;
                break;

            case 1:
                bgRes = (org.andengine.opengl.c.c.d) resLoader.textures.get(91);
                this.width = width;
                this.height = this.width * (bgRes.e() / bgRes.d());
                fillRes = (org.andengine.opengl.c.c.d) resLoader.textures.get(92);

                padding = this.width * 0.025f;
                fillWidth = this.width - (2 * padding);
                fillHeight = this.height - (2 * padding);
                posX = (this.width - fillWidth) / 2;
                posY = (this.height - fillHeight) / 2;
                segWidth = fillWidth;
                segHeight = fillHeight;
                break;

            case 2:
                bgRes = (org.andengine.opengl.c.c.d) resLoader.textures.get(89);
                this.width = width;
                this.height = this.width * (bgRes.e() / bgRes.d());
                fillRes = (org.andengine.opengl.c.c.d) resLoader.textures.get(93);

                // Uses a 1% margin and divides the rest into 25 slices. For example, width 200
                // gives padding 2 and slices 196 / 25 = 7.84 wide.
                padding = this.width * 0.01f;
                fillWidth = this.width - (2 * padding);
                fillWidth = fillWidth / segments.length;
                fillHeight = ((fillRes.d() / fillRes.e()) * fillWidth);
                // Width and height are swapped for the segment (segWidth is fillHeight). These
                // offsets put its centre at padding + fillWidth / 2, the middle of the first
                // slice, and at this.height / 2.
                posX = padding + (fillWidth / 2) - (fillHeight / 2);
                posY = (fillHeight / 2) + ((this.height - fillHeight) / 2) - (fillWidth / 2);
                segWidth = fillHeight;
                segHeight = fillWidth;
                break;
        }

        this.background = new org.andengine.c.e.d(x,
                y, this.width, this.height, bgRes, engine.g());
        // The background becomes camera, which setOffset moves and which the fill or segments are
        // passed to.
        this.camera = this.background;

        if (this.mode == 2) {
            float leftPos = posX;
            for (int i = 0; i < segments.length; i++) {
                this.segments[i] = new org.andengine.c.e.d(leftPos,
                        posY, segWidth, segHeight, fillRes, engine.g());
                this.segments[i].c(90.0f);
                this.camera.b(this.segments[i]);
                // Steps by segHeight, which equals the slice width, so each segment's centre sits
                // one slice to the right of the last.
                leftPos += segHeight;
            }
        } else {
            this.fill = new FillSprite(this,
                    posX, posY, segWidth, segHeight, fillRes, engine.g());
            this.camera.b(this.fill);
        }
    }

    public final void setProgress(float percent) {
        if (percent > 100)
            percent = 100;
        else if (percent < 0)
            percent = 0;

        if (this.mode == 2) {
            // Integer division: 100 / 25 gives 4.
            int steps = 100 / this.segments.length;
            float segs = 0;

            // segs stays a float. For 10 it is 10 / 4 + 1 = 3.5, so the first loop passes true to
            // segments 0 to 3. The second loop starts at (int) 3.5 = 3 and passes false to segment
            // 3, leaving three on. For 8 it divides evenly and gives 2.
            if ((percent % steps) != 0)
                segs = (percent / steps) + 1;
            else
                segs = percent / steps;

            // 99 gives 25.75 here, so it is capped to 25.
            if (segs > this.segments.length)
                segs = this.segments.length;

            for (int i = 0; i < segs; i++)
                this.segments[i].a(true);

            for (int i = (int) segs; i < this.segments.length; i++)
                this.segments[i].a(false);
        } else
            this.fill.setTarget((int) percent);
    }
}
