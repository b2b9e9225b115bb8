/*
 * Binds SearchView's text field, close button and three panels by id, and routes back and close
 * clicks to target.onViewClicked through debouncing listeners. The back button has no field on the
 * target; only this binding keeps it, so that unbind can detach its listener. unbind clears the
 * target's fields and both listeners once; a second call throws IllegalStateException.
 */
package com.obmevik.emailavn.ui.main.customview.search;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.emailonline.officemail.amoemail.R;

import unnamed.ViewFinder;

public class SearchView_ViewBinding implements Unbinder {
    public SearchView target;
    public View viewClose;
    public View viewBack;

    public SearchView_ViewBinding(final SearchView target, View source) {
        this.target = target;
        target.mEdtSearch = (AppCompatAutoCompleteTextView) ViewFinder.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", AppCompatAutoCompleteTextView.class);
        View view = ViewFinder.findRequiredView(source, "field 'btnClose' and method 'onViewClicked'", R.id.btn_close);
        target.btnClose = (ImageButton) ViewFinder.castView(view, R.id.btn_close, "field 'btnClose'", ImageButton.class);
        this.viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The panels are only found and cast here, without click listeners, since each handles its
        // own clicks.
        target.firstConditionSearchView = (FirstConditionSearchView) ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'firstConditionSearchView'", R.id.first_condition_search_view), R.id.first_condition_search_view, "field 'firstConditionSearchView'", FirstConditionSearchView.class);
        target.secondConditionSearchView = (SecondConditionSearchView) ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'secondConditionSearchView'", R.id.second_condition_search_view), R.id.second_condition_search_view, "field 'secondConditionSearchView'", SecondConditionSearchView.class);
        target.recentSearchView = (RecentSearchView) ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'recentSearchView'", R.id.recent_search_view), R.id.recent_search_view, "field 'recentSearchView'", RecentSearchView.class);
        // btn_back is looked up only to attach the click handler.
        View view2 = ViewFinder.findRequiredView(source, "method 'onViewClicked'", R.id.btn_back);
        this.viewBack = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public final void unbind() {
        SearchView target = this.target;
        if (target != null) {
            this.target = null;
            target.mEdtSearch = null;
            target.btnClose = null;
            target.firstConditionSearchView = null;
            target.secondConditionSearchView = null;
            target.recentSearchView = null;
            // Click listeners are removed before the view references are dropped, so no later
            // click reaches the released target.
            this.viewClose.setOnClickListener(null);
            this.viewClose = null;
            this.viewBack.setOnClickListener(null);
            this.viewBack = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
