package unnamed;

import android.view.View;

import com.obmevik.emailavn.ui.main.MainActivity;

/** Hands taps on the main screen's notification warning close button, one at a time, to their handler. */
public final class CloseWarningClickListener extends DebouncedClickListener {
    public final Object target;
    public final int kind;

    public CloseWarningClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onDebouncedClick(View view) {
        // Kind 2: MainActivity.
        ((MainActivity) target).onClickView(view);
    }
}
