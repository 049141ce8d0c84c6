package app.tmx.loader;

import android.content.res.AssetManager;

import app.tmx.exception.TmxLoadException;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Loads a TMX tile set from the assets folder and parses it.
 *
 */
public final class TmxLoader {

	private final org.andengine.opengl.c.e textureManager;
	private final org.andengine.opengl.c.f textureOptions;
	private final AssetManager assets;

	public TmxLoader(AssetManager assets, final org.andengine.opengl.c.e textureManager, final org.andengine.opengl.c.f textureOptions){
		this.assets = assets;
		this.textureManager = textureManager;
		this.textureOptions = textureOptions;
	}

	/**
	 * Parses the stream into a tile set whose tiles are numbered from mFirstGlobalTileID. Returns
	 * null when no SAX parser can be configured; SAX and read errors become TmxLoadException.
	 */
	private TmxTileSet parseTileSet(final int mFirstGlobalTileID, final InputStream pInputStream) throws TmxLoadException {
		TmxTileSet tmxTileSet = null;
		try {
			final SAXParserFactory spf = SAXParserFactory.newInstance();
			final SAXParser sp = spf.newSAXParser();
			final XMLReader xr = sp.getXMLReader();

			final TmxTilesetHandler tmxTilesHandler = new TmxTilesetHandler(this.assets, this.textureManager, this.textureOptions, mFirstGlobalTileID);
			xr.setContentHandler(tmxTilesHandler);
			xr.parse(new InputSource(new BufferedInputStream(pInputStream)));

			tmxTileSet = tmxTilesHandler.getTmxTileSet();
		} catch (ParserConfigurationException e) {
			// The tile set stays null.
		} catch (SAXException e) {
			throw new TmxLoadException(e);
		} catch (IOException e) {
			throw new TmxLoadException(e);
		}
		return tmxTileSet;
	}

	/**
	 * Opens the asset by path and parses it. A missing or unreadable asset becomes
	 * TmxLoadException with the path in its message. The asset is closed once it is parsed.
	 */
	public final TmxTileSet loadTileSet(final int pFirstGlobalTileID, final String mAssetPath) throws TmxLoadException {
		try (InputStream in = this.assets.open(mAssetPath)) {
			return this.parseTileSet(pFirstGlobalTileID, in);
		} catch (final IOException e) {
			throw new TmxLoadException("Could not load TMXTileSet from asset: " + mAssetPath, e);
		}
	}
}
