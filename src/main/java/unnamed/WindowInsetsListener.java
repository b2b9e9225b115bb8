package unnamed;

import android.view.View;

/**
 * Single-method callback taking a view with its insets and returning an InsetsSnapshot.
 */
public interface WindowInsetsListener {
    InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets);
}
