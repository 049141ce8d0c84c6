// Stand-in for the game engine's sound factory: a sound for an asset that exists.
package org.andengine.a.b;

import android.content.Context;
import java.io.IOException;

public final class b {
	public static a_2 a(final c pSoundManager, final Context pContext, final String pAssetPath) throws IOException {
		// This only checks that the asset opens, whereas the engine's factory loads the asset into
		// the manager's SoundPool.
		pContext.getAssets().open(pAssetPath).close();
		return new a_2(pSoundManager);
	}
}
