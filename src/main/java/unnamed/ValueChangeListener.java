package unnamed;

/**
 * Listener for Boolean value changes.
 */
public interface ValueChangeListener {
    void onValueChanged(boolean value);
}
