package com.obmevik.emailavn.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Build;

import com.emailonline.officemail.amoemail.R;
import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.service.EmailService;
import com.obmevik.emailavn.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import unnamed.ProcessHelper;

/** Starting the mail sync service when the phone has booted. */
@RunWith(RobolectricTestRunner.class)
public class BootCompletedReceiverTest {
    private static final String A = "alice@example.test";
    private final int sdk = Build.VERSION.SDK_INT;
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Account account = new Account();
        account.setAccountEmail(A);
        account.setAccountType(1);
        Utils.saveCurrentAccount(account);
    }

    @Test
    public void belowAndroid12BootStartsTheSyncServiceUnlessPushCarriesTheMailbox() {
        // Robolectric runs SDK 35 alone here: the receiver's version check reads Android 11.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 30);
        BootCompletedReceiver receiver = new BootCompletedReceiver();
        receiver.onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(EmailService.class.getName(), started.getComponent().getClassName());
        assertEquals(app.getString(R.string.str_sync_data), started.getStringExtra("key_content"));

        ProcessHelper.setLinked(app, A, true);
        receiver.onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertNull(shadowOf(app).getNextStartedService());
    }

    @After
    public void restoreSdk() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
    }

    @Test
    public void fromAndroid12BootStartsNothing() {
        new BootCompletedReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertNull(shadowOf(app).getNextStartedService());
    }
}
