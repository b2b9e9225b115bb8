package com.core.support.baselib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoggerSyncTest {

    @Test
    public void readsTheStoredServerAnswerAndFallsBackToTheBuiltInAdUnits() {
        Context context = RuntimeEnvironment.getApplication();
        assertArrayEquals(lg.admob_banner_home0, LoggerSync.getAdmob_banner_home0(context));

        um answer = (um) ParseUtil.getParserFactory().getObject(
                "{\"splash_delay\":9,\"admob_popup_openapp7\":[\"served-unit\"]}", um.class);
        sh.getInstance(context).storeU(answer);

        assertEquals(9, LoggerSync.getSplash_delay(context));
        assertArrayEquals(new String[]{"served-unit"}, LoggerSync.getAdmob_popup_openapp7(context));
        assertArrayEquals(lg.admob_banner_home0, LoggerSync.getAdmob_banner_home0(context));
        assertEquals(5000L, LoggerSync.getTimedelay_myserver(context));
        sh.getInstance(context).storeString(sh.mUapp, "{}");
    }

    @Test
    public void theRemoveAdsPurchaseIsUnpaidUntilRecorded() {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(LoggerSync.getInAppPurchase(context));
        LoggerSync.setInAppPurchase(context, true);
        assertTrue(LoggerSync.getInAppPurchase(context));
        LoggerSync.setInAppPurchase(context, false);
    }
}
