/*
 * ButterKnife-style binding for MainActivity. The constructor sets the activity's toolbar, drawer,
 * navigation view, banner container, compose button and notification container through calls keyed
 * by resource ID. It also gives two buttons click listeners built with the activity. unbind undoes
 * both, nulling the fields and removing the listeners.
 */
package com.obmevik.emailavn.ui.main;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;

import com.obmevik.emailavn.ui.customview.MainNavigationView;
import com.obmevik.emailavn.ui.main.customview.MainToolbar;
import com.core.adslib.sdk.viewcustom.BannerContainerWithPlaceholder;
import com.emailonline.officemail.amoemail.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import unnamed.CloseWarningClickListener;
import unnamed.OpenSettingClickListener;
import unnamed.jo5;

public final class MainActivity_ViewBinding implements Unbinder {
    public MainActivity target;

    /**
     * The two clickable views are kept so unbind can detach their listeners.
     */
    public View closeWarningView;

    public View openSettingView;

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.toolBar = jo5.c(source, R.id.tool_bar, "field 'toolBar'", MainToolbar.class);
        target.drawerLayout = jo5.a(jo5.b(source, "field 'drawerLayout'", R.id.drawer_layout), R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.navigationView = jo5.a(jo5.b(source, "field 'navigationView'", R.id.nav_view_content), R.id.nav_view_content, "field 'navigationView'", MainNavigationView.class);
        target.adContainerView = jo5.a(jo5.b(source, "field 'adContainerView'", R.id.ad_view_container), R.id.ad_view_container, "field 'adContainerView'", BannerContainerWithPlaceholder.class);
        target.btnCompose = jo5.a(jo5.b(source, "field 'btnCompose'", R.id.btn_compose), R.id.btn_compose, "field 'btnCompose'", ExtendedFloatingActionButton.class);
        target.needNotificationContainer = jo5.b(source, "field 'needNotificationContainer'", R.id.layout_need_notification);

        View view;
        // Both buttons are looked up for an onClickView handler; each listener gets the activity
        // and its own integer, 2 or 3.
        view = jo5.b(source, "method 'onClickView'", R.id.btn_close_warning);
        closeWarningView = view;
        view.setOnClickListener(new CloseWarningClickListener(target, 2));

        view = jo5.b(source, "method 'onClickView'", R.id.btn_open_setting);
        openSettingView = view;
        view.setOnClickListener(new OpenSettingClickListener(target, 3));
    }

    @Override
    public final void unbind() {
        MainActivity target = this.target;
        // The target is cleared on the first call, so unbinding twice throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolBar = null;
        target.drawerLayout = null;
        target.navigationView = null;
        target.adContainerView = null;
        target.btnCompose = null;
        target.needNotificationContainer = null;

        // Removing the listeners stops the views holding the activity through them after unbind.
        closeWarningView.setOnClickListener(null);
        closeWarningView = null;
        openSettingView.setOnClickListener(null);
        openSettingView = null;
    }
}
