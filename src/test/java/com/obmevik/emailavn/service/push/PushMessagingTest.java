package com.obmevik.emailavn.service.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.os.Bundle;

import androidx.work.WorkManager;

import com.google.firebase.messaging.RemoteMessage;
import com.obmevik.emailavn.TestWorkManager;
import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ContextGuard;
import unnamed.ProcessHelper;

/** What the push backend's messages do. */
@RunWith(RobolectricTestRunner.class)
public class PushMessagingTest {
    private static final String A = "alice@example.test";
    private Application app;
    private PushMessagingService service;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TestWorkManager.start(app, false);
        Account account = new Account();
        account.setAccountEmail(A);
        account.setAccountType(1);
        Utils.saveCurrentAccount(account);
        Utils.saveCurrentAccountEmail(A);
        service = Robolectric.setupService(PushMessagingService.class);
    }

    @After
    public void tearDown() {
        TestWorkManager.stop(app);
    }

    private static RemoteMessage message(String type, String accountEmail, String extraKey, String extraValue) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("accountEmail", accountEmail);
        bundle.putString(extraKey, extraValue);
        return new RemoteMessage(bundle);
    }

    private int syncsStarted() throws Exception {
        return WorkManager.getInstance(app).getWorkInfosForUniqueWork("EmailWorkNow").get().size();
    }

    @Test
    public void newMailForTheOpenMailboxStartsASync() throws Exception {
        service.onMessageReceived(message("new_email", "bob@example.test", "provider", "m365"));
        assertEquals(0, syncsStarted());

        service.onMessageReceived(message("new_email", " Alice@Example.TEST ", "provider", "m365"));

        assertEquals(1, syncsStarted());
        assertTrue(ProcessHelper.getPrefs(app).getLong("last_push_at_" + A, 0) > 0);
    }

    @Test
    public void authRequiredMarksTheMailboxUnlessTheMessageIsStale() {
        ProcessHelper.setLinked(app, A, true);
        long dayAndAHourAgo = System.currentTimeMillis() - 25 * 3_600_000L;
        service.onMessageReceived(message("auth_required", A, "sentAt", String.valueOf(dayAndAHourAgo)));
        assertFalse(ContextGuard.hasAccess(app, A));
        assertTrue(ProcessHelper.isLinked(app, A));

        service.onMessageReceived(message("auth_required", A, "sentAt", String.valueOf(System.currentTimeMillis())));

        assertTrue(ContextGuard.hasAccess(app, A));
        assertFalse(ProcessHelper.isLinked(app, A));
        assertNotNull(shadowOf(app.getSystemService(NotificationManager.class)).getNotification(9021));
    }
}
