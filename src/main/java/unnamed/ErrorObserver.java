package unnamed;

import android.view.View;

import com.obmevik.emailavn.ui.detail.DetailMailItemFragment;
import androidx.lifecycle.Observer;

/** The detail screen's error on a page: a message shows the retry view with it, null hides it. */
public final class ErrorObserver implements Observer<Object> {
    public final DetailMailItemFragment fragment;
    public final int kind;

    public ErrorObserver(DetailMailItemFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (fragment.retryView == null) {
            return;
        }
        if (value == null) {
            fragment.retryView.setVisibility(View.GONE);
        } else {
            fragment.msg.setText(String.valueOf(value));
            fragment.retryView.setVisibility(View.VISIBLE);
        }
    }
}
