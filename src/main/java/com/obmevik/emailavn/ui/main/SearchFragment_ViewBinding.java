/*
 * ButterKnife binding for SearchFragment. The parent binding runs first, then the search view and
 * dim overlay are bound, and the overlay's clicks go to the fragment through ViewClickListener.
 */
package com.obmevik.emailavn.ui.main;

import android.view.View;

import com.obmevik.emailavn.ui.main.customview.search.SearchView;
import com.emailonline.officemail.amoemail.R;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class SearchFragment_ViewBinding extends MailFragment_ViewBinding {
    /**
     * Kept apart from the parent binding's reference; null marks this binding as cleared.
     */
    public SearchFragment target2;
    public View dimViewRef;

    public SearchFragment_ViewBinding(SearchFragment target, View source) {
        super(target, source);
        this.target2 = target;
        target.searchView = (SearchView)ViewFinder.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
        View dimView = ViewFinder.findRequiredView(source, "field 'dimView' and method 'onViewClicked'", R.id.dim_view);
        target.dimView = dimView;
        this.dimViewRef = dimView;
        dimView.setOnClickListener(new ViewClickListener(target, 5));
    }

    @Override
    public final void unbind() {
        SearchFragment target = this.target2;
        // A second unbind finds null and throws before any field is touched.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target2 = null;
            target.searchView = null;
            target.dimView = null;
            this.dimViewRef.setOnClickListener(null);
            this.dimViewRef = null;
            // The parent's fields are released last, after this class's own.
            super.unbind();
        }
    }
}
