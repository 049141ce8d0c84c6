package dalsatix.tankelite.turret;

public interface ActionListener {
	/**
	 * index is 0 for the left button and 1 for the right, as given in ActionPanel.populate.
	 */
	void onActionSelected(final ActionPanel panel, final int index);
}
