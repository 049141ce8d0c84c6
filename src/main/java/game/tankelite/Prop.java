/*
 * Turns a TMX map object into a prop. The tileset's PropType property picks the kind and variant,
 * then the texture and size are chosen and a sprite is built. The prop then registers itself as
 * attackProp on the map tiles it covers, and releaseCells clears that link again. Damage lowers
 * health, and the remaining share decides which overlay is shown. destroy stops hit tests and
 * passes a DeathTask to the engine. When tileSet is null, the constructor does nothing beyond the
 * field copies.
 */
package game.tankelite;

import app.tmx.loader.TmxObject;
import app.tmx.loader.TmxPropertyList;
import app.tmx.loader.TmxProperty;
import app.tmx.loader.TmxTileSet;
import android.graphics.Point;

import java.util.ArrayList;
import java.util.List;

public final class Prop extends SceneObject {

    GameField map = null;
    ResourceLoader resources = null;
    org.andengine.c.c.d tileTexture = null;
    List<Prop> allProps = null;

    public org.andengine.c.e.d sprite = null;
    /**
     * 0 (OilBarrel) gets a round hit test and a tighter tile filter; 1 uses the sprite for hits
     * and claims every covered tile. Kind 0 with variant 1 is kept when no PropType value matches.
     */
    public int kind = 0;
    /**
     * Variant 2 (TankBase) takes texture 58 instead of the tileset region.
     */
    public int variant = 1;
    public boolean interactive = true;
    public int health = 100;
    private int maxHealth = 100;
    private org.andengine.c.e.d damageSprite = null;

    List<Tile> cells = new ArrayList<Tile>();

    protected Prop(org.andengine.e.a.b game, GameField map, TmxTileSet tileSet, TmxObject obj) {
        super(game);
        this.map = map;
        this.resources = map.resources;
        this.tileTexture = map.scene;
        this.allProps = map.props;

        if (tileSet != null) {
            // Properties are read in order, so a later PropType entry overrides an earlier one.
            TmxPropertyList<TmxProperty> props = tileSet.getTileProperties(obj.getGid());
            String name = null, value = null;
            if (props != null)
                for (int i = 0; i < props.size(); i++) {
                    name = props.get(i).getName();
                    value = props.get(i).getValue();
                    if (name != null && value != null)
                        if (name.equals("PropType"))
                            if (value.equals("OilBarrel")) {
                                this.kind = 0;
                                this.variant = 0;
                            } else if (value.equals("WoodBox")) {
                                this.kind = 1;
                                this.variant = 1;
                            } else if (value.equals("TankBase")) {
                                this.kind = 1;
                                this.variant = 2;
                                // Doubles the health, so 100 becomes 200. maxHealth follows so the
                                // damage ratios keep the same thresholds.
                                this.health <<= 1;
                                this.maxHealth = this.health;
                            }
                }

            org.andengine.opengl.c.c.a_2 res = null;

            if (this.variant == 2)
                res = resources.textures.get(58);
            else
                res = (org.andengine.opengl.c.c.a_2) tileSet.getTextureRegion(obj.getGid());

            int x = obj.getX(), y = obj.getY(), width = obj.getWidth(), height = obj.getHeight();
            // An object with zero width or height falls back to the sizes from res.d() and
            // res.e().
            if (width == 0 || height == 0) {
                width = (int) res.d();
                height = (int) res.e();
            }

            // drawAt sets width, height, sprite and camera, which the later steps and the hit and
            // damage code read.
            this.drawAt(null, res, x, y, width, height);
            this.attachChild(this.tileTexture, 10);
            org.andengine.f.h.a_2.a(0, 0, width, height);
            this.assignCells();

            this.sounds = new SoundController(this.app,
                    this.resources);
        }
    }

    // Detaches this prop from every tile it was registered on.
    static void releaseCells(Prop prop) {
        // Locks each tile while clearing it, matching the lock assignCells takes while setting the
        // same field.
        for (int i = 0; i < prop.cells.size(); i++)
            synchronized (prop.cells.get(i)) {
                prop.cells.get(i).attackProp = null;
            }
    }

    /**
     * Branch 3 uses texture 35 at 3/4 size, 2 uses texture 36 at 1/2, and 1 uses texture 37 at
     * 1/3. Any other value returns before anything changes. The overlay is centred on the point
     * from sprite.m() and sprite.n().
     */
    private void showDamageSprite(int branch) {
        org.andengine.opengl.c.c.d damageTex = null;
        float width = 0, height = 0;

        switch (branch) {
            case 3:
                damageTex = (org.andengine.opengl.c.c.d) resources.textures.get(35);
                width = this.width * 3.0f / 4.0f;
                height = this.height * 3.0f / 4.0f;
                break;
            case 2:
                damageTex = (org.andengine.opengl.c.c.d) resources.textures.get(36);
                width = this.width * 2.0f / 4.0f;
                height = this.height * 2.0f / 4.0f;
                break;
            case 1:
                damageTex = (org.andengine.opengl.c.c.d) resources.textures.get(37);
                width = this.width / 3.0f;
                height = this.height / 3.0f;
                break;
            default:
                return;
        }

        float x = this.sprite.m() - width / 2;
        float y = this.sprite.n() - height / 2;

        // Only one overlay is kept, so the old one is passed to q() before its replacement is
        // made.
        if (this.damageSprite != null)
            this.damageSprite.q();

        this.damageSprite = new org.andengine.c.e.d(x,
                y, width, height, damageTex, this.engine.g());
        this.damageSprite.g(0.6f);
        this.camera.b(this.damageSprite);
        this.damageSprite.a(10);
    }

