package com.obmevik.emailavn.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.emailonline.officemail.amoemail.R;

import unnamed.RecyclerViewState;

/**
 * A list with a loading view and an empty view: while LOADING only the loading view shows; once
 * loaded, the empty view shows when the adapter holds no item, and the list otherwise.
 */
public class CustomRecyclerView extends BaseCustomView {
    public RecyclerView recyclerView;
    public ViewGroup flLoadingView;
    public TextView tvEmptyText;
    public View llEmptyViewContainer;
    public ViewGroup flAdsContainer;
    public RecyclerViewState state = RecyclerViewState.LOADED;
    private final CustomRecyclerViewObserver adapterObserver = new CustomRecyclerViewObserver(this);

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.layout_custom_recycler_view;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        RecyclerView.Adapter old = recyclerView.getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(adapterObserver);
        }
        recyclerView.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(adapterObserver);
        }
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return recyclerView.getLayoutManager();
    }

    public void addOnScrollListener(RecyclerView.OnScrollListener listener) {
        recyclerView.addOnScrollListener(listener);
    }

    public void setEmptyText(String text) {
        tvEmptyText.setText(text);
    }

    public void setState(RecyclerViewState state) {
        this.state = state;
        updateState();
    }

    /** Leaves the loading state and shows the list or, for an empty adapter, the empty view. */
    public void finishLoading() {
        setState(RecyclerViewState.LOADED);
    }

    public void updateState() {
        if (recyclerView == null) {
            return;
        }
        boolean loading = state == RecyclerViewState.LOADING;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        boolean empty = adapter == null || adapter.getItemCount() == 0;
        flLoadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        llEmptyViewContainer.setVisibility(!loading && empty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(!loading && !empty ? View.VISIBLE : View.INVISIBLE);
    }
}
