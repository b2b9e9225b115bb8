package unnamed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.InitializationProvider;

import com.core.support.baselib.LoggerSync;
import com.core.support.baselib.ParseUtil;
import com.core.support.baselib.lg;
import com.core.support.baselib.sh;
import com.core.support.baselib.um;
import com.emailonline.officemail.amoemail.R;
import com.google.android.gms.ads.AdInventory;
import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.data.local.AccountRepository;
import com.obmevik.emailavn.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.koin.java.KoinJavaComponent;

import java.time.Duration;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class AppOpenAdResumeTest {
    private Application app;
    private ActivityController<? extends ComponentActivity> screen;
    private AppOpenAdManager manager;
    private final LifecycleOwner process = ProcessLifecycleOwner.get();

    @Before
    public void setUp() {
        sh.mInstance = null;
        app = RuntimeEnvironment.getApplication();
        AdInventory.supply(lg.admob_app_open_resume[0], "Resume ad", "Back to your mail", "Open");
        // The app's own manager, as its modules build it.
        manager = KoinJavaComponent.get(AppOpenAdManager.class);
    }

    /** Starts a screen; on its first start consent is gathered with the manifest's app id, then an ad is loaded. */
    private void startScreen(Class<? extends ComponentActivity> type) {
        screen = Robolectric.buildActivity(type).setup();
        shadowOf(getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        AdInventory.clear();
        app.unregisterActivityLifecycleCallbacks(manager);
        process.getLifecycle().removeObserver(manager);
    }

    @Test
    public void comingBackShowsTheWelcomeBackOverlayAndThenTheAd() throws Exception {
        // A device creates the manifest's start-up provider, which starts the process lifecycle;
        // Robolectric creates none. Only this test starts it: its state outlives the test.
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        // With the default config the ad shows only on a return to the main screen, a signed-in one.
        Account account = new Account();
        account.setAccountEmail("reader@example.com");
        account.setFolderNameInbox("INBOX");
        Executors.newSingleThreadExecutor().submit(() -> AccountRepository.saveAccount(account)).get();
        startScreen(MainActivity.class);
        assertTrue(manager.consentManager.adManager.canRequestAds());
        assertTrue(manager.isAdAvailable());

        // The app goes to the background and comes back to the front.
        screen.pause().stop();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.restart().resume();
        View decor = screen.get().getWindow().getDecorView();
        assertNotNull(decor.findViewById(R.id.tvTitle));

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        TextView shown = (TextView) ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(shown.getText().toString().contains("Resume ad"));
        assertNull(decor.findViewById(R.id.tvTitle));
        assertTrue(manager.isShowingAd);
        assertEquals(1, manager.showCount);
    }

    @Test
    public void afterThePurchaseNoAppOpenAdShows() {
        // The config says: show the app-open ad on every return to the app.
        um answer = (um) ParseUtil.getParserFactory().getObject("{\"check_appopen_resume\":1}", um.class);
        sh.getInstance(app).storeU(answer);
        startScreen(ComponentActivity.class);
        manager.onStart(process);
        shadowOf(getMainLooper()).idle();
        LoggerSync.setInAppPurchase(app, true);
        manager.onStop(process);
        manager.onStart(process);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertNull(screen.get().getWindow().getDecorView().findViewById(R.id.tvTitle));
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(manager.isShowingAd);
        LoggerSync.setInAppPurchase(app, false);
    }
}
