package unnamed;

import android.view.View;

import com.obmevik.emailavn.ui.customview.MainNavigationView;

/** Hands taps on the drawer's log-out button, one at a time, to their handler. */
public final class LogoutClickListener extends DebouncedClickListener {
    public final Object target;
    public final int kind;

    public LogoutClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onDebouncedClick(View view) {
        // Kind 5: MainNavigationView.
        ((MainNavigationView) target).onViewClicked(view);
    }
}
