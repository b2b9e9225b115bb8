package com.obmevik.emailavn.ui.detail;

import java.util.Iterator;
import java.util.Map;

import unnamed.ItemConsumer;
import unnamed.LiveSource;
import unnamed.ObserverBinding;
import unnamed.ObserverIterator;
import unnamed.ScrollViewTask;
import unnamed.SourceObserver;

/**
 * Detaches this fragment from the attachment source, then schedules a scroll task.
 */
public final class ObserverRemovalTask extends ItemConsumer {
    public final DetailMailItemFragment fragment;

    public ObserverRemovalTask(DetailMailItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActionPerformed() {
        LiveSource liveSource = fragment.attachmentViewModel.source;
        // This handler must run on the main thread, because the source checks it before removing
        // observers.
        LiveSource.checkMainThread("removeObservers");
        // Remove every observer that is bound to this fragment
        Iterator it = liveSource.observers.iterator();
        while (true) {
            ObserverIterator observerIterator = (ObserverIterator) it;
            if (!observerIterator.hasNext()) {
                break;
            }
            Map.Entry entry = (Map.Entry) observerIterator.next();
            // Only observers bound to this fragment are removed; other owners keep theirs.
            if (((ObserverBinding) entry.getValue()).isAttachedTo(fragment)) {
                liveSource.removeObserver((SourceObserver) entry.getKey());
            }
        }
        // The scroll task is posted 300 ms later on the fragment's scroll view.
        fragment.scrollView.postDelayed(new ScrollViewTask(this, 0), 300L);
    }
}
