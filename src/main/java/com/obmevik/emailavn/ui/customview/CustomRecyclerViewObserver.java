/*
 * Watches adapter changes: each onChanged call logs and posts an ObserverTask to the bound list
 * view, so that task runs later on the view's message queue.
 */
package com.obmevik.emailavn.ui.customview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.Logger;
import unnamed.ObserverTask;

public final class CustomRecyclerViewObserver extends RecyclerView.AdapterDataObserver {
    public final CustomRecyclerView recyclerView;

    public CustomRecyclerViewObserver(CustomRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onChanged() {
        Logger.log(new Object[]{"CustomRecyclerView onChanged"});
        View listView = recyclerView.recyclerView;
        // The field is null before binding and after unbind, so nothing is posted then.
        if (listView != null) {
            listView.post(new ObserverTask(this, 2));
        }
    }
}
