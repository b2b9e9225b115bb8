/*
 * Routes a debounced click to one of seven UI targets, picked by the kind given at construction.
 * The stored target is cast to the type that kind expects and its click handler is called.
 */
package unnamed;

import android.view.View;

import com.obmevik.emailavn.ui.compose.ComposeMailActivity;
import com.obmevik.emailavn.ui.customview.MainNavigationView;
import com.obmevik.emailavn.ui.detail.DetailMailItemFragment;
import com.obmevik.emailavn.ui.dialog.changelanguage.ChangeLanguageAdapter$ViewHolder;
import com.obmevik.emailavn.ui.main.customview.search.SecondConditionSearchView;
import com.obmevik.emailavn.ui.main.dialog.FilterSelectorDialogFragment;

public final class ViewClickDispatcher2 extends DebouncedClickListener {
    /**
     * 0 is the language view holder, 1 the compose activity, 2 the detail fragment, 3 the filter
     * dialog, 4 the mail view holder and 5 the navigation view; any other value means a
     * SecondConditionSearchView.
     */
    public final int kind;
    public final Object target;

    /**
     * Target and kind must agree, or the cast in onDebouncedClick throws ClassCastException.
     */
    public ViewClickDispatcher2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onDebouncedClick(View view) {
        // Only case 0 drops the clicked view; every other case passes it on.
        switch (this.kind) {
            case 0:
                ((ChangeLanguageAdapter$ViewHolder) this.target).onViewClicked();
                return;
            case 1:
                ((ComposeMailActivity) this.target).onViewClicked(view);
                return;
            case 2:
                ((DetailMailItemFragment) this.target).onViewClicked(view);
                return;
            case 3:
                ((FilterSelectorDialogFragment) this.target).onClick(view);
                return;
            case 4:
                ((MailAdapter.MailViewHolder) this.target).onClick(view);
                return;
            case 5:
                ((MainNavigationView) this.target).onViewClicked(view);
                return;
            default:
                ((SecondConditionSearchView) this.target).onViewClicked(view);
                return;
        }
    }
}
