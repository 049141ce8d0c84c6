/*
 * Holds one map object: five integers fixed at construction and a property list that starts empty
 * and is filled through getProperties, which returns the list itself rather than a copy.
 */
package app.tmx.loader;

/**
 * An object of an object group: the tile it shows (gid, 0 for none), its position and size in
 * pixels. For a tile object y is its bottom edge.
 */
public class TmxObject {

	private final int gid;
	private final int x;
	private final int y;
	private final int width;
	private final int height;
	/**
	 * Created with the object, so getProperties never returns null.
	 */
	private final TmxPropertyList<TmxProperty> properties = new TmxPropertyList<TmxProperty>();

	public TmxObject(final int pGid, final int pX, final int pY, final int pWidth, final int pHeight) {
		this.gid = pGid;
		this.x = pX;
		this.y = pY;
		this.width = pWidth;
		this.height = pHeight;
	}

	public final int getGid() {
		return this.gid;
	}

	public final int getX() {
		return this.x;
	}

	public final int getY() {
		return this.y;
	}

	public final int getWidth() {
		return this.width;
	}

	public final int getHeight() {
		return this.height;
	}

	public final TmxPropertyList<TmxProperty> getProperties() {
		return this.properties;
	}
}
