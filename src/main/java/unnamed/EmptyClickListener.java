package unnamed;

import android.view.View;

/**
 * Takes a click and does nothing with it, so taps on a screen's empty areas stop there.
 */
public final class EmptyClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
}
