package unnamed;

import android.view.View;

import com.obmevik.emailavn.ui.detail.DetailContactActivity;

/** Hands taps on the contact card's address and search button, one at a time, to the card. */
public final class ClickDispatcher1 extends DebouncedClickListener {
    public final DetailContactActivity target;
    public final int kind;

    public ClickDispatcher1(DetailContactActivity target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onDebouncedClick(View view) {
        target.onViewClicked(view);
    }
}
