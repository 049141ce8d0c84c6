// Stand-in for the game engine's music factory: a music for an asset that exists.
package org.andengine.a.a;

import android.content.Context;
import java.io.IOException;

public final class b {
	public static a_2 a(final c pMusicManager, final Context pContext, final String pAssetPath) throws IOException {
		// Only opening the asset is tried in this stub; AndEngine's MusicFactory also builds and
		// prepares a MediaPlayer on it.
		pContext.getAssets().open(pAssetPath).close();
		final a_2 music = new a_2(pAssetPath);
		pMusicManager.musics.add(music);
		return music;
	}
}
