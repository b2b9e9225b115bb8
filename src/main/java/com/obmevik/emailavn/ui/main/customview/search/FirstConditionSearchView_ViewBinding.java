/*
 * Connects a FirstConditionSearchView to its inflated layout. The constructor looks up each of the
 * five chips and the more-conditions button by id, stores them in the target's fields and routes
 * each click to target.onViewClicked through a debouncing listener. The same views are kept here
 * so that unbind can detach their click listeners after clearing the target's fields. unbind works
 * once; a second call finds target null and throws IllegalStateException.
 */
package com.obmevik.emailavn.ui.main.customview.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.emailonline.officemail.amoemail.R;

import unnamed.ViewFinder;

public class FirstConditionSearchView_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is what marks the binding as already released.
     */
    public FirstConditionSearchView target;
    /**
     * This and the five fields after it exist only so that unbind can remove the click listener
     * from the same view it was set on.
     */
    public View viewSearchAll;
    public View viewSearchFrom;
    public View viewSearchTo;
    public View viewSearchSubject;
    public View viewSearchRecent;
    public View viewMoreCondition;

    public FirstConditionSearchView_ViewBinding(final FirstConditionSearchView target, View source) {
        this.target = target;
        // Each view is found once, cast to the type of the target's field, and also kept in a
        // binding field for unbind.
        View view = ViewFinder.findRequiredView(source, "field 'tvSearchAll' and method 'onViewClicked'", R.id.tv_search_all);
        target.tvSearchAll = (TextView) ViewFinder.castView(view, R.id.tv_search_all, "field 'tvSearchAll'", TextView.class);
        this.viewSearchAll = view;
        // ButterKnife's DebouncingOnClickListener ignores a click that follows another before the
        // main thread has run the re-enable step it posts, so a rapid double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view2 = ViewFinder.findRequiredView(source, "field 'tvSearchFrom' and method 'onViewClicked'", R.id.tv_search_from);
        target.tvSearchFrom = (TextView) ViewFinder.castView(view2, R.id.tv_search_from, "field 'tvSearchFrom'", TextView.class);
        this.viewSearchFrom = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view3 = ViewFinder.findRequiredView(source, "field 'tvSearchTo' and method 'onViewClicked'", R.id.tv_search_to);
        target.tvSearchTo = (TextView) ViewFinder.castView(view3, R.id.tv_search_to, "field 'tvSearchTo'", TextView.class);
        this.viewSearchTo = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view4 = ViewFinder.findRequiredView(source, "field 'tvSearchSubject' and method 'onViewClicked'", R.id.tv_search_subject);
        target.tvSearchSubject = (TextView) ViewFinder.castView(view4, R.id.tv_search_subject, "field 'tvSearchSubject'", TextView.class);
        this.viewSearchSubject = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view5 = ViewFinder.findRequiredView(source, "field 'tvSearchRecent' and method 'onViewClicked'", R.id.tv_search_recent);
        target.tvSearchRecent = (TextView) ViewFinder.castView(view5, R.id.tv_search_recent, "field 'tvSearchRecent'", TextView.class);
        this.viewSearchRecent = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The more-conditions button is an ImageView, unlike the five TextView chips, so its cast
        // targets ImageView.
        View view6 = ViewFinder.findRequiredView(source, "field 'btnMoreCondition' and method 'onViewClicked'", R.id.btn_more_condition);
        target.btnMoreCondition = (ImageView) ViewFinder.castView(view6, R.id.btn_more_condition, "field 'btnMoreCondition'", ImageView.class);
        this.viewMoreCondition = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public final void unbind() {
        FirstConditionSearchView target = this.target;
        // Clearing target first makes a repeated call fail with the exception below instead of
        // running again.
        if (target != null) {
            this.target = null;
            target.tvSearchAll = null;
            target.tvSearchFrom = null;
            target.tvSearchTo = null;
            target.tvSearchSubject = null;
            target.tvSearchRecent = null;
            target.btnMoreCondition = null;
            // Listeners are detached before the references are dropped, so the views no longer
            // call into the released target.
            this.viewSearchAll.setOnClickListener(null);
            this.viewSearchAll = null;
            this.viewSearchFrom.setOnClickListener(null);
            this.viewSearchFrom = null;
            this.viewSearchTo.setOnClickListener(null);
            this.viewSearchTo = null;
            this.viewSearchSubject.setOnClickListener(null);
            this.viewSearchSubject = null;
            this.viewSearchRecent.setOnClickListener(null);
            this.viewSearchRecent = null;
            this.viewMoreCondition.setOnClickListener(null);
            this.viewMoreCondition = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
