package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obmevik.emailavn.ui.main.MailFragment;

/**
 * Posted after the mail list changes: runs the fragment's scroll listener once over the new list,
 * so a list too short to scroll still loads its next page.
 */
public final class ListScrollTask implements Runnable {
    public final int kind;
    public final MailFragment fragment;
    public final RecyclerView recyclerView;

    public ListScrollTask(int kind, MailFragment fragment, View recyclerView) {
        this.kind = kind;
        this.fragment = fragment;
        this.recyclerView = (RecyclerView) recyclerView;
    }

    @Override
    public void run() {
        MailScrollListener listener = fragment.scrollListener;
        if (listener != null) {
            listener.onScrolled(recyclerView, 0, 0);
        }
    }
}
