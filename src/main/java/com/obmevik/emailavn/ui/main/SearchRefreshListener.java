/*
 * Pull-to-refresh handler for the search screen. It closes any swiped-open row and clears the
 * spinner. When the network is up, it reruns searchFromServer with the current text and the unread
 * and flagged toggles; with no network it shows a toast.
 */
package com.obmevik.emailavn.ui.main;

import android.widget.Toast;

import com.obmevik.emailavn.ui.customview.swipereveallayout.SwipeRevealLayout;
import com.emailonline.officemail.amoemail.R;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;
import unnamed.NetworkUtils;

public final class SearchRefreshListener implements OnRefreshListener {
    public final SearchFragment fragment;

    public SearchRefreshListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        SearchFragment f = this.fragment;
        SwipeRevealLayout swipeRevealLayout = f.adapter.openedSwipeLayout;
        if (swipeRevealLayout != null) {
            swipeRevealLayout.close(true);
        }

        f.mSwipeRefresh.setRefreshing(false);
        if (!NetworkUtils.isNetworkAvailable()) {
            Toast.makeText(f.requireActivity(), R.string.str_no_intenet, Toast.LENGTH_SHORT).show();
        } else {
            // With empty search text, searchFromServer returns at once, so the gesture then only
            // closes the row.
            f.searchFromServer(f.searchView.getSearchString(), f.searchView.isUnreadSelected(), f.searchView.isFlaggedSelected());
        }

    }
}
