package game.tankelite;

/**
 * Called after a shell detaches, from NotifyFinishTask and RemoveLoadedAsset.
 */
public interface CompletionListener {
	
	/**
	 * The method is used to notify 
	 * subscriber of completion
	 */
	void onComplete();
}
