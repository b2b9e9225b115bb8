package unnamed;

import android.view.View;

import com.obmevik.emailavn.ui.customview.MainNavigationView;

/** Hands taps on the drawer's remove-ads row, one at a time, to their handler. */
public final class RemoveAdsClickListener extends DebouncedClickListener {
    public final Object target;
    public final int kind;

    public RemoveAdsClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onDebouncedClick(View view) {
        // Kind 2: MainNavigationView.
        ((MainNavigationView) target).onViewClicked(view);
    }
}
