/*
 * When its action fires, detaches this detail page's observers from the attachment view model's
 * source, then 300 ms later posts a scroll task to the page's scroll view.
 */
package com.obmevik.emailavn.ui.detail;

import androidx.lifecycle.LiveData;

import unnamed.ItemConsumer;
import unnamed.LiveSource;
import unnamed.ScrollViewTask;

public final class ObserverRemovalTask extends ItemConsumer {
    public final DetailMailItemFragment fragment;

    public ObserverRemovalTask(DetailMailItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActionPerformed() {
        LiveData liveSource = fragment.attachmentViewModel.source;
        // LiveData.removeObservers must run on the main thread; this check enforces that before
        // the call.
        LiveSource.checkMainThread("removeObservers");
        // Remove every observer that is bound to this page's views; other owners keep theirs.
        liveSource.removeObservers(fragment.getViewLifecycleOwner());
        fragment.scrollView.postDelayed(new ScrollViewTask(this, 0), 300L);
    }
}
