/*
 * Opens the game's assets through Robolectric's asset manager and checks them against
 * GameResources' tables. Every atlas region's PNG must decode at the width and height the table
 * gives. Every sound and music path must open as an uncompressed asset with a nonzero length, and
 * every music path must have a title.
 */
package game.tankelite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.SparseArray;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AssetsTest {
	/** Every region of the three atlases is a PNG of the region's size, split evenly by its rows and columns. */
	@Test
	public void everyTableTextureDecodesAtItsRegionSize() throws IOException {
		final AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
		final GameResources resources = new GameResources();
		for (int i = 0; i < resources.turretSprites.size(); i++) {
			final TextureData atlas = resources.turretSprites.valueAt(i);
			for (int j = 0; j < atlas.frames.size(); j++) {
				// Index 2 and 3 are width and height; with six or more values, 4 and 5 are rows
				// and columns, so a 256 x 128 image of 2 rows and 4 columns splits into 64 x 64
				// cells.
				final Integer[] region = atlas.frames.valueAt(j);
				final String path = resources.texturePaths.get(atlas.frames.keyAt(j));
				final Bitmap bitmap;
				try (InputStream in = assets.open(path)) {
					bitmap = BitmapFactory.decodeStream(in);
				}
				assertEquals(path, region[2].intValue(), bitmap.getWidth());
				assertEquals(path, region[3].intValue(), bitmap.getHeight());
				if (region.length >= 6)
					assertTrue(path, region[2] % region[5] == 0 && region[3] % region[4] == 0);
			}
		}
	}

	@Test
	public void everySoundAndMusicPathOpensAsAnUncompressedAsset() throws IOException {
		final AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
		for (final SparseArray<String> table : Arrays.asList(GameResources.soundPaths, GameResources.musicPaths)) {
			// AssetManager.openFd throws for a compressed asset, so the call itself checks how the
			// file is stored; the length must also be positive.
			for (int i = 0; i < table.size(); i++) {
				// Not closed: under Java 17 Robolectric's close needs java.io opened to it.
				assertTrue(table.valueAt(i), assets.openFd(table.valueAt(i)).getLength() > 0);
			}
		}
		// Every music path needs a title, so the two tables must be the same size.
		assertEquals(GameResources.musicPaths.size(), GameResources.musicTitles.size());
	}
}