    /**
     * Takes the bounding box of the four corners, converts it to tile indices clamped to the grid
     * and collects those tiles. Kind 0 then keeps only tiles whose centre lies within rayToAssign
     * of the prop's centre on both axes.
     */
    private void assignCells() {
        List<Tile> allCells = new ArrayList<Tile>();
        List<Point> testPoints = new ArrayList<Point>();
        testPoints.add(new Point((int) this.getX(), (int) this.getY()));
        testPoints.add(new Point((int) this.getX() + (int) this.getWidth(), (int) this.getY()));
        testPoints.add(new Point((int) this.getX() + (int) this.getWidth(), (int) this.getY() + (int) this.getHeight()));
        testPoints.add(new Point((int) this.getX(), (int) this.getY() + (int) this.getHeight()));

        // disDown collects the smallest y and disUp the largest, so cellTop comes from the
        // smallest y.
        int disRight = Integer.MIN_VALUE, disLeft = Integer.MAX_VALUE, disUp = Integer.MIN_VALUE, disDown = Integer.MAX_VALUE;

        for (int i = 0; i < testPoints.size(); i++) {
            if (testPoints.get(i).x < disLeft)
                disLeft = testPoints.get(i).x;
            if (testPoints.get(i).x > disRight)
                disRight = testPoints.get(i).x;
            if (testPoints.get(i).y < disDown)
                disDown = testPoints.get(i).y;
            if (testPoints.get(i).y > disUp)
                disUp = testPoints.get(i).y;
        }

        int cellLeft = this.map.toTileX((float) disLeft);
        int cellRight = this.map.toTileX((float) disRight);
        int cellTop = this.map.toTileY((float) disDown);
        int cellBottom = this.map.toTileY((float) disUp);
        if (cellLeft < 0)
            cellLeft = 0;
        if (cellRight >= this.map.getColumns())
            cellRight = this.map.getColumns() - 1;
        if (cellTop < 0)
            cellTop = 0;
        if (cellBottom >= this.map.getRows())
            cellBottom = this.map.getRows() - 1;

        for (int i = cellLeft; i <= cellRight; i++)
            for (int j = cellTop; j <= cellBottom; j++)
                allCells.add(this.map.getTile(i, j));

        if (this.kind == 0) {
            float centerX = this.getX() + this.getWidth() / 2.0f;
            float centerY = this.getY() + this.getHeight() / 2.0f;
            // For example, tile width 32 and height 24 give 16 + 12 = 28. A tile centre 30 away on
            // either axis is left out.
            float rayToAssign = this.map.getTileWidth() / 2 + this.getHeight() / 2.0f;
            for (int i = 0; i < allCells.size(); i++)
                if (Math.abs(centerX - allCells.get(i).centerX) < rayToAssign
                        && Math.abs(centerY - allCells.get(i).centerY) < rayToAssign) {
                    this.cells.add(allCells.get(i));
                }
        } else
            this.cells = allCells;

        for (int i = 0; i < this.cells.size(); i++)
            synchronized (this.cells.get(i)) {
                this.cells.get(i).attackProp = this;
            }
    }

    public final List<Tile> getCells() {
        return this.cells;
    }

    @Override
    protected final void drawAt(ResourceLoader resLoader, org.andengine.opengl.c.c.a_2 resource, int x, int y, int width, int height) {
        this.width = width;
        this.height = height;
        // The sprite gets y - height, so an object at y 320 with height 64 is placed at 256.
        this.sprite = new org.andengine.c.e.d(x,
                y - height, width, height, resource, this.engine.g());
        this.camera = this.sprite;
    }

    /**
     * Returns false while the prop is not interactive, and for any kind other than 0 or 1. Kind 0
     * compares the value of a_2.a, taken for the point and getCameraCenter, against half the
     * width. Kind 1 defers to sprite.a.
     */
    protected final boolean containsPoint(float anchorX, float anchorY) {
        boolean result = false;
        if (this.interactive)
            switch (this.kind) {
                case 0:
                    float pos[] = this.getCameraCenter();
                    float radius = this.width / 2.0f;
                    if (org.andengine.f.h.a_2.a(anchorX,
                            anchorY, pos[0], pos[1]) <= radius)
                        result = true;
                    break;
                case 1:
                    if (this.sprite.a(anchorX, anchorY))
                        result = true;
                    break;
                default:
                    break;
            }

        return result;
    }

    public final void takeDamage(int damage) {
        this.health -= damage;
        if (this.health < 0)
            this.health = 0;

        // For example, health 100 taking 60 leaves 40, a ratio of 0.4, so the half-size overlay is
        // shown. At 0.85 or above nothing changes and any earlier overlay stays.
        if (((float) this.health / (float) this.maxHealth) < 0.25f)
            this.showDamageSprite(3);
        else if (((float) this.health / (float) this.maxHealth) < 0.5f)
            this.showDamageSprite(2);
        else if (((float) this.health / (float) this.maxHealth) < 0.85f)
            this.showDamageSprite(1);
    }

    public final void destroy() {
        // Cleared first so containsPoint returns false at once, before the DeathTask that was
        // handed to engine.a runs.
        this.interactive = false;
        this.engine.a(new DeathTask(this));
    }
}
