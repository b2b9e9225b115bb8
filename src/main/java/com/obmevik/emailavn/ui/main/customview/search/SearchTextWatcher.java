package com.obmevik.emailavn.ui.main.customview.search;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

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
        // TextUtils.isEmpty treats null and "" alike.
        boolean isEmpty = TextUtils.isEmpty(charSequence);
        SearchView searchView = this.searchView;
        // 8 is View.GONE and 0 is View.VISIBLE. The close button is shown whenever the text
        // is not empty.
        if (isEmpty) {
            searchView.btnClose.setVisibility(8);
        } else {
            searchView.btnClose.setVisibility(0);
        }
        // Every change, including clearing to empty, is pushed to searchSubject, read from the
        // edit field.
        searchView.searchSubject.onNext(searchView.mEdtSearch.getText().toString());
    }
}
