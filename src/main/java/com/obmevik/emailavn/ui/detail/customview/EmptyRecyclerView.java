/*
 * Shows an optional empty view in place of the list whenever the adapter has no items. setAdapter
 * moves one observer from the old adapter to the new one. The observer's change, insert and remove
 * callbacks, and setEmptyView too, all recompute visibility through updateEmptyState.
 */
package com.obmevik.emailavn.ui.detail.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that support empty view.
 */
public class EmptyRecyclerView extends RecyclerView {

    @Nullable
    private View emptyView;

    /** The constructor layouts inflate with. */
    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Only full changes, inserts and removes are handled, since these are the callbacks here that
     * can change the item count.
     */
    private final AdapterDataObserver adapterObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            updateEmptyState();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            updateEmptyState();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            updateEmptyState();
        }
    };

    /**
     * Update visibility of emptyView.
     */
    private void updateEmptyState() {
        // With no empty view or no adapter, nothing is toggled and the list keeps its current
        // visibility. For example, a count of 0 shows the empty view and hides the list, and a
        // count of 3 does the reverse.
        if (emptyView != null && getAdapter() != null) {
            emptyView.setVisibility(getAdapter().getItemCount() > 0 ? GONE : VISIBLE);
            setVisibility(getAdapter().getItemCount() > 0 ? VISIBLE : GONE);
        }
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // Unregistering from the replaced adapter stops its later changes from driving this view's
        // empty state.
        final Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(adapterObserver);
        }
        if (adapter != null) {
            adapter.registerAdapterDataObserver(adapterObserver);
        }

        super.setAdapter(adapter);
        updateEmptyState();
    }

    /**
     * Set view to display if the adapter is empty.
     */
    public void setEmptyView(@Nullable View emptyView) {
        // The previous empty view is hidden so that it is not left visible beside the new one.
        if (this.emptyView != null) {
            this.emptyView.setVisibility(GONE);
        }
        this.emptyView = emptyView;
        updateEmptyState();
    }
}
