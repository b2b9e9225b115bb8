/*
 * Lists recent searches in a recycler view that starts in a loading state. getData runs a database
 * task on the io scheduler with RxJava. showRecentSearches then replaces the adapter's items on
 * the main thread and ends the loading state. The pending subscription is disposed when the view
 * leaves the window, so a late result is not delivered to a detached view. The listener given to
 * setListener is stored on the adapter.
 */
package com.obmevik.emailavn.ui.main.customview.search;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.obmevik.emailavn.ui.customview.CustomRecyclerView;
import com.obmevik.emailavn.utils.EmailUtils;
import com.emailonline.officemail.amoemail.R;

import java.util.ArrayList;

import com.obmevik.emailavn.data.entity.RecentSearch;
import com.obmevik.emailavn.ui.customview.BaseCustomView;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import unnamed.DatabaseHolder;
import unnamed.DatabaseTask;
import unnamed.RecentSearchListener;
import unnamed.RecyclerViewState;

public class RecentSearchView extends BaseCustomView {
    @BindView(R.id.rcv_recent_search)
    CustomRecyclerView rcvRecentSearch;
    public RecentSearchAdapter adapter;
    /**
     * Holds the subscription of the latest getData call for disposal on detach.
     */
    public Disposable searchDisposable;

    public RecentSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void initViews() {
        this.adapter = new RecentSearchAdapter();
        // An empty list is set before the adapter is attached, so it has something to count before
        // the first load arrives.
        this.adapter.items = new ArrayList();
        this.rcvRecentSearch.setLayoutManager(new LinearLayoutManager(getContext()));
        this.rcvRecentSearch.setAdapter(this.adapter);
        // The list stays in the loading state until showRecentSearches calls finishLoading.
        this.rcvRecentSearch.setState(RecyclerViewState.LOADING);
        this.rcvRecentSearch.setEmptyText(EmailUtils.getString2(R.string.str_no_recent_search));
    }

    public void getData() {
        // Loads the recent searches and keeps the subscription so it can be disposed on detach
        DatabaseHolder database = DatabaseHolder.getInstance();
        DatabaseTask loadTask = new DatabaseTask(database, 7);
        // fromCallable runs the task on io when subscribed, and the result is moved to the main
        // thread because the adapter and views must be touched there.
        Single source = Single.fromCallable(loadTask).subscribeOn(Schedulers.io());
        Disposable observer = source.observeOn(AndroidSchedulers.mainThread()).subscribe(this::showRecentSearches);
        this.searchDisposable = observer;
    }

    /** The loaded searches replace the list; none shows the empty text. */
    public void showRecentSearches(Object recentSearches) {
        // The cast relies on the task returning a List of RecentSearch.
        adapter.items = (List<RecentSearch>) recentSearches;
        adapter.notifyDataSetChanged();
        rcvRecentSearch.finishLoading();
    }

    public void setListener(RecentSearchListener listener) {
        this.adapter.listener = listener;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.recent_search_view;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.searchDisposable != null) {
            this.searchDisposable.dispose();
        }
    }
}
