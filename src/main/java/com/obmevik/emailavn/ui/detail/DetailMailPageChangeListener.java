package com.obmevik.emailavn.ui.detail;

import android.view.View;

import unnamed.DefaultInstance;
import unnamed.DetailPageItem;
import unnamed.LiveSource;
import unnamed.CollectionHelper;
import unnamed.PageChangeCallback;
import unnamed.AdRefresher;

/**
 * Keeps the activity's current page id, toolbar/banner visibility and ad refresh in step with the
 * pager.
 */
public final class DetailMailPageChangeListener extends PageChangeCallback {

    public final DetailMailContainerActivity activity;
    public Boolean firstPageSelection;

    public DetailMailPageChangeListener(DetailMailContainerActivity activity) {
        this.activity = activity;
        firstPageSelection = Boolean.TRUE;
    }

    @Override
    public void onPageScrolled(float v, int position, int i1) {
        // Calls onPageSelected(0) once, when the pager first reports resting on page 0 with zero
        // offset. The flag then stays false.
        if (firstPageSelection && position == 0 && v == 0f && i1 == 0) {
            onPageSelected(0);
            firstPageSelection = Boolean.FALSE;
        }
    }

    /**
     * `position` must index pagerAdapter.items. Pages that are not DetailPageItem publish page id
     * 0.
     */
    @Override
    public void onPageSelected(int position) {
        LiveSource pageSource = activity.viewModel.pageSource;
        Object page = activity.pagerAdapter.items.get(position);
        DetailPageItem pageItem = page instanceof DetailPageItem ? (DetailPageItem) page : null;
        pageSource.setValue(pageItem != null ? pageItem.pageId : 0);

        boolean nextIsAds = CollectionHelper.getItemAt(position, activity.pagerAdapter.items) instanceof DefaultInstance;
        // Toolbar and banner are hidden while an ad page is shown
        if (nextIsAds && activity.toolBar.getVisibility() == View.VISIBLE) {
            activity.bannerContainer.setVisibility(View.GONE);
            activity.toolBar.setVisibility(View.GONE);
        } else if (!nextIsAds && activity.toolBar.getVisibility() == View.GONE) {
            activity.toolBar.setVisibility(View.VISIBLE);
            activity.bannerContainer.setVisibility(View.VISIBLE);
        }
        // Refreshes ads whenever the current page or either neighbour is an ad page.
        if (CollectionHelper.getItemAt(position - 1, activity.pagerAdapter.items) instanceof DefaultInstance
                || CollectionHelper.getItemAt(position, activity.pagerAdapter.items) instanceof DefaultInstance
                || CollectionHelper.getItemAt(position + 1, activity.pagerAdapter.items) instanceof DefaultInstance) {
            ((AdRefresher) AdRefresher.provider.get(activity)).refresh();
        }
    }
}
