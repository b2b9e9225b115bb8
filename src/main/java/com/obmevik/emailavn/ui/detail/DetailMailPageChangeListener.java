/*
 * Keeps the detail activity in step with the pager's current page. On each selection it publishes
 * the selected mail's index to the shared pageSource, which the mail fragments compare with their
 * own position. It hides the toolbar and banner while an ad page is shown and restores them
 * afterwards. When an ad page is at or next to the selected page, it initialises the native ad
 * pool.
 */
package com.obmevik.emailavn.ui.detail;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.core.adslib.sdk.important.NativeAdsPoolFullNative;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import kotlin.collections.CollectionsKt;

import unnamed.AdPageItem;
import unnamed.EmailPageItem;
import unnamed.LiveSource;

public final class DetailMailPageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final DetailMailContainerActivity activity;
    /**
     * TRUE until the first settled report at page 0 has been turned into a selection.
     */
    public Boolean firstPageSelection;

    public DetailMailPageChangeListener(DetailMailContainerActivity activity) {
        this.activity = activity;
        firstPageSelection = Boolean.TRUE;
    }

    @Override
    public void onPageScrolled(int position, float v, int i1) {
        // While the flag is set, a scroll report at page 0 with no offset is handled as a
        // selection of page 0, and this happens once.
        if (firstPageSelection && position == 0 && v == 0f && i1 == 0) {
            onPageSelected(0);
            firstPageSelection = Boolean.FALSE;
        }
    }

    /**
     * `position` must index pagerAdapter.items. Pages that are not mails publish index 0.
     */
    @Override
    public void onPageSelected(int position) {
        LiveSource pageSource = activity.viewModel.pageSource;
        Object page = activity.pagerAdapter.items.get(position);
        EmailPageItem pageItem = page instanceof EmailPageItem ? (EmailPageItem) page : null;
        // For example, items [mail with index 0, ad, mail with index 1] publish 0, 0 and 1.
        pageSource.setValue(pageItem != null ? pageItem.index : 0);

        boolean nextIsAds = CollectionsKt.getOrNull(activity.pagerAdapter.items, position) instanceof AdPageItem;
        // Toolbar and banner are hidden while an ad page is shown
        if (nextIsAds && activity.toolBar.getVisibility() == View.VISIBLE) {
            activity.bannerContainer.setVisibility(View.GONE);
            activity.toolBar.setVisibility(View.GONE);
        } else if (!nextIsAds && activity.toolBar.getVisibility() == View.GONE) {
            activity.toolBar.setVisibility(View.VISIBLE);
            activity.bannerContainer.setVisibility(View.VISIBLE);
        }
        // getOrNull returns null past either end, so the first and last pages can test a missing
        // neighbour without throwing.
        if (CollectionsKt.getOrNull(activity.pagerAdapter.items, position - 1) instanceof AdPageItem
                || CollectionsKt.getOrNull(activity.pagerAdapter.items, position) instanceof AdPageItem
                || CollectionsKt.getOrNull(activity.pagerAdapter.items, position + 1) instanceof AdPageItem) {
            NativeAdsPoolFullNative.Companion.getInstance(activity).init(1, NativeAdOptions.ADCHOICES_TOP_RIGHT, false);
        }
    }
}
