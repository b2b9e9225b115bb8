package unnamed;

import android.view.View;

import com.obmevik.emailavn.ui.detail.DetailMailItemFragment;
import androidx.lifecycle.Observer;

/** The detail screen's loading state on a page: 1 shows the page's progress, 0 hides it; -1 is no state yet. */
public final class LoadingObserver implements Observer<Object> {
    public final DetailMailItemFragment fragment;
    public final int kind;

    public LoadingObserver(DetailMailItemFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        int state = value == null ? -1 : (Integer) value;
        if (state >= 0 && fragment.progressLoading != null) {
            fragment.progressLoading.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        }
    }
}
