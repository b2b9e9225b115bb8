package unnamed;

import android.view.View;

import com.obmevik.emailavn.ui.main.customview.MainToolbar;

/** Hands taps on the main toolbar's back button, one at a time, to their handler. */
public final class BackClickListener extends DebouncedClickListener {
    public final Object target;
    public final int kind;

    public BackClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onDebouncedClick(View view) {
        // Kind 3: MainToolbar.
        ((MainToolbar) target).onViewClicked(view);
    }
}
