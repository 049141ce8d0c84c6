// Stand-in for the tiled-map extension's loader: parses a .tmx asset into the map model (no textures are loaded).
package a.a.a.a;

import android.content.res.AssetManager;
import android.util.Base64;

import app.tmx.exception.TmxLoadException;
import app.tmx.exception.TmxSaxException;
import app.tmx.loader.TmxLoader;
import app.tmx.loader.TmxMap;
import app.tmx.loader.TmxObject;
import app.tmx.loader.TmxProperty;
import app.tmx.loader.TmxPropertyList;
import app.tmx.loader.TmxTilesetHandler;

import java.io.InputStream;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class c {
	/** Tiled keeps the flip and rotation flags in a gid's top four bits. */
	private static final int GID_MASK = 0x0FFFFFFF;

	private final AssetManager assets;
	private final org.andengine.opengl.c.e textureManager;
	private final org.andengine.opengl.c.f textureOptions;
	private final d listener;

	/**
	 * The vertex buffer object manager is ignored in this stub; AndEngine's TMXLoader takes the
	 * same five arguments and hands that manager to the layers it builds.
	 */
	public c(final AssetManager pAssets, final org.andengine.opengl.c.e pTextureManager, final org.andengine.opengl.c.f pTextureOptions, final org.andengine.opengl.e.e pVertexBufferObjectManager, final d pListener) {
		this.assets = pAssets;
		this.textureManager = pTextureManager;
		this.textureOptions = pTextureOptions;
		this.listener = pListener;
	}

	public TmxMap a(final String pAssetPath) throws a.a.a.a.a.a.b {
		try (InputStream in = this.assets.open(pAssetPath)) {
			final MapHandler handler = new MapHandler(pAssetPath.substring(0, pAssetPath.lastIndexOf('/') + 1));
			SAXParserFactory.newInstance().newSAXParser().parse(in, handler);
			return handler.map;
		} catch (final Exception e) {
			throw new a.a.a.a.a.a.b("Could not load TMX map from asset: " + pAssetPath, e);
		}
	}

	private final class MapHandler extends DefaultHandler {
		private final String directory;
		TmxMap map = null;
		private TmxTilesetHandler tileSet = null;
		private a_2 layer = null;
		private int tileIndex = 0;
		private String encoding = null;
		private String compression = null;
		private StringBuilder data = null;
		private f group = null;
		private TmxObject object = null;

		MapHandler(final String pDirectory) {
			this.directory = pDirectory;
		}

		private int number(final Attributes pAttributes, final String pName) {
			final String value = pAttributes.getValue(pName);
			return value == null ? 0 : (int) Float.parseFloat(value);
		}

		private long gid(final Attributes pAttributes) {
			final String value = pAttributes.getValue("gid");
			return value == null ? 0 : Long.parseLong(value);
		}

		private void putTile(final long pGid) {
			final int gid = (int) pGid & GID_MASK;
			final int index = this.tileIndex++;
			if (gid == 0)
				return;
			final l tile = new l(gid, this.map.getTileWidth(), this.map.getTileHeight());
			this.layer.put(index, tile);
			final TmxPropertyList<TmxProperty> properties = tile.a(this.map);
			if (properties != null)
				c.this.listener.a(this.map, this.layer, tile, properties);
		}

		@Override
		public void startElement(final String pUri, final String pLocalName, final String pName, final Attributes pAttributes) throws SAXException {
			if (this.tileSet != null) {
				this.tileSet.startElement(pUri, pLocalName, pName, pAttributes);
			} else if (pName.equals("map")) {
				this.map = new TmxMap(number(pAttributes, "width"), number(pAttributes, "height"), number(pAttributes, "tilewidth"), number(pAttributes, "tileheight"));
			} else if (pName.equals("tileset")) {
				final int firstGid = number(pAttributes, "firstgid");
				final String source = pAttributes.getValue("source");
				if (source == null) {
					this.tileSet = new TmxTilesetHandler(c.this.assets, c.this.textureManager, c.this.textureOptions, firstGid);
					this.tileSet.startElement(pUri, pLocalName, pName, pAttributes);
				} else
					try {
						this.map.getTileSets().add(new TmxLoader(c.this.assets, c.this.textureManager, c.this.textureOptions).loadTileSet(firstGid, this.directory + source));
					} catch (final TmxLoadException e) {
						throw new TmxSaxException("Could not load tile set: " + source, e);
					}
			} else if (pName.equals("layer")) {
				this.layer = new a_2(this.map.getWidth(), this.map.getHeight());
				this.tileIndex = 0;
				this.map.getLayers().add(this.layer);
			} else if (pName.equals("data")) {
				this.encoding = pAttributes.getValue("encoding");
				this.compression = pAttributes.getValue("compression");
				this.data = new StringBuilder();
			} else if (pName.equals("tile") && this.layer != null) {
				putTile(gid(pAttributes));
			} else if (pName.equals("objectgroup")) {
				final String name = pAttributes.getValue("name");
				this.group = new f(name == null ? "" : name);
				this.map.getObjectGroups().add(this.group);
			} else if (pName.equals("object") && this.group != null) {
				this.object = new TmxObject((int) gid(pAttributes) & GID_MASK,
					number(pAttributes, "x"), number(pAttributes, "y"), number(pAttributes, "width"), number(pAttributes, "height"));
				this.group.b().add(this.object);
			} else if (pName.equals("property") && this.object != null) {
				this.object.getProperties().add(new TmxProperty(pAttributes.getValue("name"), pAttributes.getValue("value")));
			}
		}

		@Override
		public void characters(final char[] pCharacters, final int pStart, final int pLength) {
			if (this.data != null)
				this.data.append(pCharacters, pStart, pLength);
		}

		@Override
		public void endElement(final String pUri, final String pLocalName, final String pName) throws SAXException {
			if (this.tileSet != null) {
				this.tileSet.endElement(pUri, pLocalName, pName);
				if (pName.equals("tileset")) {
					this.map.getTileSets().add(this.tileSet.getTmxTileSet());
					this.tileSet = null;
				}
			} else if (pName.equals("data")) {
				final String text = this.data.toString().trim();
				this.data = null;
				// Any compression attribute fails the parse in this stub, while AndEngine's TMX
				// loader inflates gzip and zlib layer data.
				if (this.compression != null)
					throw new SAXException("Unsupported layer compression: " + this.compression);
				if ("csv".equals(this.encoding)) {
					for (final String gid : text.split(","))
						putTile(Long.parseLong(gid.trim()));
				} else if ("base64".equals(this.encoding)) {
					final byte[] bytes = Base64.decode(text, Base64.DEFAULT);
					for (int i = 0; i + 3 < bytes.length; i += 4)
						putTile((bytes[i] & 0xFFL) | (bytes[i + 1] & 0xFFL) << 8 | (bytes[i + 2] & 0xFFL) << 16 | (bytes[i + 3] & 0xFFL) << 24);
				}
			} else if (pName.equals("layer")) {
				this.layer = null;
			} else if (pName.equals("object")) {
				this.object = null;
			} else if (pName.equals("objectgroup")) {
				this.group = null;
			}
		}
	}
}
