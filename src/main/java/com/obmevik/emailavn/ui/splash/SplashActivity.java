/*
 * Shows an animated splash screen while it loads remote config defaults, fetches remote values,
 * starts ad consent and ad loading, checks for an app update and listens to the view model's queue
 * through a navigator bound to this activity. onCreate builds a LoadingAnimator over the root view
 * and either plays a staggered intro, starts the animator's own animations, or only resets the
 * progress indicator when animations are off. onStart, onStop and onDestroy then resume, pause and
 * cancel that same animator's work. The remote config holder and shared preferences are static, so
 * they are created on the first launch in a process and reused afterwards. onPause and onResume
 * set a static background flag, and onResume may retry an ad once loading has ended without
 * navigation.
 */
package com.obmevik.emailavn.ui.splash;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AppCompatActivity;

import com.core.support.baselib.LoggerSync;
import com.emailonline.officemail.amoemail.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import androidx.core.view.ViewCompat;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import kotlin.Lazy;

import unnamed.AdRequestManager;
import unnamed.AdTestDevices;
import unnamed.AppOpenAdManager;
import unnamed.AppPrefs;
import unnamed.AppUpdateInfoHandler;
import unnamed.AppUtils;
import unnamed.BackPressedHandler;
import unnamed.BarStyle;
import kotlin.collections.CollectionsKt;
import unnamed.EdgeToEdgeUtils;
import unnamed.IndexedCallback;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import unnamed.LoadingAnimator;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ObserverCallback;
import unnamed.RemoteConfigHolder;
import unnamed.RemoteConfigListener;
import unnamed.ResourcesFalseFunction;
import unnamed.RoundedOutlineProvider;
import unnamed.SplashAdController;
import unnamed.SplashConsentListener;
import unnamed.SplashEvent;
import unnamed.SplashNavigator;
import unnamed.SuccessListenerAdapter;
import unnamed.SynchronizedInitializer;
import unnamed.ViewModelInitializer;
import unnamed.WindowUtils;
import unnamed.nt4;

public final class SplashActivity extends AppCompatActivity {

    public static final int INITIAL_STATE;

    static {
        INITIAL_STATE = 0;
    }

    /**
     * Built on the first getViewModel call; NONE mode takes no lock, so it must only be reached
     * from the main thread.
     */
    public final Object viewModelLazy = LazyKt.lazy(
            LazyThreadSafetyMode.NONE, new ViewModelInitializer(this)
    );

    /**
     * The field is typed Object, so it is cast back to kotlin Lazy before reading the value.
     */
    public final SplashAdController getViewModel() {
        return (SplashAdController) ((Lazy) viewModelLazy).getValue();
    }

    /**
     * SYNCHRONIZED mode builds the value once, even if several threads ask first; the loadAd call
     * and the canRequestAds check below share that instance.
     */
    public final Object mobileAdsLazy = LazyKt.lazy(
            LazyThreadSafetyMode.SYNCHRONIZED, new SynchronizedInitializer(this, 1)
    );

