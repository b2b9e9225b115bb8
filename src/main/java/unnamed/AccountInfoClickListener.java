package unnamed;

import android.view.View;

import com.obmevik.emailavn.ui.customview.MainNavigationView;

/** Hands taps on the drawer's account header, one at a time, to their handler. */
public final class AccountInfoClickListener extends DebouncedClickListener {
    public final Object target;
    public final int kind;

    public AccountInfoClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onDebouncedClick(View view) {
        // Kind 5: MainNavigationView.
        ((MainNavigationView) target).onViewClicked(view);
    }
}
