package com.core.adslib.sdk.important;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.core.support.baselib.LoggerSync;
import com.core.support.baselib.sh;
import com.emailonline.officemail.amoemail.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdInventory;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class NativeListSlotTest {
    private ComponentActivity activity;

    @Before
    public void setUp() {
        sh.mInstance = null;
        activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        AdInventory.clear();
        LoggerSync.setInAppPurchase(activity, false);
    }

    @Test
    public void theListSlotShowsASuppliedNativeAdUntilThePurchase() {
        for (String unit : LoggerSync.getAdmob_native_bottomhome4(activity)) {
            AdInventory.supply(unit, "Native headline", "Native body", "Install");
        }
        TripleNativeAdsPool pool = TripleNativeAdsPool.Companion.getInstance(activity);
        // As the mail list does when it comes back: fill the pool when it is not full.
        pool.checkAndLoadIfNeeded();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));

        FrameLayout slot = new FrameLayout(activity);
        ShimmerFrameLayout shimmer = new ShimmerFrameLayout(activity);
        pool.inflateNative(activity, 0, slot, shimmer);
        NativeAdView ad = (NativeAdView) slot.getChildAt(0);
        assertEquals("Native headline", ((TextView) ad.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals("Install", ((TextView) ad.findViewById(R.id.ad_call_to_action)).getText().toString());
        assertEquals(View.GONE, shimmer.getVisibility());

        LoggerSync.setInAppPurchase(activity, true);
        FrameLayout slotAfterPurchase = new FrameLayout(activity);
        pool.inflateNative(activity, 0, slotAfterPurchase, new ShimmerFrameLayout(activity));
        assertEquals(View.GONE, slotAfterPurchase.getVisibility());
        assertTrue(slotAfterPurchase.getChildCount() == 0);
    }

    @Test
    public void aRefreshSoonAfterTheFillKeepsTheListSlotFilled() throws Exception {
        TripleNativeAdsPool pool = TripleNativeAdsPool.Companion.getInstance(activity);
        // The pool lives as long as the process: start empty, with no load time from another test.
        pool.destroyAll();
        Field lastLoad = TripleNativeAdsPool.class.getDeclaredField("lastTimeLoadNative");
        lastLoad.setAccessible(true);
        lastLoad.setLong(null, 0L);
        for (String unit : LoggerSync.getAdmob_native_bottomhome4(activity)) {
            AdInventory.supply(unit, "Native headline", "Native body", "Install");
        }
        pool.checkAndLoadIfNeeded();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));

        // The user pulls the mail list to refresh within five seconds of the fill.
        pool.reloadPoolsIfNeeded();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));

        FrameLayout slot = new FrameLayout(activity);
        pool.inflateNative(activity, 0, slot, new ShimmerFrameLayout(activity));
        assertEquals(1, slot.getChildCount());
        pool.destroyAll();
        lastLoad.setLong(null, 0L);
    }
}