    public LoadingAnimator splashAnimator;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A launcher MAIN intent that arrives when this activity is not the task root means the
        // task already exists, so this extra copy finishes before any setup runs.
        if (!isTaskRoot() && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)) {
            String action = getIntent().getAction();
            if (Intent.ACTION_MAIN.equals(action)) {
                finish();
                return;
            }
        }
        ResourcesFalseFunction darkModeCheck = ResourcesFalseFunction.INSTANCE;
        BarStyle systemBarStyle = new BarStyle(0, 0, 1, darkModeCheck);
        BarStyle systemBarStyle2 = new BarStyle(0, 0, 1, darkModeCheck);
        EdgeToEdgeUtils.enable(this, systemBarStyle, systemBarStyle2);
        // The extra window setup is only applied on API 29 and above.
        if (Build.VERSION.SDK_INT >= 29) {
            WindowUtils.setupWindow(getWindow());
        }
        setContentView(R.layout.activity_splash);

        // False after the activity is recreated from saved state, and then the staggered intro is
        // skipped in favour of starting the animator directly.
        boolean freshStart = (savedInstanceState == null);
        final View rootView = findViewById(R.id.splashRoot);

        IndexedCallback insetsListener = new IndexedCallback(3);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, insetsListener);

        View imageView = findViewById(R.id.ivLogo);
        // Clipping to the outline crops the logo to its outline provider's shape; the progress
        // track is clipped to its own outline the same way.
        imageView.setOutlineProvider(new RoundedOutlineProvider());
        imageView.setClipToOutline(true);

        findViewById(R.id.flProgressTrack).setClipToOutline(true);
        // Throws if the layout has no splashRoot view, before LoadingAnimator captures it.
        Intrinsics.checkNotNull(rootView);

        LoadingAnimator loadingAnimator = new LoadingAnimator(rootView);
        View loadingContainer = loadingAnimator.loadingContainer;
        Iterable chipViews = loadingAnimator.chipViews;
        View labelView = loadingAnimator.taglineView;
        View subtitleView = loadingAnimator.appNameView;
        Iterable rings = loadingAnimator.ringViews;
        View mainLogo = loadingAnimator.logoView;
        View glowCircle = loadingAnimator.glowView;
        // The running flag keeps the intro from being started twice on one animator.
        if (!loadingAnimator.running) {
            loadingAnimator.running = true;
            // areAnimatorsEnabled is false when the system animator duration scale is zero, so
            // disabled animations never get the staged intro.
            if (freshStart && ValueAnimator.areAnimatorsEnabled()) {
                // Start state of the intro: glow and logo hidden, logo at 60% scale, rings hidden
                // at 85%, text hidden and moved down 16 dp (48 px at density 3), chips hidden at
                // zero scale.
                glowCircle.setAlpha(0.0f);
                mainLogo.setAlpha(0.0f);
                mainLogo.setScaleX(0.6f);
                mainLogo.setScaleY(0.6f);
                Iterator iterator = rings.iterator();
                while (iterator.hasNext()) {
                    View v = (View) iterator.next();
                    v.setAlpha(0.0f);
                    v.setScaleX(0.85f);
                    v.setScaleY(0.85f);
                }
                Iterator iterator2 = CollectionsKt.listOf(new View[]{subtitleView, labelView}).iterator();
                while (iterator2.hasNext()) {
                    View v2 = (View) iterator2.next();
                    v2.setAlpha(0.0f);
                    v2.setTranslationY(loadingAnimator.density * 16.0f);
                }
                Iterator iterator3 = chipViews.iterator();
                while (iterator3.hasNext()) {
                    View v3 = (View) iterator3.next();
                    v3.setAlpha(0.0f);
                    v3.setScaleX(0.0f);
                    v3.setScaleY(0.0f);
                }
                View loadingView = loadingContainer;
                loadingView.setAlpha(0.0f);
                // Every animator is played together, so the ordering on screen comes only from
                // each one's start delay.
                AnimatorSet animatorSet = new AnimatorSet();
                DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator(1.6f);
                ArrayList arrayList = new ArrayList();
                ObjectAnimator glowFade = ObjectAnimator.ofFloat(glowCircle, View.ALPHA, 1.0f);
                Intrinsics.checkNotNullExpressionValue(glowFade, "ofFloat(...)");
                glowFade.setStartDelay(0L);
                glowFade.setDuration(600L);
                glowFade.setInterpolator(decelerateInterpolator);
                arrayList.add(glowFade);
                Animator scaleObj = LoadingAnimator.createResetAnimator(mainLogo, 1.0f);
                // The overshoot interpolator makes the logo's value pass its target of 1.0 before
                // settling, over 450 ms.
                OvershootInterpolator overshootInterpolator = new OvershootInterpolator(1.4f);
                scaleObj.setStartDelay(0L);
                scaleObj.setDuration(450L);
                scaleObj.setInterpolator(overshootInterpolator);
                arrayList.add(scaleObj);
                Iterator iterator4 = rings.iterator();
                int i = 0;
                while (iterator4.hasNext()) {
                    int idx = i + 1;
                    // Guard that throws if the index counter has overflowed to a negative number.
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    View ringView = (View) iterator4.next();
                    // ringAlphas is read by position, so it needs an entry for every ring view.
                    Animator ringFade = LoadingAnimator.createResetAnimator(ringView,
                            ((Number) loadingAnimator.ringAlphas.get(i)).floatValue());
                    // Rings start 80 ms apart: ring 0 at 150 ms, ring 1 at 230 ms, ring 2 at 310
                    // ms.
                    ringFade.setStartDelay((i * 80) + 150L);
                    ringFade.setDuration(450L);
                    ringFade.setInterpolator(decelerateInterpolator);
                    arrayList.add(ringFade);
                    i = idx;
                }
                Iterator iterator5 = CollectionsKt.listOf(new View[]{subtitleView, labelView}).iterator();
                int j = 0;
                while (iterator5.hasNext()) {
                    int idx2 = j + 1;
                    if (j < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    View textView = (View) iterator5.next();
                    ObjectAnimator textFadeSlide = ObjectAnimator.ofPropertyValuesHolder(
                            textView,
                            PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f),
                            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0.0f)
                    );
                    Intrinsics.checkNotNullExpressionValue(textFadeSlide, "ofPropertyValuesHolder(...)");
                    // Subtitle starts at 300 ms and label at 380 ms; with 420 ms each, the label
                    // ends at 800 ms.
                    textFadeSlide.setStartDelay((j * 80) + 300L);
                    textFadeSlide.setDuration(420L);
                    textFadeSlide.setInterpolator(decelerateInterpolator);
                    arrayList.add(textFadeSlide);
                    j = idx2;
                }
                int k = 0;
                for (Iterator iterator6 = chipViews.iterator(); iterator6.hasNext(); k++) {
                    View chipView = (View) iterator6.next();
                    Animator chipBounce = LoadingAnimator.createResetAnimator(chipView, 1.0f);
                    OvershootInterpolator chipInterpolator = new OvershootInterpolator(2.0f);
                    // Chips start 90 ms apart from 450 ms (450, 540, 630 ...) with a stronger
                    // overshoot of 2.0 for a bounce.
                    chipBounce.setStartDelay((k * 90) + 450L);
                    chipBounce.setDuration(380L);
                    chipBounce.setInterpolator(chipInterpolator);
                    arrayList.add(chipBounce);
                }
                ObjectAnimator loadingFade = ObjectAnimator.ofFloat(loadingView, View.ALPHA, 1.0f);
                Intrinsics.checkNotNullExpressionValue(loadingFade, "ofFloat(...)");
                // The loading container fades in from 600 ms to 900 ms.
                loadingFade.setStartDelay(600L);
                loadingFade.setDuration(300L);
                loadingFade.setInterpolator(decelerateInterpolator);
                arrayList.add(loadingFade);
                animatorSet.playTogether(arrayList);
                animatorSet.start();
                // Stored on the animator so onDestroy can cancel the intro set.
                loadingAnimator.animatorSet = animatorSet;
                // updateListener runs at 750 ms, after the glow (600 ms) and logo (450 ms) have
                // finished; onDestroy removes this pending callback.
                loadingAnimator.rootView.postDelayed(loadingAnimator.updateListener, 750L);
            } else if (ValueAnimator.areAnimatorsEnabled()) {
                loadingAnimator.startAnimations();
            } else {
                // With animations off, the indicator's horizontal translation is just reset to
                // zero and nothing is animated.
                loadingAnimator.progressIndicator.setTranslationX(0.0f);
            }
        }
        // Stays null if onCreate returned early at the launcher check, which is why every
        // lifecycle method below tests for null.
        this.splashAnimator = loadingAnimator;

        final View testIdTvAlert = findViewById(R.id.tv_alert_show_ads);
        Intrinsics.checkNotNullExpressionValue(testIdTvAlert, "findViewById(...)");
        final List testDeviceIds = AdTestDevices.ids;
        boolean isPurchased = LoggerSync.getInAppPurchase(this);
        // The alert is hidden when an in-app purchase is recorded for this app.
        testIdTvAlert.setVisibility(isPurchased ? View.GONE : View.VISIBLE);
        AppUtils.logEvent("scr_splash_open");

        // Create the remote config holder once, with defaults read from the bundled XML
        if (RemoteConfigHolder.instance == null) {
            // Created only when the static instance is null, so later launches in the same process
            // skip the XML parse.
            RemoteConfigHolder holder = new RemoteConfigHolder();
            FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
            holder.value = config;
            // The fetch interval is limited to one fetch per 3600 seconds, one hour.
            config.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(3600L).build());
            Context configContext = getApplicationContext();
            // Filled by a pull-parse of the bundled XML; if parsing throws, the entries read so
            // far are still passed to setDefaultsAsync.
            HashMap<String, String> defaults = new HashMap<>();
            try {
                Resources resources = configContext.getResources();
                if (resources == null) {
                    Log.e("FirebaseRemoteConfig",
                            "Could not find the resources of the current context while trying to set defaults from an XML.");
                } else {
                    XmlResourceParser xml = resources.getXml(R.xml.remote_config_defaults);
                    try {
                    int eventType = xml.getEventType();
                    String tagName = null;
                    String key = null;
                    String value = null;
                    // START_TAG records the current tag name, TEXT stores a key or value under it,
                    // and the END_TAG of an entry commits the pair; for example key a with value b
                    // becomes the default a to b.
                    for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                        if (eventType == XmlPullParser.START_TAG) {
                            tagName = xml.getName();
                        } else if (eventType == XmlPullParser.END_TAG) {
                            if (xml.getName().equals("entry")) {
                                if (key != null && value != null) {
                                    defaults.put(key, value);
                                } else {
                                    Log.w("FirebaseRemoteConfig",
                                            "An entry in the defaults XML has an invalid key and/or value tag.");
                                }
                                // Both are reset so a later entry that lacks a key or value cannot
                                // reuse the previous entry's text.
                                key = null;
                                value = null;
                            }
                            // Clearing the tag on every end tag means whitespace text between
                            // elements is ignored, since TEXT is only read while a tag is open.
                            tagName = null;
                        } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                            if (tagName.equals("value")) {
                                value = xml.getText();
                            } else if (tagName.equals("key")) {
                                key = xml.getText();
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "Encountered an unexpected tag while parsing the defaults XML.");
                            }
                        }
                    }
                    } finally {
                        // The parser is closed in finally, so it is released even when parsing
                        // throws.
                        xml.close();
                    }
                }
            } catch (XmlPullParserException | IOException ex) {
                Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", ex);
            }
            config.setDefaultsAsync(defaults);
            // The holder is published only after the defaults are queued, so later launches see a
            // configured instance.
            RemoteConfigHolder.instance = holder;
        }

        RemoteConfigHolder networkHolder = RemoteConfigHolder.instance;
        // Opened once in private mode (0) and kept in a static field for other code to share.
        if (AppPrefs.prefs == null) {
            AppPrefs.prefs = getSharedPreferences("Preference", 0);
        }
        FirebaseRemoteConfig configRunner = (FirebaseRemoteConfig) networkHolder.value;
        // Fetches if the interval allows, then activates what was fetched.
        Task<Boolean> requestTask = configRunner.fetchAndActivate();
        // The listener is tied to this activity, so it is dropped when the activity stops.
        requestTask.addOnCompleteListener(this, new RemoteConfigListener(networkHolder));

        // id app
        ((AdRequestManager) ((Lazy) mobileAdsLazy).getValue()).loadAd(this, getString(R.string.admob_app_id), new SplashConsentListener(this));

        // When ads can already be requested, READY is sent to the view model at once.
        boolean isAdAvailable = ((AdRequestManager) ((Lazy) mobileAdsLazy).getValue()).adManager.canRequestAds();
        if (isAdAvailable) {
            getViewModel().handleState(SplashEvent.READY);
        }

        nt4 configField = getViewModel().queue;
        SplashNavigator observer = new SplashNavigator(this);
        // The activity is the lifecycle owner, so queue values reach SplashNavigator only while
        // the activity is active and the observer is dropped when it is destroyed.
        configField.observe(this, new ObserverCallback(observer));

        Task<AppUpdateInfo> appUpdateTask = AppUpdateManagerFactory.create(this).getAppUpdateInfo();
        Intrinsics.checkNotNullExpressionValue(appUpdateTask, "getAppUpdateInfo(...)");
        AppUpdateInfoHandler onSuccessListener3 = new AppUpdateInfoHandler(1);
        // Update info is handled on the main thread and only on success; no failure listener is
        // attached.
        appUpdateTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new SuccessListenerAdapter(onSuccessListener3, 5));

        OnBackPressedDispatcher onBackPressedDispatcher = getOnBackPressedDispatcher();
        // Tied to the activity's lifecycle, so the callback is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, new BackPressedHandler(this, 2));
    }

    @Override
    public final void onDestroy() {
        LoadingAnimator loadingAnimator = this.splashAnimator;
        if (loadingAnimator != null) {
            ArrayList arrayList = loadingAnimator.animators;

            View view = loadingAnimator.rootView;
            // Removing the posted updateListener stops it from running against views after the
            // activity is gone.
            view.removeCallbacks(loadingAnimator.updateListener);
            Animator animatorSet = loadingAnimator.animatorSet;
            if (animatorSet != null) {
                animatorSet.cancel();
            }
            // Each remaining animator is cancelled and the list is cleared so it holds no
            // references to the destroyed views.
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ((Animator) it.next()).cancel();
            }
            arrayList.clear();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The static flag tells the ad code the app has left the foreground; onResume sets it
        // back.
        AppOpenAdManager.isInBackground = true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppOpenAdManager.isInBackground = false;
        SplashAdController viewModel = this.getViewModel();
        // An ad is retried only if the flow has not finished, no navigation has happened, ad
        // loading has ended and no ad is on screen.
        if (!viewModel.finished.get() && !AppOpenAdManager.hasNavigated && viewModel.loadEnd && !viewModel.adManager.isShowingAd) {
            viewModel.tryShowAd(DirectionType.FINISHED_ON_RESUME);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        LoadingAnimator loadingAnimator = this.splashAnimator;
        if (loadingAnimator != null) {
            // Clears the paused flag and resumes every animator paused in onStop, walking the list
            // by index.
            loadingAnimator.paused = false;
            ArrayList arrayList = loadingAnimator.animators;
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                ((Animator) arrayList.get(i)).resume();
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        LoadingAnimator loadingAnimator = this.splashAnimator;
        if (loadingAnimator != null) {
            // Marks the animator paused and pauses each animator while the activity is not
            // visible.
            loadingAnimator.paused = true;
            ArrayList arrayList = loadingAnimator.animators;
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                ((Animator) arrayList.get(i)).pause();
            }
        }
    }
}
