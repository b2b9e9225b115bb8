package unnamed;

/**
 * Single-method callback taking a view with its insets and returning the insets it leaves
 * (androidx OnApplyWindowInsetsListener under its renamed name).
 */
public interface WindowInsetsListener extends androidx.core.view.OnApplyWindowInsetsListener {
}
