package com.obmevik.emailavn.ui.iap;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.StandInStore;
import com.core.support.baselib.LoggerSync;
import com.core.support.baselib.sh;
import com.emailonline.officemail.amoemail.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RemoveAdsTest {
    private Application app;

    @Before
    public void setUp() {
        sh.mInstance = null;
        app = RuntimeEnvironment.getApplication();
        StandInStore.reset();
    }

    @After
    public void tearDown() {
        StandInStore.reset();
        LoggerSync.setInAppPurchase(app, false);
    }

    private RemoveAdsActivity open() {
        RemoveAdsActivity screen = Robolectric.buildActivity(RemoveAdsActivity.class,
                new Intent(app, RemoveAdsActivity.class).setAction("remove_ads")).setup().get();
        shadowOf(getMainLooper()).idle();
        return screen;
    }

    @Test
    public void buyingFromTheStoreWithoutPayingLeavesTheAdsOn() {
        RemoveAdsActivity screen = open();
        assertEquals("$4.99", ((TextView) screen.findViewById(R.id.tv_price)).getText().toString());

        screen.findViewById(R.id.btn_buy).performClick();
        shadowOf(getMainLooper()).idle();

        // The store's flow for the app's product ran and ended unpaid (AdListener2).
        assertTrue(ShadowLog.getLogsForTag("RemoveAdsActivity").stream().anyMatch(log -> log.msg.startsWith("onPurchaseFailed")));
        assertFalse(LoggerSync.getInAppPurchase(app));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aPurchaseTheStoreKnowsTurnsTheAdsOff() {
        StandInStore.recordPurchase("id_remove_ads", BillingClient.ProductType.INAPP);
        open();

        assertTrue(LoggerSync.getInAppPurchase(app));
    }
}
