package com.obmevik.emailavn.ui.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.emailonline.officemail.amoemail.R;
import com.obmevik.emailavn.TestWorkManager;
import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.data.local.AccountRepository;
import com.obmevik.emailavn.service.push.PushMessagingService;
import com.obmevik.emailavn.utils.LogOutUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import example.api.PushBackend;
import unnamed.ProcessHelper;
import unnamed.VerificationState;

/** Linking a mailbox to push at the (local) push backend, and unlinking it at log-out. */
@RunWith(RobolectricTestRunner.class)
public class PushLinkTest {
    private static final String A = "alice@example.test";
    private Application app;
    private PushBackend backend;
    private Account account;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestWorkManager.start(app, false);
        backend = new PushBackend();
        System.setProperty("push.api.base", backend.url());
        account = new Account();
        account.setAccountEmail(A);
        account.setAccountType(1);
        Executors.newSingleThreadExecutor().submit(() -> AccountRepository.saveAccount(account)).get();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    @After
    public void tearDown() {
        TestWorkManager.stop(app);
        System.clearProperty("push.api.base");
        backend.stop();
    }

    private static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void linkingRegistersTheMailboxAndLoggingOutUnregistersIt() throws Exception {
        // FCM hands the device its token.
        Robolectric.setupService(PushMessagingService.class).onNewToken("token-1");

        ActivityController<PushLinkActivity> screen = Robolectric.buildActivity(PushLinkActivity.class,
                new Intent(app, PushLinkActivity.class).putExtra("extra_entry_source", "settings")).setup();
        PushLinkActivity activity = screen.get();
        activity.findViewById(R.id.btn_push_invite_primary).performClick();

        await(() -> activity.getViewModel().phase.getValue() == VerificationState.SUCCESS);
        PushBackend.Link link = backend.linkOf(A);
        assertEquals("token-1", link.fcmToken);
        assertEquals("m365", link.provider);
        assertEquals(ProcessHelper.getDeviceId(app), link.deviceId);
        assertTrue(ProcessHelper.isLinked(app, A));

        boolean[] loggedOut = new boolean[1];
        LogOutUtils.INSTANCE.logOut(account, true, ok -> {
            loggedOut[0] = ok;
            return kotlin.Unit.INSTANCE;
        });
        await(() -> loggedOut[0]);
        assertNull(backend.linkOf(A));
        assertFalse(ProcessHelper.isLinked(app, A));
    }

    @Test
    public void aLinkWaitingForConsentIsMadeOnceTheUserAllowsIt() throws Exception {
        backend.requireConsentAt("https://consent.example/allow");
        Robolectric.setupService(PushMessagingService.class).onNewToken("token-1");
        ActivityController<PushLinkActivity> screen = Robolectric.buildActivity(PushLinkActivity.class).setup();
        PushLinkActivity activity = screen.get();
        activity.findViewById(R.id.btn_push_invite_primary).performClick();

        await(() -> activity.getViewModel().phase.getValue() == VerificationState.VERIFYING);
        String connection = backend.linkOf(A).connectionId;
        assertEquals("https://consent.example/allow?connection=" + connection,
                String.valueOf(shadowOf(activity).getNextStartedActivity().getData()));
        assertFalse(ProcessHelper.isLinked(app, A));

        // Allowed in the browser; back on the screen, the app asks the backend again after a minute.
        backend.grantConsent(connection);
        screen.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        await(() -> activity.getViewModel().phase.getValue() == VerificationState.SUCCESS);
        assertTrue(ProcessHelper.isLinked(app, A));
    }
}
