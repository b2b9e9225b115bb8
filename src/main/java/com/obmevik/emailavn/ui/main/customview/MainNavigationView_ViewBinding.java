/*
 * Connects a MainNavigationView to its inflated layout: it fills the view's fourteen view fields
 * and routes six clickable views to onViewClicked. Each click listener is a ButterKnife
 * DebouncingOnClickListener, which ignores repeated clicks in quick succession. The clickable
 * views are also kept in this class's own fields, so unbind can detach their listeners after
 * clearing the target's references.
 */
package com.obmevik.emailavn.ui.main.customview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmevik.emailavn.ui.main.customview.manageaccount.ManageAccountOnNavigationView;
import com.emailonline.officemail.amoemail.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainNavigationView_ViewBinding implements Unbinder {
  /**
   * Set to null once unbind has run, which is how a second unbind is detected.
   */
  private MainNavigationView target;

  /**
   * These six view fields exist only so unbind can remove the click listeners set on them.
   */
  private View removeAdsView;

  private View privacyView;

  private View logoutView;

  private View changeThemeView;

  private View settingView;

  private View accountInfoView;

  public MainNavigationView_ViewBinding(final MainNavigationView target, View source) {
    this.target = target;

    View view;
    target.imgBkgHeaderNav = Utils.b(source, R.id.img_header_bg, "field 'imgBkgHeaderNav'", ImageView.class);
    target.imgProfile = Utils.b(source, R.id.img_profile, "field 'imgProfile'", CircleImageView.class);
    target.imgProfileLetter = Utils.b(source, R.id.img_profile_letter, "field 'imgProfileLetter'", ImageView.class);
    target.tvFullName = Utils.b(source, R.id.tv_full_name, "field 'tvFullName'", TextView.class);
    target.tvMailAddress = Utils.b(source, R.id.tv_mail_address, "field 'tvMailAddress'", TextView.class);
    target.llFolder = Utils.b(source, R.id.llFolder, "field 'llFolder'", LinearLayout.class);
    target.manageAccountOnNavigationView = Utils.b(source, R.id.list_account_view, "field 'manageAccountOnNavigationView'", ManageAccountOnNavigationView.class);
    target.imgShowHideListAccount = Utils.b(source, R.id.img_show_hide_list_account, "field 'imgShowHideListAccount'", ImageView.class);
    target.tvAppVersion = Utils.b(source, R.id.tv_app_version, "field 'tvAppVersion'", TextView.class);
    target.flAdsContainer = Utils.b(source, R.id.fl_ads_container, "field 'flAdsContainer'", FrameLayout.class);
    // btn_remove_ads is both a field and a click source, so its view is stored in removeAdsView
    // and also assigned to target.btnRemoveAds.
    view = Utils.a(source, R.id.btn_remove_ads, "field 'btnRemoveAds' and method 'onViewClicked'");
    target.btnRemoveAds = Utils.a(view, R.id.btn_remove_ads, "field 'btnRemoveAds'", NavigationItem.class);
    removeAdsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener passes on the clicked view, and onViewClicked switches on its id to pick
        // the action.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.a(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onViewClicked'");
    target.tvPrivacy = Utils.a(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // rl_nav_container has no click handler, so only the field is set.
    target.rlNavContainer = Utils.b(source, R.id.rl_nav_container, "field 'rlNavContainer'", RelativeLayout.class);
    view = Utils.a(source, R.id.btn_logout, "field 'btnLogout' and method 'onViewClicked'");
    target.btnLogout = Utils.a(view, R.id.btn_logout, "field 'btnLogout'", TextView.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The account info container, the settings icon and the theme button have no matching field in
    // the target; their views are kept here only for unbind.
    view = Utils.a(source, R.id.rl_account_info_container, "method 'onViewClicked'");
    accountInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.a(source, R.id.img_setting, "method 'onViewClicked'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.a(source, R.id.btn_change_theme, "method 'onViewClicked'");
    changeThemeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MainNavigationView target = this.target;
    // Throws on a second call, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBkgHeaderNav = null;
    target.imgProfile = null;
    target.imgProfileLetter = null;
    target.tvFullName = null;
    target.tvMailAddress = null;
    target.llFolder = null;
    target.manageAccountOnNavigationView = null;
    target.imgShowHideListAccount = null;
    target.tvAppVersion = null;
    target.flAdsContainer = null;
    target.btnRemoveAds = null;
    target.tvPrivacy = null;
    target.rlNavContainer = null;
    target.btnLogout = null;

    // Each anonymous listener captures target, so removing them drops the last references these
    // views hold back to the navigation view.
    removeAdsView.setOnClickListener(null);
    removeAdsView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    accountInfoView.setOnClickListener(null);
    accountInfoView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    changeThemeView.setOnClickListener(null);
    changeThemeView = null;
  }
}
