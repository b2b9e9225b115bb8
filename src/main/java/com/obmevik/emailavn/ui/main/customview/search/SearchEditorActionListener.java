/*
 * Runs a server search when the keyboard's search action fires on the search field. It passes the
 * field's current text and the unread and flagged toggles to the SearchView's listener, which must
 * be a SearchFragment. The event is consumed only for that action; any other action returns false
 * so default handling goes on.
 */
package com.obmevik.emailavn.ui.main.customview.search;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.obmevik.emailavn.ui.main.SearchFragment;

import unnamed.SearchListener;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchView searchView;

    public SearchEditorActionListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        SearchView searchView = this.searchView;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            SearchListener searchListener = searchView.listener;
            String searchText = searchView.mEdtSearch.getText().toString();
            boolean unread = searchView.isUnreadSelected();
            boolean flagged = searchView.isFlaggedSelected();
            ((SearchFragment) searchListener).searchFromServer(searchText, unread, flagged);
            return true;
        }
        int defaultInt = SearchView.DEFAULT_INT;
        searchView.getClass();
        return false;
    }
}
