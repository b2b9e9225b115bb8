/*
 * Debounced click listener that forwards each click to the handler of one of seven screens or list
 * holders, chosen by the index fixed at construction. target is untyped, so the index must match
 * its actual class or the cast throws ClassCastException.
 */
package unnamed;

import android.view.View;

import com.obmevik.emailavn.ui.compose.AttachFilesAdapter$MyViewHolder;
import com.obmevik.emailavn.ui.detail.DetailMailItemFragment;
import com.obmevik.emailavn.ui.main.customview.manageaccount.ListAccountAdapter$ListAccountViewHolder;
import com.obmevik.emailavn.ui.main.customview.search.SearchView;
import com.obmevik.emailavn.ui.main.dialog.ConfirmLogOutDialogFragment;
import com.obmevik.emailavn.ui.setting.notificationsetting.NotificationActivity;

public final class ViewClickDispatcher extends DebouncedClickListener {
    public final int type;
    public final Object target;

    public ViewClickDispatcher(Object obj, int index) {
        this.type = index;
        this.target = obj;
    }

    @Override // unnamed.DebouncedClickListener
    public final void onDebouncedClick(View view) {
        // Cases 0 to 5 each name one target type, and 6 or any other value lands on SearchView.
        // Some targets handle clicks in onClick and others in onViewClicked, and each receives the
        // clicked view.
        switch (this.type) {
            case 0:
                ((AttachFilesAdapter$MyViewHolder) this.target).onClick(view);
                return;
            case 1:
                ((ConfirmLogOutDialogFragment) this.target).onViewClicked(view);
                return;
            case 2:
                ((DetailMailItemFragment) this.target).onViewClicked(view);
                return;
            case 3:
                ((ListAccountAdapter$ListAccountViewHolder) this.target).onViewClicked(view);
                return;
            case 4:
                ((MailAdapter.MailViewHolder) this.target).onClick(view);
                return;
            case 5:
                ((NotificationActivity) this.target).onClick(view);
                return;
            default:
                ((SearchView) this.target).onViewClicked(view);
                return;
        }
    }
}
