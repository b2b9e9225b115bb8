package unnamed;

import com.obmevik.emailavn.utils.EmailMapper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmevik.emailavn.common.EndlessRecyclerViewScrollListener;
import com.obmevik.emailavn.common.FilterType;
import com.obmevik.emailavn.ui.main.MailFragment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Loads the folder's next page of older mails from the server when the list is scrolled near its
 * end; the page is stored, and the list grows when the database does.
 */
public final class MailScrollListener extends EndlessRecyclerViewScrollListener {
    /** How many mails a page from the server holds. */
    public static final int PAGE_SIZE = 25;

    public final MailFragment fragment;

    public MailScrollListener(MailFragment fragment, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
        MailFragment f = fragment;
        MailAdapter adapter = f.adapter;
        // Paging is for the whole folder; a filtered list holds the matches of one sync.
        if (f.isLoading || f.isSyncing || f.hasMails() || adapter == null || adapter.emailList.isEmpty()
                || f.fragmentViewModel.filterType != FilterType.ALL) {
            return;
        }
        f.isLoading = true;
        f.lastLoadTime = System.currentTimeMillis();
        f.lastListSize = adapter.emailList.size();
        List<ListItem> rows = new ArrayList<>(adapter.items);
        rows.add(LoadingItem.INSTANCE);
        adapter.items = rows;
        adapter.notifyItemInserted(rows.size() - 1);
        // The engine counts from the newest mail: this asks for the mails after the ones shown.
        int start = f.lastListSize;
        Disposable load = ImapSession.getInstance()
                .loadEmailPage(f.getAccountEmail(), start, start + PAGE_SIZE, MailUtils.getCurrentAccount())
                // The page is stored (off the main thread); the list shows what the database holds.
                .doOnNext(fetched -> DatabaseHolder.getInstance().saveEmails(EmailMapper.toEmailList(fetched)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                }, error -> done(), this::done);
        f.compositeDisposable.add(load);
    }

    private void done() {
        fragment.isLoading = false;
        fragment.resetListState();
    }
}
