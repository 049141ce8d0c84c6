package game.tankelite;

import org.andengine.c.c_2;

final class RemoveLoadedAsset implements Runnable {

	/**
	 * Parent handler
	 */
	private AssetLoadListener parent;
	
	/**
	 * The related asset
	 */
	private final c_2 asset;
	
	/**
	 * Ctor
	 * 
	 * @param parent The related handler
	 * @param asset The related asset
	 */
	RemoveLoadedAsset(AssetLoadListener parent, 
	c_2 asset) {
		this.parent = parent;
		this.asset = asset;
	}

	@Override
	public final void run() {
		this.parent.scene.detachCamera();
		this.parent.scene.fragments.remove(asset);
		// onComplete fires only when this removal leaves fragments empty. Removing an asset that
		// is not in the list still runs this check.
		if(this.parent.scene.fragments.isEmpty() && 
		this.parent.scene.turretType != null) {
			this.parent.scene.turretType.onComplete();
		}
	}
}
