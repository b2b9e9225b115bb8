/*
 * ButterKnife-style binding for MailFragment: the constructor keeps the fragment and sets its
 * three view fields through calls keyed by resource ID, and unbind sets them back to null. That is
 * why the fragment checks these fields for null after its view is destroyed.
 */
package com.obmevik.emailavn.ui.main;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.obmevik.emailavn.ui.customview.CustomRecyclerView;
import com.obmevik.emailavn.ui.customview.HorizontalRefreshLayout;
import com.emailonline.officemail.amoemail.R;

import unnamed.jo5;

public class MailFragment_ViewBinding implements Unbinder {
    public MailFragment target;

    public MailFragment_ViewBinding(MailFragment target, View source) {
        this.target = target;

        target.recyclerView = jo5.c(source, R.id.recycler_view, "field 'recyclerView'", CustomRecyclerView.class);
        target.horizontalRefreshView = jo5.a(jo5.b(source, "field 'horizontalRefreshView'", R.id.horizontal_refresh_view), R.id.horizontal_refresh_view, "field 'horizontalRefreshView'", HorizontalRefreshLayout.class);
        target.mSwipeRefresh = jo5.a(jo5.b(source, "field 'mSwipeRefresh'", R.id.swipe_refresh_layout), R.id.swipe_refresh_layout, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MailFragment target = this.target;
        // The target is cleared on the first call, so a second unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.horizontalRefreshView = null;
        target.mSwipeRefresh = null;
    }
}
