package com.obmevik.emailavn.ui.main.customview.search;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.obmevik.emailavn.ui.customview.CustomRecyclerView;
import com.obmevik.emailavn.utils.EmailUtils;
import com.emailonline.officemail.amoemail.R;

import java.util.ArrayList;

import unnamed.AsyncSource;
import com.obmevik.emailavn.ui.customview.BaseCustomView;
import unnamed.CallableSource;
import unnamed.CallbackObserver;
import unnamed.DatabaseHolder;
import unnamed.DatabaseTask;
import unnamed.DefaultCallbacks;
import unnamed.DisposableUtils;
import unnamed.ErrorConsumer;
import unnamed.ErrorHelper;
import unnamed.IoScheduler;
import unnamed.LoadState;
import unnamed.RecentSearchActionListener;
import unnamed.Scheduler;
import unnamed.SchedulerObserver;
import unnamed.Schedulers;
import unnamed.SearchResultConsumer;

/**
 * List of stored recent searches. Nothing is loaded until getData is called.
 */
public class RecentSearchView extends BaseCustomView {
    @BindView
    CustomRecyclerView rcvRecentSearch;
    public RecentSearchAdapter adapter;
    public CallbackObserver searchDisposable;

    public RecentSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void initViews() {
        this.adapter = new RecentSearchAdapter();
        // The item list is assigned before setAdapter, so the adapter is never attached without
        // items.
        this.adapter.items = new ArrayList();
        this.rcvRecentSearch.setLayoutManager(new LinearLayoutManager(getContext()));
        this.rcvRecentSearch.setAdapter(this.adapter);
        // Starts in the loading state. The empty text is prepared now for when the list turns out
        // empty.
        this.rcvRecentSearch.setState(LoadState.LOADING);
        this.rcvRecentSearch.setEmptyText(EmailUtils.getString((int) R.string.str_no_recent_search));
    }

    public void getData() {
        // Loads the recent searches and keeps the subscription so it can be disposed on detach
        DatabaseHolder database = DatabaseHolder.getInstance();
        DatabaseTask loadTask = new DatabaseTask(database, 7);
        // The query runs on the io scheduler, and results are handed to the main thread so the
        // consumer can touch views.
        AsyncSource source = new CallableSource(loadTask, 1).subscribeOn(IoScheduler.io);
        Scheduler mainThread = Schedulers.mainThread();
        SearchResultConsumer onResult = new SearchResultConsumer(this, 5);
        ErrorConsumer onError = DefaultCallbacks.onErrorMissing;
        CallbackObserver observer = new CallbackObserver(onResult, onError);
        // A NullPointerException passes through unchanged. Fatal errors are rethrown by
        // throwIfFatal, and any other throwable is wrapped in a NullPointerException that keeps it
        // as the cause.
        try {
            source.subscribe(new SchedulerObserver(observer, mainThread));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            ErrorHelper.throwIfFatal(e);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(e);
            throw npe;
        }
        // The observer is stored only after subscribe returns, so onDetachedFromWindow can dispose
        // it.
        this.searchDisposable = observer;
    }

    public void setListener(RecentSearchActionListener listener) {
        // Needs initViews to have run, since the adapter is created there.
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
            // Ends the pending load so a late result does not update a detached view.
            DisposableUtils.dispose(this.searchDisposable);
        }
    }
}
