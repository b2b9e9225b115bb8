package unnamed;

import android.view.View;

import com.obmevik.emailavn.ui.main.SearchFragment;
import com.obmevik.emailavn.ui.main.customview.MainToolbar;
import com.obmevik.emailavn.ui.main.customview.search.SecondConditionSearchView;

/**
 * Hands taps, one at a time, to their handler: kind 2 the main toolbar's calendar button, 5 the
 * search screen's dimmed area, 6 the search's condition chips and folder field.
 */
public final class ViewClickListener extends DebouncedClickListener {
    public final Object target;
    public final int kind;

    public ViewClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onDebouncedClick(View view) {
        switch (kind) {
            case 5:
                ((SearchFragment) target).onViewClicked();
                return;
            case 6:
                ((SecondConditionSearchView) target).onViewClicked(view);
                return;
            default:
                ((MainToolbar) target).onViewClicked(view);
        }
    }
}
