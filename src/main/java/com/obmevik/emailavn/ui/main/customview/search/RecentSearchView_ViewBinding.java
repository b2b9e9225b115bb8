/*
 * Binds RecentSearchView's recycler view field by id when constructed and clears it on unbind. A
 * second unbind throws IllegalStateException because target is already null.
 */
package com.obmevik.emailavn.ui.main.customview.search;

import android.view.View;

import butterknife.Unbinder;

import com.obmevik.emailavn.ui.customview.CustomRecyclerView;
import com.emailonline.officemail.amoemail.R;

import unnamed.ViewFinder;

public class RecentSearchView_ViewBinding implements Unbinder {
    public RecentSearchView target;

    public RecentSearchView_ViewBinding(RecentSearchView target, View source) {
        this.target = target;
        target.rcvRecentSearch = (CustomRecyclerView) ViewFinder.findRequiredViewAsType(source, R.id.rcv_recent_search, "field 'rcvRecentSearch'", CustomRecyclerView.class);
    }

    @Override
    public final void unbind() {
        RecentSearchView target = this.target;
        if (target != null) {
            this.target = null;
            target.rcvRecentSearch = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
