package unnamed;

import android.view.View;

import com.obmevik.emailavn.ui.customview.MainNavigationView;

/** Hands taps on the drawer's settings button, one at a time, to their handler. */
public final class SettingClickListener extends DebouncedClickListener {
    public final Object target;
    public final int kind;

    public SettingClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onDebouncedClick(View view) {
        // Kind 3: MainNavigationView.
        ((MainNavigationView) target).onViewClicked(view);
    }
}
