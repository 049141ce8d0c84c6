package dalsatix.tankelite.turret;

public interface ActionListener {
	/**
	 * p1 is 0 for the left button and 1 for the right, as given in ActionPanel.populate.
	 */
	void onActionSelected(final ActionPanel p0, final int p1);
}
