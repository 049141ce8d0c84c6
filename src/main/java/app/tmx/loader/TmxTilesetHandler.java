/*
 * SAX handler that builds one TmxTileSet from tileset, image, tile and property elements in
 * document order. The tileset element must come first, because image and tile write into the set
 * it creates. The image is only measured, to derive the column count. A tile element opens a fresh
 * property list stored under firstGid plus the tile id; property elements add to it until the
 * tile's end tag clears it, so properties outside a tile are dropped.
 */
package app.tmx.loader;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import app.tmx.exception.TmxSaxException;

import java.io.IOException;
import java.io.InputStream;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads a &lt;tileset&gt; element (a .tsx document, or the element inside a map): name, tile size,
 * spacing and margin, the image (its source is an asset path; its width gives the tiles per row)
 * and each tile's properties.
 */
public class TmxTilesetHandler extends DefaultHandler {

	private final AssetManager assets;
	private final int firstGid;
	private TmxTileSet tileSet = null;
	/** Properties of the tile being read, null outside a &lt;tile&gt;. */
	private TmxPropertyList<TmxProperty> properties = null;

	public TmxTilesetHandler(final AssetManager pAssets, final org.andengine.opengl.c.e pTextureManager, final org.andengine.opengl.c.f pTextureOptions, final int pFirstGid) {
		this.assets = pAssets;
		this.firstGid = pFirstGid;
	}

	public final TmxTileSet getTmxTileSet() {
		return this.tileSet;
	}

	/**
	 * Parses as float and truncates, so "16" and "16.0" both give 16 and "16.9" gives 16; a
	 * missing attribute gives the default, and a non-numeric one throws NumberFormatException.
	 */
	private static int intAttribute(final Attributes pAttributes, final String pName, final int pDefault) {
		final String value = pAttributes.getValue(pName);
		return value == null ? pDefault : (int) Float.parseFloat(value);
	}

	@Override
	public void startElement(final String pUri, final String pLocalName, final String pName, final Attributes pAttributes) throws SAXException {
		if (pName.equals("tileset")) {
			this.tileSet = new TmxTileSet(this.firstGid, pAttributes.getValue("name"), intAttribute(pAttributes, "tilewidth", 0),
				intAttribute(pAttributes, "tileheight", 0), intAttribute(pAttributes, "spacing", 0), intAttribute(pAttributes, "margin", 0));
		} else if (pName.equals("image")) {
			final String source = pAttributes.getValue("source");
			final BitmapFactory.Options bounds = new BitmapFactory.Options();
			bounds.inJustDecodeBounds = true;
			// With inJustDecodeBounds set, decodeStream fills only outWidth and outHeight, so the
			// size is read without building a bitmap.
			try (InputStream in = this.assets.open(source)) {
				BitmapFactory.decodeStream(in, null, bounds);
			} catch (final IOException e) {
				throw new TmxSaxException("Could not read tile set image: " + source, e);
			}
			final TmxTileSet set = this.tileSet;
			set.imageSource = source;
			// Tiles that fit across the image: a 256-px image with 32-px tiles, spacing 2 and
			// margin 1 gives (256 − 2 + 2) / 34 = 7; the floor of 1 keeps a narrow image at one
			// column.
			set.columns = Math.max(1, (bounds.outWidth - 2 * set.margin + set.spacing) / (set.tileWidth + set.spacing));
		} else if (pName.equals("tile")) {
			this.properties = new TmxPropertyList<TmxProperty>();
			this.tileSet.tileProperties.put(this.firstGid + intAttribute(pAttributes, "id", 0), this.properties);
		} else if (pName.equals("property") && this.properties != null) {
			this.properties.add(new TmxProperty(pAttributes.getValue("name"), pAttributes.getValue("value")));
		}
	}

	@Override
	public void endElement(final String pUri, final String pLocalName, final String pName) {
		if (pName.equals("tile"))
			this.properties = null;
	}
}
