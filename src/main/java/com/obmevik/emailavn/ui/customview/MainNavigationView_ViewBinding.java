/*
 * Connects the views of a MainNavigationView layout to the target's fields and wires six clickable
 * views to listener objects built with the target. Each clicked view is kept in a field of this
 * binding so unbind can detach its listener. The constructor needs the inflated navigation layout
 * as source. unbind nulls the target's view fields, removes every listener it set and throws if
 * called a second time.
 */
package com.obmevik.emailavn.ui.customview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.obmevik.emailavn.ui.main.customview.NavigationItem;
import com.obmevik.emailavn.ui.main.customview.manageaccount.ManageAccountOnNavigationView;
import com.emailonline.officemail.amoemail.R;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.AccountInfoClickListener;
import unnamed.ChangeThemeClickListener;
import unnamed.LogoutClickListener;
import unnamed.PrivacyClickListener;
import unnamed.RemoveAdsClickListener;
import unnamed.SettingClickListener;
import unnamed.ViewFinder;

public final class MainNavigationView_ViewBinding implements Unbinder {
  public MainNavigationView target;

  /**
   * These six fields hold the clicked views only so that unbind can detach their listeners.
   */
  public View viewRemoveAds;

  public View viewPrivacy;

  public View viewLogout;

  public View viewAccountInfoContainer;

  public View viewSetting;

  public View viewChangeTheme;

  public MainNavigationView_ViewBinding(MainNavigationView target, View source) {
    this.target = target;
    View view;

    target.imgBkgHeaderNav = (ImageView) ViewFinder.findRequiredViewAsType(source, R.id.img_header_bg, "field 'imgBkgHeaderNav'", ImageView.class);
    target.imgProfile = (CircleImageView) ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'imgProfile'", R.id.img_profile), R.id.img_profile, "field 'imgProfile'", CircleImageView.class);
    target.imgProfileLetter = (ImageView) ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'imgProfileLetter'", R.id.img_profile_letter), R.id.img_profile_letter, "field 'imgProfileLetter'", ImageView.class);
    target.tvFullName = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'tvFullName'", R.id.tv_full_name), R.id.tv_full_name, "field 'tvFullName'", TextView.class);
    target.tvMailAddress = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'tvMailAddress'", R.id.tv_mail_address), R.id.tv_mail_address, "field 'tvMailAddress'", TextView.class);
    target.llFolder = (LinearLayout) ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'llFolder'", R.id.llFolder), R.id.llFolder, "field 'llFolder'", LinearLayout.class);
    target.manageAccountOnNavigationView = (ManageAccountOnNavigationView) ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'manageAccountOnNavigationView'", R.id.list_account_view), R.id.list_account_view, "field 'manageAccountOnNavigationView'", ManageAccountOnNavigationView.class);
    target.imgShowHideListAccount = (ImageView) ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'imgShowHideListAccount'", R.id.img_show_hide_list_account), R.id.img_show_hide_list_account, "field 'imgShowHideListAccount'", ImageView.class);
    target.tvAppVersion = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'tvAppVersion'", R.id.tv_app_version), R.id.tv_app_version, "field 'tvAppVersion'", TextView.class);
    // The remove-ads view is looked up once and serves as the btnRemoveAds field, the stored click
    // view and the listener's host.
    view = ViewFinder.findRequiredView(source, "method 'onViewClicked'", R.id.btn_remove_ads);
    target.btnRemoveAds = (NavigationItem) ViewFinder.castView(view, R.id.btn_remove_ads, "field 'btnRemoveAds'", NavigationItem.class);
    viewRemoveAds = view;
    view.setOnClickListener(new RemoveAdsClickListener(target,2));
    // The assignment inside the call sets view, so the next two lines work on the privacy view.
    target.tvPrivacy = (TextView) ViewFinder.castView(view = ViewFinder.findRequiredView(source, "field 'tvPrivacy' and method 'onViewClicked'", R.id.tv_privacy), R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    viewPrivacy = view;
    view.setOnClickListener(new PrivacyClickListener(target,2));
    target.rlNavContainer = (RelativeLayout) ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'rlNavContainer'", R.id.rl_nav_container), R.id.rl_nav_container, "field 'rlNavContainer'", RelativeLayout.class);
    // As with privacy, view is reassigned inside the call and then reused for the logout listener.
    target.btnLogout = (TextView) ViewFinder.castView(view = ViewFinder.findRequiredView(source, "field 'btnLogout' and method 'onViewClicked'", R.id.btn_logout), R.id.btn_logout, "field 'btnLogout'", TextView.class);
    viewLogout = view;
    view.setOnClickListener(new LogoutClickListener(target,5));
    // The account-info container, setting and theme views are not stored on the target; only this
    // binding keeps them.
    view = ViewFinder.findRequiredView(source, "method 'onViewClicked'", R.id.rl_account_info_container);
    viewAccountInfoContainer = view;
    view.setOnClickListener(new AccountInfoClickListener(target,5));
    view = ViewFinder.findRequiredView(source, "method 'onViewClicked'", R.id.img_setting);
    viewSetting = view;
    view.setOnClickListener(new SettingClickListener(target,3));
    view = ViewFinder.findRequiredView(source, "method 'onViewClicked'", R.id.btn_change_theme);
    viewChangeTheme = view;
    view.setOnClickListener(new ChangeThemeClickListener(target,2));
  }

  @Override
  public final void unbind() {
    MainNavigationView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled first, so a repeated unbind hits the check above and throws.
    this.target = null;

    // Nulling these fields leaves the target holding no references to its bound views.
    target.imgBkgHeaderNav = null;
    target.imgProfile = null;
    target.imgProfileLetter = null;
    target.tvFullName = null;
    target.tvMailAddress = null;
    target.llFolder = null;
    target.manageAccountOnNavigationView = null;
    target.imgShowHideListAccount = null;
    target.tvAppVersion = null;
    target.btnRemoveAds = null;
    target.tvPrivacy = null;
    target.rlNavContainer = null;
    target.btnLogout = null;

    // Clearing each listener stops clicks on these views from reaching listeners created for the
    // old target, and the stored views are then released.
    viewRemoveAds.setOnClickListener(null);
    viewRemoveAds = null;
    viewPrivacy.setOnClickListener(null);
    viewPrivacy = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
    viewAccountInfoContainer.setOnClickListener(null);
    viewAccountInfoContainer = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewChangeTheme.setOnClickListener(null);
    viewChangeTheme = null;
  }
}
