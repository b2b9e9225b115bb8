/*
 * Connects DetailMailContainerActivity's three view fields to the views found by id in source. It
 * attaches no listeners, so unbind only nulls those fields. The activity keeps this Unbinder from
 * ButterKnife.bind and calls unbind in onDestroy.
 */
package com.obmevik.emailavn.ui.detail;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.core.adslib.sdk.viewcustom.BannerContainerWithPlaceholder;
import com.emailonline.officemail.amoemail.R;
import com.google.android.material.appbar.MaterialToolbar;

import unnamed.ViewFinder;

public class DetailMailContainerActivity_ViewBinding implements Unbinder {
    public DetailMailContainerActivity target;

    public DetailMailContainerActivity_ViewBinding(DetailMailContainerActivity target, View source) {
        this.target = target;


        target.viewPager = ViewFinder.findViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager2.class);
        target.toolBar = ViewFinder.castView(ViewFinder.findView(source, "field 'toolBar'", R.id.tool_bar), R.id.tool_bar, "field 'toolBar'", MaterialToolbar.class);
        target.bannerContainer = ViewFinder.castView(ViewFinder.findView(source, "field 'bannerContainer'", R.id.banner_ad_view_container), R.id.banner_ad_view_container, "field 'bannerContainer'", BannerContainerWithPlaceholder.class);
    }

    @Override
    public void unbind() {
        DetailMailContainerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes any later unbind call throw.
        this.target = null;

        target.viewPager = null;
        target.toolBar = null;
        target.bannerContainer = null;

    }
}
