/*
 * Builds the navigation drawer panel for MainActivity: an account header with avatar, a folder
 * list rebuilt for each account, theme colours, and actions for removing ads, privacy policy,
 * account switching, settings, theme change and logout. Both constructors cast the context to
 * MainActivity, so the view can only be inflated inside that activity. bindAccount draws the
 * header and folder items. Switching accounts and logging out both rebind or show the no-account
 * state, then ask the activity to refresh its main content after a Handler delay. The account list
 * child reports back through the OnAccountSelectedListener methods.
 */
package com.obmevik.emailavn.ui.main.customview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.common.core.utils.LogUtils;
import app.common.core.utils.StringChecks;
import app.common.core.utils.AvatarLoader;
import app.common.core.utils.ToastUtils;
import app.common.core.utils.SignInConfigStore;

import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.data.entity.EmailFolder;
import com.obmevik.emailavn.data.local.AccountRepository;
import com.obmevik.emailavn.ui.changetheme.ChangeThemeActivity;
import com.obmevik.emailavn.ui.customview.BaseCustomView;
import com.obmevik.emailavn.ui.main.MainActivity;
import com.obmevik.emailavn.ui.main.customview.manageaccount.ManageAccountOnNavigationView;
import com.obmevik.emailavn.ui.main.dialog.ConfirmLogOutDialogFragment;
import com.obmevik.emailavn.ui.setting.SettingActivity;
import com.bumptech.glide.Glide;
import com.core.adslib.sdk.openbeta.AppContext;
import com.emailonline.officemail.amoemail.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MainNavigationView extends BaseCustomView implements
        ManageAccountOnNavigationView.OnAccountSelectedListener {
    @BindView(R.id.img_header_bg) ImageView imgBkgHeaderNav;
    @BindView(R.id.img_profile) CircleImageView imgProfile;
    @BindView(R.id.img_profile_letter) ImageView imgProfileLetter;
    @BindView(R.id.tv_full_name) TextView tvFullName;
    @BindView(R.id.tv_mail_address) TextView tvMailAddress;
    @BindView(R.id.llFolder) LinearLayout llFolder;
    @BindView(R.id.list_account_view) ManageAccountOnNavigationView manageAccountOnNavigationView;
    @BindView(R.id.img_show_hide_list_account) ImageView imgShowHideListAccount;
    @BindView(R.id.tv_app_version) TextView tvAppVersion;
    @BindView(R.id.fl_ads_container) FrameLayout flAdsContainer;
    @BindView(R.id.btn_remove_ads) NavigationItem btnRemoveAds;
    @BindView(R.id.tv_privacy) TextView tvPrivacy;
    @BindView(R.id.rl_nav_container) RelativeLayout rlNavContainer;
    @BindView(R.id.btn_logout) TextView btnLogout;

    private final MainActivity activity;
    /**
     * Holds the folder items from the latest bindAccount; each bind replaces the list instead of
     * appending to it.
     */
    private ArrayList<NavigationItem> navigationItems = new ArrayList<>();

    public MainNavigationView(Context context) {
        super(context);
        activity = (MainActivity) context;
    }

    public MainNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        activity = (MainActivity) context;
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.layout_navigation_view;
    }

    public void bindAccount(Account account) {
        // A null account leaves the header and folder list as they were.
        if (account == null) {
            return;
        }
        tvFullName.setText(account.getFullName());
        // An empty full name hides the name line, so only the address shows.
        tvFullName.setVisibility(StringChecks.isEmpty(account.getFullName()) ? View.GONE : View.VISIBLE);
        tvMailAddress.setText(account.getAccountEmail());

        // Create avatar.
        String letters = account.getDisplayInfo();
        // The letter drawable is built before the branch because both paths use it.
        Drawable drawable = AvatarLoader.createDrawable(letters);
        if (!StringChecks.isEmpty(account.getThumbnailUrl())) {
            imgProfileLetter.setVisibility(View.GONE);
            // Load the thumbnail into imgProfile, passing the letter avatar along.
            AvatarLoader.load(activity, account.getThumbnailUrl(), imgProfile, drawable);
        } else {
            // No thumbnail: show the letter avatar instead.
            imgProfileLetter.setVisibility(View.VISIBLE);
            imgProfileLetter.setImageDrawable(drawable);
        }

        // Clears the previous account's items before adding this one's, so switching accounts does
        // not stack folder lists.
        llFolder.removeAllViews();
        navigationItems = new ArrayList<>();
        if (account.listAnotherFolder != null && !account.listAnotherFolder.isEmpty()) {
            // Resolves the theme's selectableItemBackground once; its resourceId becomes every
            // item's background for touch feedback.
            TypedValue outValue = new TypedValue();
            getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
            for (EmailFolder folder : account.listAnotherFolder) {
                NavigationItem navigationItem = new NavigationItem(getContext());
                // folderType picks the icon and the localized title: 1 inbox, 2 sent, 3 drafts, 4
                // spam, 5 trash. Any other value uses the folder's own displayName with the
                // generic mail icon.
                if (folder.folderType == 4) {
                    navigationItem.setNavIcon(R.drawable.ic_nav_spam);
                    navigationItem.setTitle(getResources().getString(R.string.spam));
                } else if (folder.folderType == 2) {
                    navigationItem.setNavIcon(R.drawable.ic_nav_sent);
                    navigationItem.setTitle(getResources().getString(R.string.sent));
                } else if (folder.folderType == 3) {
                    navigationItem.setNavIcon(R.drawable.ic_nav_draft);
                    navigationItem.setTitle(getResources().getString(R.string.drafts));
                } else if (folder.folderType == 5) {
                    navigationItem.setNavIcon(R.drawable.ic_nav_trash);
                    navigationItem.setTitle(getResources().getString(R.string.trash));
                } else if (folder.folderType == 1) {
                    navigationItem.setNavIcon(R.drawable.ic_nav_mail);
                    navigationItem.setTitle(getResources().getString(R.string.inbox));
                } else {
                    navigationItem.setNavIcon(R.drawable.icallmail_svg);
                    navigationItem.setTitle(folder.displayName);
                }
                navigationItem.setClickable(true);
                navigationItem.setBackgroundResource(outValue.resourceId);
                // The folder rides on the tag and is read back from the clicked view in the
                // handler.
                navigationItem.setTag(folder);
                navigationItem.setOnClickListener(v -> {
                    activity.trackEvent("switchMailFolder");
                    EmailFolder emailFolder = (EmailFolder) v.getTag();
                    // Folder state is reset before the new folder opens, and the main content
                    // refresh is scheduled 300 ms later.
                    activity.resetFolderState();
                    activity.openFolder(emailFolder);
                    closeDrawerDelayed();
                });
                navigationItems.add(navigationItem);
                llFolder.addView(navigationItem);
            }
        }
    }

    /**
     * Delegates straight to bindAccount, so it also ignores null.
     */
    public void refreshAccount(Account account) {
        bindAccount(account);
    }

    @Override
    protected void initViews() {
        // The version label is the localized prefix plus a fixed build string.
        String version = getResources().getString(R.string.version) + " 2.110.0_07012021";
        tvAppVersion.setText(version);
        // ORs in the underline flag, so the paint flags already set are kept.
        tvPrivacy.setPaintFlags(tvPrivacy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        if (SignInConfigStore.isPremiumUser()) {
            hideRemoveAdsButton();
        }
        applyTheme();
    }

    public void hideAds() {
        // The null check lets this run while the bound field is unset, for example after unbind.
        if (flAdsContainer != null) {
            flAdsContainer.setVisibility(View.GONE);
        }
    }

    public void hideRemoveAdsButton() {
        if (btnRemoveAds != null) {
            btnRemoveAds.setVisibility(View.GONE);
        }
    }

    public void applyTheme() {
        // The theme index is 1-based: theme 3 looks up the image named img_top_3 and the colour at
        // theme_color[2].
        int theme = SignInConfigStore.getThemeIndex();
        String bkgHeaderId = "img_top_" + theme;
        int headerBkgId = SignInConfigStore.getImageResId(bkgHeaderId);

        Glide.d(getContext()).a(headerBkgId).a(imgBkgHeaderNav);

        // Set background color.
        int[] colorResources = AppContext.get().getContext().getResources().getIntArray(R.array.theme_color);
        // Subtracting one turns the 1-based theme into an array index; the same colour then tints
        // the container, the ad area, the logout text and the account list.
        int currentThemePosition = theme - 1;
        int color = colorResources[currentThemePosition];
        rlNavContainer.setBackgroundColor(color);
        flAdsContainer.setBackgroundColor(color);
        btnLogout.setTextColor(color);
        manageAccountOnNavigationView.setColor(color);
    }

    @OnClick({R.id.btn_remove_ads, R.id.tv_privacy, R.id.rl_account_info_container, R.id.img_setting, R.id.btn_change_theme, R.id.btn_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_remove_ads:
                activity.trackEvent("click_buy_remove_ad");
                activity.purchaseRemoveAds();
                break;
            case R.id.tv_privacy:
                SignInConfigStore.openPrivacyPolicy(activity);
                break;
            case R.id.rl_account_info_container:
                LogUtils.log("MainNavigationView", "onChangeAccount: ");
                // Toggles the account list. If it is shown, it collapses and the arrow turns back
                // to 0. Otherwise this view registers as its listener, shows it and turns the
                // arrow to -180. Both animations take 300 ms.
                if (manageAccountOnNavigationView.getVisibility() == View.VISIBLE) {
                    manageAccountOnNavigationView.collapse();
                    imgShowHideListAccount.animate().rotation(0)
                            .setDuration(300L).start();
                } else {
                    manageAccountOnNavigationView.setOnAccountSelectedListener(this);
                    manageAccountOnNavigationView.setVisibility(View.VISIBLE);

                    imgShowHideListAccount.animate().rotation(-180)
                            .setDuration(300L).start();
                }
                break;
            case R.id.img_setting:
                activity.openActivity(SettingActivity.class);
                break;
            case R.id.btn_change_theme:
                activity.trackEvent("changeTheme");
                // After 100 ms, starts ChangeThemeActivity with request code 127 and then calls
                // onThemeChangeRequested.
                new Handler().postDelayed(() -> {
                    activity.startActivityForResult(new Intent(activity,
                            ChangeThemeActivity.class), 127);
                    SignInConfigStore.onThemeChangeRequested(activity);
                }, 100);
                break;
            case R.id.btn_logout:
                activity.trackEvent("logOut");
                ConfirmLogOutDialogFragment confirmLogOutDialogFragment
                        = new ConfirmLogOutDialogFragment();
                // Logout only goes ahead when the dialog's confirm callback fires.
                confirmLogOutDialogFragment.setOnConfirmListener(this::logOut);
                confirmLogOutDialogFragment.show(activity.getSupportFragmentManager(), "");
                break;
        }
    }

    /**
     * Schedules activity.refreshMainContent 300 ms later; no drawer call is made here.
     */
    private void closeDrawerDelayed() {
        postDelayedOnActivity(300);
    }

    private void switchAccount(Account account) {
        ToastUtils.showToast(getResources().getString(R.string.signing_in) + " " +
                account.getAccountEmail());
        // Makes the account current in the activity, collapses the list and snaps the arrow to 0
        // without animation, then rebinds the header and folders for it.
        activity.setCurrentAccount(account);
        manageAccountOnNavigationView.collapse();
        imgShowHideListAccount.setRotation(0);

        bindAccount(account);

        // The content refresh waits 800 ms, longer than the 300 ms used after a folder tap.
        postDelayedOnActivity(800);
    }

    private void logOut() {
        // The email is read for the toast while it is still the current one; the removal runs 500
        // ms later.
        ToastUtils.showToast(getResources().getString(R.string.loging_out) + " " +
                AccountRepository.getCurrentEmail());
        new Handler().postDelayed(() -> removeCurrentAccount(), 500);
    }

    private void removeCurrentAccount() {
        // Finds the current account by email, removes it, and then switches to the next one. The
        // next account wraps around: with [a, b, c], removing b picks c and removing c picks a.
        // With a single account the next one is itself, but the list is then empty, so
        // showNoAccount runs instead.
        List<Account> accounts = activity.appComponent.accountStore.getAccounts();

        String currentEmail = AccountRepository.getCurrentEmail();

        Account nextAccount = null;
        Account currentAccount = null;
        int currentIndex = -1;
        for (int i = 0; i < accounts.size(); i++) {
            Account account = accounts.get(i);
            if (account.getAccountEmail().equals(currentEmail)) {
                currentIndex = i;
                currentAccount = account;
                nextAccount = accounts.get((i + 1) < accounts.size() ? (i + 1) : 0);
                break;
            }
        }
        // Removes the account from both the list and the repository before the check below, so
        // isEmpty reflects only the accounts that remain.
        accounts.remove(currentIndex);
        AccountRepository.removeAccount(currentAccount);

        if (accounts.isEmpty()) {
            activity.showNoAccount();
        } else {
            switchAccount(nextAccount);
        }
    }

    private void postDelayedOnActivity(long millis) {
        // A new Handler uses the calling thread's looper and runs refreshMainContent after the
        // given delay.
        new Handler().postDelayed(activity::refreshMainContent, millis);
    }

    /**
     * The account list calls this when an account is picked.
     */
    @Override
    public void onAccountSelected(Account account) {
        switchAccount(account);
    }

    @Override
    public void onFeatureNotReady() {
        // Shows a fixed toast message.
        ToastUtils.showToast("ch\u01b0a l\u00e0m");
    }

    @Override
    public void onAddAccount() {
        // The activity handles adding the account.
        activity.addAccount();
    }
}
