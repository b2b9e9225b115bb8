/*
 * ButterKnife binding for MainToolbar. It looks up the back, search, title, toolbar and last sync
 * views, stores them on the target, and attaches a click listener to each of five clickable views.
 * The filter and calendar buttons get listeners but no target field, so only this binding holds
 * them. unbind clears the target fields and detaches all five listeners; the target is then null,
 * and a second call throws.
 */
package com.obmevik.emailavn.ui.main.customview;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.emailonline.officemail.amoemail.R;

import unnamed.BackClickListener;
import unnamed.ButtonClickListener;
import unnamed.LastSyncClickListener;
import unnamed.SearchClickListener;
import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class MainToolbar_ViewBinding implements Unbinder {
    public MainToolbar target;
    /**
     * These references let unbind detach each listener; the target's fields alone would not reach
     * the filter and calendar buttons.
     */
    public View backButtonView;
    public View searchButtonView;
    public View lastSyncView;
    public View filterView;
    public View calendarView;

    public MainToolbar_ViewBinding(MainToolbar target, View source) {
        this.target = target;
        // Each clickable view is looked up once, cast for the target field, then kept for unbind.
        View backButton = ViewFinder.findRequiredView(source, "field 'btnBack' and method 'onViewClicked'", R.id.btn_back);
        target.btnBack = (ImageButton)ViewFinder.castView(backButton, R.id.btn_back, "field 'btnBack'", ImageButton.class);
        this.backButtonView = backButton;
        backButton.setOnClickListener(new BackClickListener(target, 3));
        target.tvTitle = (TextView)ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'tvTitle'", R.id.tv_title), R.id.tv_title, "field 'tvTitle'", TextView.class);
        View searchButton = ViewFinder.findRequiredView(source, "field 'btnSearch' and method 'onViewClicked'", R.id.btn_search);
        target.btnSearch = (ImageView)ViewFinder.castView(searchButton, R.id.btn_search, "field 'btnSearch'", ImageView.class);
        this.searchButtonView = searchButton;
        searchButton.setOnClickListener(new SearchClickListener(target, 3));
        target.toolBar = (Toolbar)ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'toolBar'", R.id.tool_bar_container), R.id.tool_bar_container, "field 'toolBar'", Toolbar.class);
        View lastSync = ViewFinder.findRequiredView(source, "field 'tvLastSync' and method 'onViewClicked'", R.id.tv_last_sync);
        target.tvLastSync = (TextView)ViewFinder.castView(lastSync, R.id.tv_last_sync, "field 'tvLastSync'", TextView.class);
        this.lastSyncView = lastSync;
        lastSync.setOnClickListener(new LastSyncClickListener(target, 4));
        // No cast here, because the filter button only takes clicks and is never stored on the
        // target.
        View filterButton = ViewFinder.findRequiredView(source, "method 'onViewClicked'", R.id.btn_filter);
        filterView = filterButton;
        filterButton.setOnClickListener(new ButtonClickListener(target, 3));
        View calendarButton = ViewFinder.findRequiredView(source, "method 'onViewClicked'", R.id.btn_calendar);
        calendarView = calendarButton;
        calendarButton.setOnClickListener(new ViewClickListener(target, 2));
    }

    @Override
    public final void unbind() {
        MainToolbar target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared first, so any later unbind hits the null check and throws.
            this.target = null;
            target.btnBack = null;
            target.tvTitle = null;
            target.btnSearch = null;
            target.toolBar = null;
            target.tvLastSync = null;
            // Listeners are detached before the references are dropped, so the views no longer
            // call into the toolbar.
            this.backButtonView.setOnClickListener(null);
            this.backButtonView = null;
            this.searchButtonView.setOnClickListener(null);
            this.searchButtonView = null;
            this.lastSyncView.setOnClickListener(null);
            this.lastSyncView = null;
            this.filterView.setOnClickListener(null);
            this.filterView = null;
            this.calendarView.setOnClickListener(null);
            this.calendarView = null;
        }
    }
}
