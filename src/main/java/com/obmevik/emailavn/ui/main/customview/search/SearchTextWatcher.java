/*
 * Keeps the search field's clear button and query stream in step with its text: each change hides
 * or shows the button and emits the field's whole current text to the SearchView's subject. Only
 * onTextChanged does any work.
 */
package com.obmevik.emailavn.ui.main.customview.search;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

public final class SearchTextWatcher implements TextWatcher {
    public final SearchView searchView;

    public SearchTextWatcher(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        boolean isEmpty = TextUtils.isEmpty(charSequence);
        SearchView searchView = this.searchView;
        // The close button is shown whenever the text is not empty.
        if (isEmpty) {
            searchView.btnClose.setVisibility(View.GONE);
        } else {
            searchView.btnClose.setVisibility(View.VISIBLE);
        }
        // Emitted on every change, including when the field becomes empty, so subscribers see each
        // keystroke.
        searchView.searchSubject.onNext(searchView.mEdtSearch.getText().toString());
    }
}
