/*
 * The app's main mail screen. It hosts one folder fragment in fl_fragment_container, plus the
 * drawer, the toolbar, the ad banner, the push-invite banner and the agenda card. onCreate binds
 * the views, adds an InboxFragment on first creation, and sets up ads unless the user has
 * purchased. It also observes the MailSearchViewModel sources, handles the notification permission
 * and starts sync. onResume re-decides the banners, the auth snackbar and sync. switchFolder is
 * the one path for changing folders: it writes currentFolder and the view-model folder fields,
 * then replaces the fragment, and filterListener reuses it to reapply a filter.
 */
package com.obmevik.emailavn.ui.main;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.view.ActionMode;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelLazy;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quaridor.calendar.AgendaCardView;
import com.quaridor.calendar.home.CalendarHomeActivity;
import com.obmevik.emailavn.common.FilterType;
import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.data.entity.EmailFolder;
import com.obmevik.emailavn.service.EmailService;
import com.obmevik.emailavn.ui.base.BaseActivity;
import com.obmevik.emailavn.ui.base.inapp_update.UpdateVersion;
import com.obmevik.emailavn.ui.compose.ComposeMailActivity;
import com.obmevik.emailavn.ui.customview.MainNavigationView;
import com.obmevik.emailavn.ui.main.customview.MainToolbar;
import com.obmevik.emailavn.ui.push.PushLinkActivity;
import com.core.adslib.sdk.important.TripleNativeAdsPool;
import com.core.adslib.sdk.openbeta.AdsTestUtils;
import com.core.adslib.sdk.viewcustom.BannerContainerWithPlaceholder;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.core.support.baselib.LoggerSync;
import com.emailonline.officemail.amoemail.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.internal.Reflection;

import unnamed.AbstractDecoder;
import unnamed.AccountTypeCompanion;
import unnamed.AccountTypes;
import unnamed.AccountUtils;
import unnamed.ActionHandler;
import unnamed.AccountSwitcher;
import unnamed.ActivityCallback;
import unnamed.ActionWithMailHelper;
import unnamed.AdEventListener2;
import unnamed.AdPopupConfig;
import unnamed.AgendaCardUpdater;
import unnamed.AllMailFragment;
import unnamed.AppOpenAdManager;
import unnamed.AppPrefs;
import unnamed.AppUpdateListener;
import unnamed.AppUtils;
import unnamed.AutoManagerSubscription;
import unnamed.AutoManagerSupport;
import unnamed.BadgeCallback;
import unnamed.BannerAdLoader2;
import unnamed.CalendarTodayCount;
import unnamed.CallbackAdapter;
import unnamed.CallbackAdapter4;
import unnamed.CallbackAdapter5;
import unnamed.CallbackDispatcher2;
import unnamed.CharUtils;
import unnamed.CipherConfig;
import unnamed.ClickActionHandler;
import unnamed.ClickActionListener;
import unnamed.ClickDispatcher3;
import unnamed.ContextGuard;
import unnamed.CrashReporter;
import unnamed.ActionClickListener2;
import unnamed.DisposeHelper;
import unnamed.DraftsFragment;
import unnamed.EmailSyncUtils;
import unnamed.EnableClickListener;
import unnamed.ErrorReporter;
import unnamed.FilterListener;
import unnamed.InboxFragment;
import unnamed.LiveSource;
import unnamed.LoadingCallback;
import unnamed.Logger;
import unnamed.MailCallbackAdapter;
import unnamed.MailSearchViewModel;
import unnamed.MailUtils;
import unnamed.MainLeftMenuListener;
import unnamed.NotificationStatus;
import unnamed.ObserverAdapter;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ProcessHelper;
import unnamed.PushInviteCloseListener;
import unnamed.PushLinkResultStore;
import unnamed.ResultCallback;
import unnamed.SentFragment;
import unnamed.SpamFragment;
import unnamed.StarredFragment;
import unnamed.StringUtils;
import unnamed.SyncScheduler;
import unnamed.TaskDispatcher2;
import unnamed.ToolbarHelper;
import unnamed.ToolbarListener;
import unnamed.TrashFragment;
import unnamed.UiActionCallback;
import androidx.work.WorkManager;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import org.koin.java.KoinJavaComponent;

/**
 * Acts as the main toolbar's listener; it registers itself in onCreate, and its isEnabled answer
 * is fixed at false.
 */
public final class MainActivity extends BaseActivity implements ToolbarListener {
    /**
     * Assigned 0 in the static initializer at the end of the class.
     */
    public static final int DEFAULT_FLAG;

