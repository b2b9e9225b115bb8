package unnamed;

/**
 * Receives state changes from a {@link StateOwner}.
 */
public interface StateChangeListener extends StateObserver {

	/**
	 * Receives the owner whose state changed, along with the event describing it.
	 */
	void onStateChanged(StateOwner subject, StateEvent state);
}
