// Stand-in for the game engine's atlas region factory (no GL): a region is as large as the PNG asset it
// is made from (1x1 when the asset cannot be read); a tiled one splits it into columns x rows.
package org.andengine.opengl.c.a.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import java.io.IOException;
import java.io.InputStream;

public final class b {
	public static org.andengine.opengl.c.c.d a(final a_2 pAtlas, final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY) {
		// The atlas is ignored: unlike AndEngine's factory, which adds the asset to the atlas as a
		// source, nothing is placed on it.
		final int[] size = size(pContext, pAssetPath);
		return new org.andengine.opengl.c.c.d(pAssetPath, pTextureX, pTextureY, size[0], size[1]);
	}

	public static org.andengine.opengl.c.c.e a(final a_2 pAtlas, final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY, final int pTileColumns, final int pTileRows) {
		final int[] size = size(pContext, pAssetPath);
		return new org.andengine.opengl.c.c.e(pAssetPath, pTextureX, pTextureY, size[0], size[1], pTileColumns, pTileRows);
	}

	private static int[] size(final Context pContext, final String pAssetPath) {
		if (pAssetPath != null) {
			try (InputStream in = pContext.getAssets().open(pAssetPath)) {
				final Bitmap bitmap = BitmapFactory.decodeStream(in);
				if (bitmap != null) {
					return new int[] { bitmap.getWidth(), bitmap.getHeight() };
				}
			} catch (final IOException e) {
				// a missing asset gives the 1x1 region below
			}
		}
		return new int[] { 1, 1 };
	}
}