    /**
     * Hidden for purchasers; otherwise it holds either a standard banner or a native ad, as chosen
     * in updateAdBanner.
     */
    @BindView(R.id.ad_view_container) public BannerContainerWithPlaceholder adContainerView;
    /**
     * Kept after showAuthError so onResume can dismiss it, or tell whether it is still shown,
     * instead of stacking a second snackbar.
     */
    public Snackbar authSnackbar;
    /**
     * Set only when onCreate arms the 7-second auto-start timer; onStop disposes it so the
     * callback cannot fire after the screen stops.
     */
    public AutoManagerSubscription automanagerSubscription;
    /**
     * Registered inside onCreate, which is still early enough for the Activity Result API, since
     * registration must happen before the activity is started.
     */
    public ActivityResultLauncher autoStartLauncher;
    @BindView(R.id.btn_compose) public ExtendedFloatingActionButton btnCompose;
    /**
     * Null until onCreate finds an inbox name for the current account or switchFolder runs; while
     * null, reapplying a filter does nothing because switchFolder ignores null.
     */
    public EmailFolder currentFolder;
    @BindView(R.id.drawer_layout) public DrawerLayout drawerLayout;
    @BindView(R.id.layout_need_notification) public View needNotificationContainer;
    @BindView(R.id.nav_view_content) public MainNavigationView navigationView;
    /**
     * An action mode that releasePendingRequest finishes and then forgets.
     */
    public ActionMode pendingRequest;
    /**
     * When true, onResume keeps the push-invite banner hidden.
     */
    public boolean pushInviteShown;
    /**
     * Makes the banner's "view" analytics event fire at most once per activity instance, however
     * many times onResume shows the banner.
     */
    public boolean pushInviteViewLogged;
    public boolean startRequested;
    @BindView(R.id.tool_bar) public MainToolbar toolBar;
    /**
     * Created in onCreate with this activity; it is null before then.
     */
    public ToolbarHelper toolbarHelper;
    public Unbinder unbinder;
    /**
     * Created on first getValue through this activity's ViewModelStore and default factory, so the
     * same instance survives recreation; getCalendarViewModel casts it to MailSearchViewModel.
     */
    public final Lazy viewModel = new ViewModelLazy(
        Reflection.getOrCreateKotlinClass(MailSearchViewModel.class),
        this::getViewModelStore,
        this::getDefaultViewModelProviderFactory,
        this::getDefaultViewModelCreationExtras
    );
    /**
     * Applies the filter picked in the toolbar's filter dialog: the shown folder opens again with
     * it.
     */
    public final FilterListener filterListener = filterType -> {
        // The filter is written to the view model before switchFolder builds the new fragment for
        // the same folder.
        getCalendarViewModel().filterType = filterType;
        switchFolder(currentFolder);
    };
    /**
     * All launchers here are registered during construction, before the activity starts, as the
     * Activity Result API requires.
     */
    public final ActivityResultLauncher notificationSettingsLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        new CallbackAdapter4(this, 9)
    );
    public final ActivityResultLauncher pushLinkLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        new ActivityCallback(this, 6)
    );
    /**
     * openCalendar writes its argument here before it may ask for calendar permission, so the
     * value stays on the activity after the request returns; "toolbar" is used until then.
     */
    public String source = "toolbar";
    public final ActivityResultLauncher calendarPermissionLauncher = registerForActivityResult(
        new ActivityResultContracts.RequestMultiplePermissions(),
        new MailCallbackAdapter(this, 6)
    );
    public final ActivityResultLauncher documentLauncher = registerForActivityResult(
        new ActivityResultContracts.OpenDocument(),
        new CipherConfig(4)
    );
    /**
     * Launched from onClickView for the notification permission while fewer than two requests have
     * been counted.
     */
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(
        new ActivityResultContracts.RequestPermission(),
        new TaskDispatcher2(this, 6)
    );
    /**
     * Used by openNotificationSettings to open the system notification settings.
     */
    public final ActivityResultLauncher settingsIntentLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        new ResultCallback(this)
    );

    public MainActivity() {
    }

    /**
     * Logs the "push_invite_banner" event with a single "action" parameter, such as "view";
     * analytics failures are reported rather than thrown to the caller.
     */
    public static void logPushInviteAction(String action) {
        Bundle params = BundleKt.bundleOf(new Pair<>("action", action));
        try {
            AbstractDecoder.getAnalytics().logEvent(params, "push_invite_banner");
        } catch (Throwable th) {
            ErrorReporter.reportError(th);
        }
    }

    @Override
    public final boolean isEnabled() {
        // This activity always answers false to the toolbar's enabled query.
        return false;
    }

    /**
     * Opens the system's per-app notification settings by passing this package name in the
     * APP_PACKAGE extra. Any exception from the launch is logged under the "MainActivity" tag and
     * not rethrown.
     */
    public final void openNotificationSettings() {
        try {
            Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
            ActivityResultLauncher launcher = this.settingsIntentLauncher;
            Intrinsics.checkNotNullParameter(launcher, "<this>");
            AppOpenAdManager appOpenAdManager = KoinJavaComponent.getOrNull(AppOpenAdManager.class);
            // An external launch is marked before the settings screen starts. If the launch
            // throws, the skip mark is reset so it does not stay set, and the outer
            // catch only logs the exception.
            if (appOpenAdManager != null) {
                appOpenAdManager.skipResumeAdOnce();
            }
            try {
                launcher.launch(intent, null);
                return;
            } catch (Exception e) {
                if (appOpenAdManager != null) {
                    appOpenAdManager.skipNextResume = false;
                }
                throw e;
            }
        } catch (Exception e) {
            Log.e("MainActivity", e.toString());
        }
    }

    /**
     * Decides whether the agenda card is shown and what it shows, then updates the toolbar's day
     * number and the drawer's today count. The card is hidden when the push-invite banner is
     * visible or when "hidden_day" equals today's key. Without calendar permissions it shows the
     * enable view until "enable_dismiss" reaches 2. For example, 0 or 1 shows it and 2 hides it.
     * With permissions, AgendaCardUpdater runs in the card's own scope.
     */
    public final void refreshAgendaCard() {
        AgendaCardView agendaView = (AgendaCardView) findViewById(R.id.agenda_card);
        if (agendaView != null) {
            // The click listener is attached before visibility is decided, so it is in place
            // whichever view the card ends up showing.
            agendaView.setOnEnableClick(new EnableClickListener(this, 5));
        }
        if (agendaView != null) {
            View pushInviteBanner = findViewById(R.id.layout_push_invite);
            // The push-invite banner takes priority: while it is visible the agenda card stays
            // hidden, so the two never show together.
            boolean hidden = pushInviteBanner != null && pushInviteBanner.getVisibility() == View.VISIBLE;
            if (hidden || agendaView.getPreferences().getInt("hidden_day", -1) == AgendaCardView.currentDayKey()) {
                agendaView.setVisibility(View.GONE);
            } else {
                Context context = agendaView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                if (!MailUtils.hasRequiredPermissions(context)) {
                    agendaView.setSelectedView(agendaView.enableView);
                    // Visible while the dismiss count is below 2, e.g. 1 gives VISIBLE and 2 gives
                    // GONE; the shown event below fires only when the card became visible.
                    agendaView.setVisibility(agendaView.getPreferences().getInt("enable_dismiss", 0) < 2 ? View.VISIBLE : View.GONE);
                    if (agendaView.getVisibility() == View.VISIBLE) {
                        // The card's "shown" event (AgendaCardView.onCreate(count, source)).
                        agendaView.onCreate(0, "enable");
                    }
                } else {
                    Context appContext = agendaView.getContext().getApplicationContext();
                    // The card's scope is created once and reused, so repeated refreshes launch
                    // into the same MainScope instead of making new ones.
                    CoroutineScope scope = agendaView.pendingJob;
                    if (scope == null) {
                        scope = CoroutineScopeKt.MainScope();
                        agendaView.pendingJob = scope;
                    }
                    Logger.launch(scope, null, null, new AgendaCardUpdater(agendaView, appContext, null), 3);
                }
            }
        }
        // Field 5 is Calendar.DAY_OF_MONTH, so on the 17th the toolbar gets 17.
        int currentDay = Calendar.getInstance().get(5);
        getMainToolbar().setCalendarDay(currentDay, false);
        if (!MailUtils.hasRequiredPermissions(this)) {
            // Without calendar permissions the drawer gets -1 instead of a count.
            getNavigationView().setCalendarTodayCount(-1);
        } else {
            // The lifecycle scope cancels the count task when the activity is destroyed.
            CoroutineScope scopeCalendar = LifecycleOwnerKt.getLifecycleScope(this);
            Logger.launch(scopeCalendar, null, null, CalendarTodayCount.task(this, currentDay), 3);
        }
    }

    /**
     * Rejects null through the Kotlin parameter check, so the bound view is never replaced by
     * null.
     */
    public final void setNeedNotificationContainer(View view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.needNotificationContainer = view;
    }

    /**
     * Fails through Intrinsics.throwUninitializedPropertyAccessException instead of returning null when the view has not
     * been bound. The getters below behave the same way.
     */
    public final MainToolbar getMainToolbar() {
        MainToolbar mainToolbar = this.toolBar;
        if (mainToolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolBar");
            throw null;
        }
        return mainToolbar;
    }

    /**
     * The first call creates the view model through the lazy delegate; later calls return the same
     * instance.
     */
    public final MailSearchViewModel getCalendarViewModel() {
        return (MailSearchViewModel) this.viewModel.getValue();
    }

    /**
     * Finishes the action mode and then clears the field, so a second call finds null and does
     * nothing.
     */
    public final void releasePendingRequest() {
        ActionMode pendingRequest = this.pendingRequest;
        if (pendingRequest != null) {
            Intrinsics.checkNotNull(pendingRequest);
            pendingRequest.finish();
            this.pendingRequest = null;
        }
    }

    public final DrawerLayout getDrawerLayout() {
        DrawerLayout drawerLayout = this.drawerLayout;
        if (drawerLayout != null) {
            return drawerLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
        throw null;
    }

    public final MainNavigationView getNavigationView() {
        MainNavigationView mainNavigationView = this.navigationView;
        if (mainNavigationView != null) {
            return mainNavigationView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("navigationView");
        throw null;
    }

    public final View getNeedNotificationContainer() {
        View view = this.needNotificationContainer;
        if (view != null) {
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("needNotificationContainer");
        throw null;
    }

    /**
     * Purchasers get the container hidden. Otherwise it is made visible and a BannerAdLoader2 is
     * built from the first native-ad id and the first banner id. If the ads flag is non-zero and
     * the native id is not blank, either a plain banner or a collapsible native ad loads,
     * depending on "KEY_LOAD_NATIVE_COLLAPSIBLE". If either check fails, the container is hidden
     * again. An unbound container fails through the uninitialized-property exception.
     */
    public final void updateAdBanner() {
        if (LoggerSync.getInAppPurchase(this)) {
            View view = this.adContainerView;
            if (view != null) {
                view.setVisibility(View.GONE);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adContainerView");
                throw null;
            }
        }
        View view2 = this.adContainerView;
        if (view2 != null) {
            view2.setVisibility(View.VISIBLE);
            BannerContainerWithPlaceholder adContainer = this.adContainerView;
            if (adContainer != null) {
                // Only the first entry of each configured id array is used.
                String string = LoggerSync.getAdmob_native_setting5(this)[0];
                Intrinsics.checkNotNullExpressionValue(string, "get(...)");
                String string2 = LoggerSync.getAdmob_banner_home0(this)[0];
                Intrinsics.checkNotNullExpressionValue(string2, "get(...)");
                BannerAdLoader2 bannerLoader = new BannerAdLoader2(this, adContainer, string, string2);
                // The purchase check is repeated here; a flag value of 0 or a blank native id
                // leaves the container GONE.
                if (!LoggerSync.getInAppPurchase(this) && AdsTestUtils.getFlagAds(this)[0] != 0 && !StringUtils.isBlank(string)) {
                    SharedPreferences prefs = AppPrefs.prefs;
                    prefs.getClass();
                    if (!prefs.getBoolean("KEY_LOAD_NATIVE_COLLAPSIBLE", false)) {
                        bannerLoader.loadBanner();
                    } else {
                        AdLoader adLoaderWrapper = bannerLoader.adCallbacks;
                        if (adLoaderWrapper != null) {
                            boolean isLoading = adLoaderWrapper.isLoading();
                            // A loader that is still loading is left alone, so a second request is
                            // not issued on top of it.
                            if (isLoading) {
                                return;
                            }
                        }
                        // The native ad loads with the native id, muted video, AdChoices in the
                        // top-left corner and any media aspect ratio, and results go to
                        // bannerLoader.onNativeAdLoaded.
                        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(this, string);
                        adLoaderBuilder.forNativeAd(bannerLoader::onNativeAdLoaded);
                        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
                        videoOptionsBuilder.setStartMuted(true);
                        VideoOptions videoOptions = videoOptionsBuilder.build();
                        NativeAdOptions nativeAdOptions = new NativeAdOptions.Builder()
                                .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_LEFT)
                                .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_ANY)
                                .setVideoOptions(videoOptions)
                                .build();
                        adLoaderBuilder.withNativeAdOptions(nativeAdOptions);
                        adLoaderBuilder.withAdListener(new AdEventListener2(bannerLoader, 1));
                        // The built loader is stored on bannerLoader so the isLoading check above
                        // can see it.
                        bannerLoader.adCallbacks = adLoaderBuilder.build();
                        bannerLoader.adCallbacks.loadAd(AdsTestUtils.getDefaultAdRequest(this));
                    }
                    return;
                }
                adContainer.setVisibility(View.GONE);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("adContainerView");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adContainerView");
        throw null;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A theme saved on the theme screen (opened under 127) shows once the screen is rebuilt.
        if (requestCode == 127 && resultCode == RESULT_OK) {
            recreate();
            return;
        }
        if (requestCode == 1234) {
            SharedPreferences prefs = AppPrefs.prefs;
            prefs.getClass();
            // Asks for an in-app review on every third app open
            if (prefs.getInt("KEY_COUNT_OPEN_APP", 0) % 3 == 0) {
                Context context = getApplicationContext();
                // Falls back to the activity itself when no application context is available.
                if (context == null) {
                    context = this;
                }
                ReviewManager reviewManager = ReviewManagerFactory.create(context);
                Task<ReviewInfo> reviewFlow = reviewManager.requestReviewFlow();
                Intrinsics.checkNotNullExpressionValue(reviewFlow, "requestReviewFlow(...)");
                // The listener fires on success and on failure alike, so it checks the outcome
                // itself; only a review info leads to the review prompt.
                reviewFlow.addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        reviewManager.launchReviewFlow(this, task.getResult());
                    }
                });
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Unbinder unbinder = ButterKnife.bind(this);
        this.unbinder = unbinder;
        getCalendarViewModel().folderDisplayName.setValue(getString(R.string.str_inbox_display_name));
        AppOpenAdManager.hasNavigated = true;
        // On recreation the FragmentManager restores the fragment it already had, so adding
        // InboxFragment again would put two fragments in the container.
        if (savedInstanceState == null) {
            InboxFragment inboxFragment = new InboxFragment();
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.fl_fragment_container, inboxFragment, null);
            transaction.commit();
        }
        AppUtils.logEvent("scr_main_open");
        // The update check runs only when an UpdateVersion is present; its update type goes to
        // AppUpdateListener, which gets the Play update info on success.
        if (ActionWithMailHelper.getUpdateVersion() != null) {
            UpdateVersion updateVersion = ActionWithMailHelper.getUpdateVersion();
            Intrinsics.checkNotNull(updateVersion);
            int updateType = updateVersion.getUpdateType();
            Task<AppUpdateInfo> requestUpdateInfo = AppUpdateManagerFactory.create(this).getAppUpdateInfo();
            Intrinsics.checkNotNullExpressionValue(requestUpdateInfo, "getAppUpdateInfo(...)");
            AppUpdateListener listener = new AppUpdateListener(this, updateType);
            requestUpdateInfo.addOnSuccessListener(listener);
        }
        // Ad setup for users who have not purchased: the native ad pool is filled if needed, the
        // banner is decided, and the popup settings are read. A failure in the popup settings is
        // reported and does not stop onCreate.
        if (!LoggerSync.getInAppPurchase(this)) {
            TripleNativeAdsPool.Companion.getInstance(this).checkAndLoadIfNeeded();
            updateAdBanner();
            try {
                AdPopupConfig config = AdPopupConfig.instance;
                SharedPreferences pref = AppPrefs.prefs;
                pref.getClass();
                // Auto ads default to enabled when the key is unset, but they are switched off for
                // purchasers.
                boolean autoAdsEnabled = pref.getBoolean("KEY_ENABLE_AUTO_ADS", true)
                        && !LoggerSync.getInAppPurchase(this);
                config.getClass();
                AdPopupConfig.autoAdsEnabled = autoAdsEnabled;
                SharedPreferences clickPref = AppPrefs.prefs;
                clickPref.getClass();
                // The click cap is stored as a long and narrowed to int; the default is 1, and the
                // cap timeout defaults to 10.
                AdPopupConfig.clickCap = (int) clickPref.getLong("KEY_CLICK_CAP", 1L);
                AdPopupConfig.configure(LoggerSync.getAdmob_popup_inapp8(this)[0], this);
                SharedPreferences capPref = AppPrefs.prefs;
                capPref.getClass();
                AdPopupConfig.clickCapTimeout = capPref.getLong("KEY_TIME_CLICK_CAP", 10L);
            } catch (Exception e) {
                CrashReporter.getInstance().report(e);
            }
        } else {
            View view = this.adContainerView;
            if (view != null) {
                view.setVisibility(View.GONE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adContainerView");
                throw null;
            }
        }
        // The toolbar must be the support action bar before the drawer toggle and the ActionBar
        // calls below, which act on it.
        setSupportActionBar(getMainToolbar().getToolBar());
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, getDrawerLayout(), getMainToolbar().getToolBar(), R.string.open_drawer, R.string.close_drawer);
        getDrawerLayout().addDrawerListener(drawerToggle);
        getDrawerLayout().setScrimColor(getColor(R.color.gray_light));
        // The toggle's icon and description follow the drawer's state, so they match a restored
        // open or closed drawer.
        drawerToggle.syncState();
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            // The toolbar shows the folder name in its own title view.
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar supportActionBar3 = getSupportActionBar();
        if (supportActionBar3 != null) {
            supportActionBar3.setHomeButtonEnabled(true);
        }
        // The enabled callback is tied to this lifecycle, so it is removed on destroy; each back
        // press goes to UiActionCallback.
        UiActionCallback backAction = new UiActionCallback(this, 2);
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                backAction.invoke(this);
            }
        });
        this.toolbarHelper = new ToolbarHelper(this);
        getMainToolbar().setToolBarListener(this);
        getNavigationView().setLeftMenuListener(new MainLeftMenuListener(this));
        // currentFolder is built only when there is a current account with an inbox name;
        // otherwise it stays null until switchFolder is called.
        Account currentAccount = MailUtils.getCurrentAccount();
        if (currentAccount != null) {
            String folderNameInbox = MailUtils.getCurrentAccount().getFolderNameInbox();
            if (folderNameInbox != null) {
                getCalendarViewModel().folderApiName.setValue(MailUtils.getCurrentAccount().getFolderNameInbox());
                this.currentFolder = new EmailFolder((String) getCalendarViewModel().folderDisplayName.getValue(), "", (String) getCalendarViewModel().folderApiName.getValue(), null, null, 1);
            }
        }
        // Each view-model source is observed with this activity as owner, so updates stop when it
        // is destroyed and resume with the latest value.
        LiveSource liveSource = getCalendarViewModel().folderDisplayName;
        CallbackAdapter displayNameCallback = new CallbackAdapter(this, 2);
        liveSource.observe(this, new ObserverAdapter(displayNameCallback, 0));
        LiveSource liveSource2 = getCalendarViewModel().accountEmail;
        CallbackDispatcher2 callbackDispatcher = new CallbackDispatcher2(this, 2);
        liveSource2.observe(this, new ObserverAdapter(callbackDispatcher, 0));
        LiveSource liveSource3 = getCalendarViewModel().lastSyncText;
        ActionHandler actionHandler = new ActionHandler(this, 3);
        liveSource3.observe(this, new ObserverAdapter(actionHandler, 0));
        LiveSource liveSource4 = getCalendarViewModel().hasNewMail;
        LoadingCallback loadingCallback = new LoadingCallback(this, 1);
        liveSource4.observe(this, new ObserverAdapter(loadingCallback, 0));
        LiveSource liveSource5 = getCalendarViewModel().syncStatus;
        BadgeCallback badgeCallback = new BadgeCallback(this, 3);
        liveSource5.observe(this, new ObserverAdapter(badgeCallback, 0));
        // A log-out from the drawer ends here: the next account, or sign-in when none is left.
        getCalendarViewModel().signOutState.observe(this, new AccountSwitcher(this));
        // On API 33 and above the notification permission is checked. If it is missing, a request
        // count of 1 is bumped to 2 and no dialog is shown, while a count of 0 or 2 shows the
        // dialog. If the permission is granted, or on older versions, the warning strip is hidden
        // and sync is scheduled.
        if (Build.VERSION.SDK_INT >= 33) {
            boolean hasPermission = CharUtils.hasPermission(this, "android.permission.POST_NOTIFICATIONS");
            if (!hasPermission) {
                if (AppPrefs.getPermissionRequestCount() == 1) {
                    AppPrefs.setPermissionRequestCount(AppPrefs.getPermissionRequestCount() + 1);
                } else {
                    ActionClickListener2 continueAction = new ActionClickListener2(this, 3);
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    View view2 = LayoutInflater.from(this).inflate(R.layout.dialog_request_notification, null);
                    builder.setView(view2);
                    Dialog dialog = builder.show();
                    // Tapping outside does not dismiss it; the close image and the continue button
                    // do.
                    dialog.setCanceledOnTouchOutside(false);
                    View viewFindViewById = view2.findViewById(R.id.btn_continue);
                    Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
                    View continueButton = (Button) viewFindViewById;
                    View viewFindViewById2 = view2.findViewById(R.id.btn_close);
                    Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(...)");
                    ((ImageView) viewFindViewById2).setOnClickListener(new ClickActionListener(dialog, 1));
                    // Continue runs ActionClickListener2 and is also given the dialog, while close
                    // only gets the dialog.
                    continueButton.setOnClickListener(new ClickActionHandler(1, continueAction, dialog));
                }
            } else {
                getNeedNotificationContainer().setVisibility(View.GONE);
                scheduleSync();
            }
        } else {
            getNeedNotificationContainer().setVisibility(View.GONE);
            scheduleSync();
        }
        this.autoStartLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackAdapter5(this));
        Intent[] autoStartIntents = AutoManagerSupport.autoStartIntents;
        // The counter goes up on every onCreate, recreations included; showCount 1 and 2 pass the
        // limit and 3 onward does not.
        int showCount = AbstractDecoder.getIntPref(this, "count_time_show_automanager_china_device", 0).intValue() + 1;
        AbstractDecoder.putIntPref(this, "count_time_show_automanager_china_device", showCount);
        boolean withinShowLimit = showCount <= 2;
        boolean autoStartSupported = AutoManagerSupport.isAutoStartSupported(this);
        // When the state was never saved, the default is the opposite of device support, so on a
        // supported device it reads false and does not block the prompt.
        boolean automanagerState = AbstractDecoder.getBooleanPref(this, "state_automanager_china_device", !AutoManagerSupport.isAutoStartSupported(this));
        if (autoStartSupported && withinShowLimit && !automanagerState) {
            // After 7 seconds on the io scheduler, ResultCallback runs on success; the
            // subscription is kept so onStop can dispose of it.
            Single delayed = Single.timer(7L, TimeUnit.SECONDS);
            Scheduler scheduler = Schedulers.io();
            Single timeoutSchedule = delayed.subscribeOn(scheduler);
            ResultCallback callback = new ResultCallback(this);
            Single timeoutTask = timeoutSchedule.doOnSuccess(callback);
            AutoManagerSubscription recorder = new AutoManagerSubscription();
            timeoutTask.subscribe(recorder);
            this.automanagerSubscription = recorder;
        }
    }

    @Override
    public final void onDestroy() {
        // Every pooled native ad is destroyed before the pool is cleared.
        TripleNativeAdsPool.Companion.getInstance(this).destroyAll();
        super.onDestroy();
        Unbinder unbinder = this.unbinder;
        // Views are unbound after super.onDestroy, and only when binding happened in onCreate.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        boolean inAppPurchase = LoggerSync.getInAppPurchase(this);
        if (inAppPurchase) {
            // Purchasers lose the drawer's remove-ads button on each resume, which also covers a
            // purchase made while the screen was in the background.
            View btnRemoveAds = getNavigationView().btnRemoveAds;
            if (btnRemoveAds != null) {
                btnRemoveAds.setVisibility(View.GONE);
            }
        }
        // The stored result is read only when "result_consumed" is false; an unset key defaults to
        // true, so nothing is opened.
        Object storedResult = PushLinkResultStore.getPrefs(this).getBoolean("result_consumed", true)
                ? null : PushLinkResultStore.getStoredResult(this);
        if (storedResult != null) {
            Intent putExtra = new Intent(this, (Class<?>) PushLinkActivity.class).putExtra("extra_entry_source", "cold_start").putExtra("extra_show_stored_result", true);
            Intrinsics.checkNotNullExpressionValue(putExtra, "putExtra(...)");
            startActivity(putExtra);
        }
        View pushInviteBanner = findViewById(R.id.layout_push_invite);
        if (pushInviteBanner != null) {
            Account currentAccount = MailUtils.getCurrentAccount();
            String accountEmail = currentAccount.getAccountEmail();
            int dismissCount;
            // Dismissals are counted per account under a key prefixed with "invite_dismissed_"; a
            // missing or blank email counts as 0.
            if (accountEmail != null && !StringUtils.isBlank(accountEmail)) {
                dismissCount = ProcessHelper.getPrefs(this).getInt(ProcessHelper.prefixedKey("invite_dismissed_", accountEmail), 0);
            } else {
                dismissCount = 0;
            }
            AccountTypeCompanion companion = AccountTypes.Companion;
            int accountType = currentAccount.getAccountType();
            companion.getClass();
            boolean shouldShow;
            // The banner needs a known account type, an account not yet linked, fewer than 2
            // dismissals, no prior showing and notifications enabled. For example, 2 dismissals
            // hide it whatever the other checks say.
            if (AccountTypeCompanion.fromType(accountType) != null
                    && !ProcessHelper.isLinked(this, accountEmail)
                    && dismissCount < 2
                    && !this.pushInviteShown
                    && new NotificationStatus(this).notificationManager.areNotificationsEnabled()) {
                Intent intentLocalGetIntent = getIntent();
                // An intent that came from sign-in, flagged with EXTRA_START_FROM_SIGNING_IN,
                // keeps the banner hidden on this screen.
                shouldShow = intentLocalGetIntent == null || !intentLocalGetIntent.getBooleanExtra("EXTRA_START_FROM_SIGNING_IN", false);
            } else {
                shouldShow = false;
            }
            pushInviteBanner.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
            if (shouldShow) {
                // After one dismissal the banner shows the short title and drops the subtitle.
                boolean moreThanOnce = dismissCount >= 1;
                TextView titleText = findViewById(R.id.tv_push_invite_banner_title);
                titleText.setText(moreThanOnce ? R.string.push_invite_banner_title_short : R.string.push_invite_banner_title);
                View subtitleView = findViewById(R.id.tv_push_invite_banner_sub);
                Intrinsics.checkNotNullExpressionValue(subtitleView, "findViewById(...)");
                subtitleView.setVisibility(moreThanOnce ? View.GONE : View.VISIBLE);
                View actionBtn = findViewById(R.id.btn_push_invite_banner_action);
                actionBtn.setOnClickListener(new ClickActionListener(this, 3));
                View closeBtn = findViewById(R.id.btn_push_invite_banner_close);
                // The close listener gets the account email and the banner so it can record the
                // dismissal against that account.
                closeBtn.setOnClickListener(new PushInviteCloseListener(this, accountEmail, pushInviteBanner));
                if (!this.pushInviteViewLogged) {
                    this.pushInviteViewLogged = true;
                    logPushInviteAction("view");
                }
            }
        }
        // Runs after the banner's visibility is set, because refreshAgendaCard hides the agenda
        // card whenever the banner is visible.
        refreshAgendaCard();
        // When hasAccess is false, any auth snackbar is dismissed and forgotten and notification
        // 9021 is cancelled. Otherwise a snackbar is shown if none exists or the old one is gone.
        if (!ContextGuard.hasAccess(this, MailUtils.getCurrentAccountEmail())) {
            Snackbar authSnackbar = this.authSnackbar;
            if (authSnackbar != null) {
                authSnackbar.dismiss();
            }
            this.authSnackbar = null;
            try {
                NotificationManager systemService = getSystemService(NotificationManager.class);
                if (systemService != null) {
                    systemService.cancel(9021);
                }
            } catch (Throwable th) {
                ErrorReporter.reportError(th);
            }
        } else {
            Snackbar authSnackbar2 = this.authSnackbar;
            if (authSnackbar2 != null) {
                // A snackbar that is no longer shown or queued is replaced by a new one.
                boolean isCurrent = authSnackbar2.isShownOrQueued();
                if (!isCurrent) {
                    showAuthError();
                }
            } else {
                showAuthError();
            }
        }
        // Sync is re-checked on every resume, so a permission granted in settings starts the
        // service without waiting for onCreate.
        scheduleSync();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Once disposed, the timer is not re-armed on the next start, because only onCreate
        // creates it.
        AutoManagerSubscription recorder = this.automanagerSubscription;
        if (recorder != null) {
            DisposeHelper.dispose(recorder);
        }
    }

    @OnClick
    public final void onClickView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        int viewId = view.getId();

        if (viewId != R.id.btn_close_warning) {
            if (viewId == R.id.btn_open_setting) {
                if (AppPrefs.getPermissionRequestCount() >= 2) {
                    openNotificationSettings();
                } else {
                    ActivityResultLauncher permissionLauncher = this.permissionLauncher;
                    permissionLauncher.launch("android.permission.POST_NOTIFICATIONS", null);
                }
            }
        } else {
            getNeedNotificationContainer().setVisibility(View.GONE);
        }
    }

    /** Closes the app's screens; the exit dialog and back on the main screen end here. */
    public final void exitApp() {
        finishAffinity();
    }

    /**
     * The compose screen is opened with the ACTION_OPEN_APP action.
     */
    public final void onClickComposeMail(View view) {
        Intent intent = new Intent(this, (Class<?>) ComposeMailActivity.class);
        intent.setAction("ACTION_OPEN_APP");
        startActivity(intent);
    }

    /**
     * With calendar permissions the calendar opens at once, carrying the source. Without them,
     * read and write calendar permissions are requested together, and the source waits in the
     * field.
     */
    public final void openCalendar(String source) {
        this.source = source;
        if (MailUtils.hasRequiredPermissions(this)) {
            Intent putExtra = new Intent(this, (Class<?>) CalendarHomeActivity.class);
            String source1 = this.source;
            if (source1 != null) {
                putExtra.putExtra("source", source1);
            }
            startActivity(putExtra);
            return;
        }
        String[] permissions = {"android.permission.WRITE_CALENDAR", "android.permission.READ_CALENDAR"};
        calendarPermissionLauncher.launch(permissions, null);
    }

    public final void scheduleSync() {
        // A push-linked account needs no EmailService, so it is stopped. Otherwise EmailService is
        // started in the foreground, but only when it is not already running and
        // POST_NOTIFICATIONS is granted.
        if (EmailSyncUtils.isLinkedAccount(this)) {
            EmailSyncUtils.stopEmailService(this);
        } else if (!AppUtils.isEmailServiceRunning(this) && CharUtils.hasPermission(this, "android.permission.POST_NOTIFICATIONS")) {
            Intent intent = new Intent(this, (Class<?>) EmailService.class);
            intent.putExtra("key_content", getString(R.string.str_sync_data));
            startForegroundService(intent);
        }
        Context appContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(appContext, "getApplicationContext(...)");
        // A null or empty account counts as no account, which cancels the periodic work instead of
        // scheduling it.
        boolean noAccount = AccountUtils.isNullOrEmpty(MailUtils.getCurrentAccount());
        WorkManager workManager = WorkManager.getInstance(appContext);
        // Without an account "EmailWorkPeriodic" is cancelled; otherwise SyncScheduler.schedule
        // is called.
        if (noAccount) {
            workManager.cancelUniqueWork("EmailWorkPeriodic");
        } else {
            SyncScheduler.schedule(appContext);
        }
    }

    /**
     * Anchors an indefinite snackbar to the content view and keeps it in authSnackbar for
     * onResume's checks. It fails through the uninitialized-property exception if btnCompose was
     * never bound.
     */
    public final void showAuthError() {
        View view = getWindow().getDecorView().findViewById(android.R.id.content);
        // Shown until the user fixes the sign-in or it is dismissed.
        Snackbar authSnackbarMake = Snackbar.make(view, getString(R.string.authentication_failed), Snackbar.LENGTH_INDEFINITE);
        View view2 = this.btnCompose;
        if (view2 != null) {
            // The snackbar is anchored above the compose button.
            authSnackbarMake.setAnchorView(view2);
            // The Fix action goes to ClickDispatcher3 with this activity.
            authSnackbarMake.setAction(R.string.fix, new ClickDispatcher3(this, 4));
            authSnackbarMake.show();
            this.authSnackbar = authSnackbarMake;
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("btnCompose");
        throw null;
    }

    /**
     * Null is ignored, leaving the current folder and fragment unchanged. The folder's API name,
     * display name and type are written to the view model before the fragment is built. Types 1 to
     * 6 map to inbox, sent, drafts, trash, spam and starred, and any other value, 0 included, gets
     * AllMailFragment.
     */
    public final void switchFolder(EmailFolder folder) {
        if (folder == null) {
            return;
        }
        this.currentFolder = folder;
        getCalendarViewModel().folderApiName.setValue(folder.apiName);
        getCalendarViewModel().folderDisplayName.setValue(folder.getDisplayName(this));
        getCalendarViewModel().folderType = folder.folderType;
        MailFragment mailFragment;
        switch (folder.folderType) {
            case 1:
                mailFragment = new InboxFragment();
                break;
            case 2:
                mailFragment = new SentFragment();
                break;
            case 3:
                mailFragment = new DraftsFragment();
                break;
            case 4:
                mailFragment = new TrashFragment();
                break;
            case 5:
                mailFragment = new SpamFragment();
                break;
            case 6:
                mailFragment = new StarredFragment();
                break;
            default:
                mailFragment = new AllMailFragment();
                break;
        }
        MailFragment fragment = mailFragment;
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, 0, 0);
        // replace removes the previous folder fragment; no back-stack entry is added, so back does
        // not return to the previous folder.
        transaction.replace(R.id.fl_fragment_container, fragment, null);
        transaction.commit();
    }

    static {
        // Sets DEFAULT_FLAG once, when the class is loaded.
        DEFAULT_FLAG = 0;
    }
}
