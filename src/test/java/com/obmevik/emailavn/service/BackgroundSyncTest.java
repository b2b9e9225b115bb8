package com.obmevik.emailavn.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.emailonline.officemail.amoemail.R;
import com.icegreen.greenmail.user.GreenMailUser;
import com.obmevik.emailavn.MailServerRule;
import com.obmevik.emailavn.MailTestRunner;
import com.obmevik.emailavn.TestWorkManager;
import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.data.local.AccountRepository;
import com.obmevik.emailavn.ui.detail.DetailMailContainerActivity;
import com.obmevik.emailavn.ui.compose.ReplyActivity;
import com.obmevik.emailavn.ui.other.NotificationActionReadActivity;
import com.obmevik.emailavn.ui.other.NotificationActionReplyActivity;
import com.obmevik.emailavn.ui.other.NotificationActionReportSpamActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.ConscryptMode;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jakarta.mail.Flags;
import unnamed.AbstractDecoder;
import unnamed.DatabaseHolder;
import unnamed.SyncScheduler;

/**
 * Background sync against GreenMail: the worker (EmailWork) and the foreground EmailService store and
 * notify new inbox mail; the notification opens the mail, and its Reply, Read and Spam buttons work.
 */
@RunWith(MailTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class BackgroundSyncTest {
    private static final String A = "alice@example.test";

    @Rule
    public MailServerRule server = new MailServerRule();

    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private Application app;
    private GreenMailUser alice;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestWorkManager.start(app, true);
        alice = server.addUser(A, "secret");
        Account account = server.manualAccount(A, "secret", true);
        // The folders sign-in finds and stores.
        account.setFolderNameInbox("INBOX");
        account.setFolderNameSpam("Junk");
        worker.submit(() -> AccountRepository.saveAccount(account)).get();
        // The worker needs the notification permission alone; calendar access stays denied.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
    }

    @After
    public void tearDown() {
        TestWorkManager.stop(app);
    }

    /** Starts a sync as a push does and waits for the worker to end. */
    private void runWorker() throws Exception {
        WorkManager workManager = WorkManager.getInstance(app);
        Set<UUID> before = new HashSet<>();
        for (WorkInfo info : workManager.getWorkInfosForUniqueWork("EmailWorkNow").get()) {
            before.add(info.getId());
        }
        SyncScheduler.startSync(app, true);
        long end = System.currentTimeMillis() + 60_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            List<WorkInfo> infos = workManager.getWorkInfosForUniqueWork("EmailWorkNow").get();
            for (WorkInfo info : infos) {
                if (!before.contains(info.getId()) && info.getState().isFinished()) {
                    assertEquals(WorkInfo.State.SUCCEEDED, info.getState());
                    return;
                }
            }
            Thread.sleep(100);
        }
        fail("the sync worker did not end");
    }

    private int storedInboxMails() throws Exception {
        return worker.submit(() -> DatabaseHolder.getInstance().database.contactDao().getEmailsByFolder(A, "INBOX").size()).get();
    }

    private static void await(String what, Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) {
                fail(what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }

    /** Delivers a mail, lets the worker notify it, and gives the intent of the notification's tap or button. */
    private Intent notifiedMail(int buttonTitle) throws Exception {
        server.deliver(alice, "bob@example.test", "hello", "hello body");
        runWorker();
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        for (Notification.Action action : notification.actions) {
            if (buttonTitle != 0 && app.getString(buttonTitle).contentEquals(action.title)) {
                return shadowOf(action.actionIntent).getSavedIntent();
            }
        }
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void newInboxMailIsStoredAndNotifiedOnlyWhileNewMailNotificationsAreOn() throws Exception {
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        AbstractDecoder.putBooleanPref(app, "KEY_ENABLE_NOTIFY_NEW_MAIL", false);
        server.deliver(alice, "bob@example.test", "first", "first body");

        runWorker();

        assertEquals(1, storedInboxMails());
        assertEquals(0, shadowOf(notifications).size());

        AbstractDecoder.putBooleanPref(app, "KEY_ENABLE_NOTIFY_NEW_MAIL", true);
        server.deliver(alice, "bob@example.test", "second", "second body");
        // A later sync: JavaMail asks the server for new messages in a folder it holds open at most once a second.
        Thread.sleep(1_100);

        runWorker();

        assertEquals(2, storedInboxMails());
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("second", String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)));
        assertEquals(3, notification.actions.length);
        assertTrue(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)).contains("bob@example.test"));
    }

    @Test
    public void theSyncServiceRunsInTheForegroundAndNotifiesNewInboxMail() throws Exception {
        server.deliver(alice, "bob@example.test", "hello", "hello body");
        ServiceController<EmailService> service = Robolectric.buildService(EmailService.class,
                new Intent(app, EmailService.class).putExtra("key_content", "Syncing mail")).create().startCommand(0, 1);
        Notification foreground = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals("Syncing mail", String.valueOf(foreground.extras.getCharSequence(Notification.EXTRA_TEXT)));

        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        await("the service did not fetch and notify the new mail",
                () -> storedInboxMails() == 1 && shadowOf(notifications).size() == 2);
        service.destroy();
    }

    @Test
    public void tappingTheNotificationOpensTheMail() throws Exception {
        DetailMailContainerActivity detail = Robolectric.buildActivity(DetailMailContainerActivity.class, notifiedMail(0)).setup().get();
        await("the mail was not shown", () -> {
            TextView subject = detail.findViewById(R.id.tv_subject);
            return subject != null && "hello".contentEquals(subject.getText());
        });
    }

    @Test
    public void theNotificationsReplyButtonOpensTheReplyToTheSender() throws Exception {
        ReplyActivity reply = Robolectric.buildActivity(NotificationActionReplyActivity.class,
                notifiedMail(R.string.str_action_reply)).setup().get();
        await("the reply was not filled in", () -> !reply.itemTo.getListContact().isEmpty());
        assertEquals("bob@example.test", reply.itemTo.getListContact().get(0).email);
        assertTrue(((TextView) reply.findViewById(R.id.edt_subject)).getText().toString().endsWith("hello"));
    }

    @Test
    public void theNotificationsReadButtonMarksTheMailReadOnTheServer() throws Exception {
        Robolectric.buildActivity(NotificationActionReadActivity.class, notifiedMail(R.string.str_notification_action_mark_read)).setup();
        await("the mail was not marked read on the server",
                () -> server.folder(alice, "INBOX").getMessages().get(0).getFlags().contains(Flags.Flag.SEEN));
    }

    @Test
    public void theNotificationsSpamButtonMovesTheMailToJunkOnTheServer() throws Exception {
        server.createFolder(alice, "Junk");
        Robolectric.buildActivity(NotificationActionReportSpamActivity.class, notifiedMail(R.string.str_report_spam)).setup();
        await("the mail was not moved to Junk on the server", () -> server.folder(alice, "Junk").getMessageCount() == 1
                && server.folder(alice, "INBOX").getMessageCount() == 0);
    }
}
