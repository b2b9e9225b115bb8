package com.obmevik.emailavn.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.StandInStore;
import com.core.adslib.sdk.important.TripleNativeAdsPool;
import com.core.support.baselib.LoggerSync;
import com.core.support.baselib.sh;
import com.emailonline.officemail.amoemail.R;
import com.google.android.gms.ads.AdInventory;
import com.icegreen.greenmail.user.GreenMailUser;
import com.obmevik.emailavn.MailServerRule;
import com.obmevik.emailavn.MailTestRunner;
import com.obmevik.emailavn.data.entity.Email;
import com.obmevik.emailavn.ui.iap.RemoveAdsActivity;
import com.obmevik.emailavn.utils.EmailUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.AdsItem;
import unnamed.DebouncedClickListener;

/** The ads of the main screen, its drawer's remove-ads entry, and back on it (signed in against GreenMail). */
@RunWith(MailTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenAdsTest {
    private static int accounts;
    /**
     * A new address for each test: the app keeps its current account's log-in for the process, and
     * a log-in an earlier test left unfinished must not stand for this test's.
     */
    private final String me = "alice" + (++accounts) + "@example.test";

    @Rule
    public MailServerRule server = new MailServerRule();

    private Application app;
    private GreenMailUser alice;

    @Before
    public void setUp() throws Exception {
        sh.mInstance = null;
        app = RuntimeEnvironment.getApplication();
        // Taps are debounced through one flag for the process, set again by a message on the main
        // looper: a test that ended before that message ran must not swallow this test's taps.
        DebouncedClickListener.clickEnabled = true;
        StandInStore.reset();
        alice = server.addUser(me, "secret");
        // The main screen schedules the sync with WorkManager, which a device starts through its
        // start-up provider; Robolectric runs no content providers.
        try {
            WorkManager.getInstance(app);
        } catch (IllegalStateException notStarted) {
            WorkManager.initialize(app, new Configuration.Builder().build());
        }
    }

    @After
    public void tearDown() {
        StandInStore.reset();
        AdInventory.clear();
        LoggerSync.setInAppPurchase(app, false);
    }

    private void signIn() throws Exception {
        EmailUtils.saveCurrentAccount(server.logIn(me, "secret", false));
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // The sync runs on RxJava's io threads in real time.
            Thread.sleep(100);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static MailFragment inbox(MainActivity main) {
        return (MailFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
    }

    private static boolean shows(MainActivity main, String subject) {
        for (Object email : inbox(main).adapter.emailList) {
            if (subject.equals(((Email) email).subject)) {
                return true;
            }
        }
        return false;
    }

    private static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        texts(view, out);
        return out;
    }

    private static void writeScreen(MainActivity main, String name) throws Exception {
        View root = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1080), Math.max(root.getHeight(), 1920), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File("target", name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Opens the remove-ads screen through the drawer's entry, as the user does. */
    private RemoveAdsActivity openRemoveAdsFromTheDrawer(MainActivity main) {
        main.getNavigationView().btnRemoveAds.performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(RemoveAdsActivity.class.getName(), started.getComponent().getClassName());
        RemoveAdsActivity screen = Robolectric.buildActivity(RemoveAdsActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return screen;
    }

    @Test
    public void aSuppliedAdShowsInTheBannerAndInTheListSlot() throws Exception {
        // The native pool lives as long as the process: empty it as a closed main screen does, and
        // forget the load time an earlier test left (its clock runs apart from this test's).
        TripleNativeAdsPool.Companion.getInstance(app).destroyAll();
        Field lastLoad = TripleNativeAdsPool.class.getDeclaredField("lastTimeLoadNative");
        lastLoad.setAccessible(true);
        lastLoad.setLong(null, 0L);
        AdInventory.supply(LoggerSync.getAdmob_banner_home0(app)[0], "Banner headline", "Banner body", "Open");
        for (String unit : LoggerSync.getAdmob_native_bottomhome4(app)) {
            AdInventory.supply(unit, "List headline", "List body", "Install");
        }
        server.deliver(alice, "bob@example.test", "Hello Alice", "Body");
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> shows(main, "Hello Alice"));
        RecyclerView list = inbox(main).recyclerView.getRecyclerView();
        // The list's first row is a native ad slot, filled once the pool has an ad.
        waitFor(() -> list.findViewById(R.id.ad_headline) != null);

        assertEquals(View.VISIBLE, main.adContainerView.getVisibility());
        assertTrue(texts(main.adContainerView).toString(), texts(main.adContainerView).contains("Ad \u00b7 Banner headline"));
        assertEquals("List headline", ((TextView) list.findViewById(R.id.ad_headline)).getText().toString());
        assertTrue(texts(list).contains("Hello Alice"));
        writeScreen(main, "screen-main-ads.png");
    }

    @Test
    public void theDrawerOpensRemoveAdsAndABuyWithoutPaymentLeavesTheAdsOn() throws Exception {
        AdInventory.supply(LoggerSync.getAdmob_banner_home0(app)[0], "Banner headline", "Banner body", "Open");
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RemoveAdsActivity screen = openRemoveAdsFromTheDrawer(main);
        assertFalse(main.getDrawerLayout().isDrawerOpen(GravityCompat.START));

        screen.findViewById(R.id.btn_buy).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.findViewById(R.id.btn_cancel).performClick();

        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, next.adContainerView.getVisibility());
        assertTrue(texts(next.adContainerView).contains("Ad \u00b7 Banner headline"));
        assertEquals(View.VISIBLE, next.getNavigationView().btnRemoveAds.getVisibility());
    }

    @Test
    public void aPurchaseTheStoreHoldsTurnsTheAdsOffOnTheNextStart() throws Exception {
        AdInventory.supply(LoggerSync.getAdmob_banner_home0(app)[0], "Banner headline", "Banner body", "Open");
        StandInStore.recordPurchase("id_remove_ads", BillingClient.ProductType.INAPP);
        server.deliver(alice, "bob@example.test", "Hello Alice", "Body");
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, main.getNavigationView().btnRemoveAds.getVisibility());
        openRemoveAdsFromTheDrawer(main);

        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> shows(next, "Hello Alice"));
        assertEquals(View.GONE, next.adContainerView.getVisibility());
        assertEquals(View.GONE, next.getNavigationView().btnRemoveAds.getVisibility());
        // The list holds mail alone: no native ad slot.
        for (Object item : inbox(next).adapter.items) {
            assertFalse(item instanceof AdsItem);
        }
    }

    @Test
    public void backClosesTheDrawerFirstThenAsksToExit() throws Exception {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getDrawerLayout().openDrawer(GravityCompat.START, false);
        main.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(main.getDrawerLayout().isDrawerOpen(GravityCompat.START));
        assertFalse(main.isFinishing());

        main.getOnBackPressedDispatcher().onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertTrue(texts(exit.getWindow().getDecorView()).contains(main.getString(R.string.exit_dialog_title)));
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }
}
