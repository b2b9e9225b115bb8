package com.obmevik.emailavn.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;

import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.data.entity.Email;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;

import unnamed.AbstractDecoder;
import unnamed.EmailNotifier;

/** What holds back a new-mail notification: the quiet hours, and a mail notified already. */
@RunWith(RobolectricTestRunner.class)
public class NewMailNotificationRulesTest {
    private Application app;
    private ShadowNotificationManager notifications;
    private final Account account = new Account();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        notifications = shadowOf(app.getSystemService(NotificationManager.class));
        account.setAccountEmail("alice@example.test");
    }

    private static Email mail(String id, String subject) {
        Email email = new Email();
        email.emailId = id;
        email.subject = subject;
        email.fromAddress = "bob@example.test";
        email.folderName = "INBOX";
        return email;
    }

    /** Quiet hours from now + fromMinutes to now + toMinutes (minutes of the day). */
    private void quietHours(int fromMinutes, int toMinutes) {
        Calendar now = Calendar.getInstance();
        int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        AbstractDecoder.putBooleanPref(app, "KEY_RESTRICT_NOTIFICATION", true);
        AbstractDecoder.putIntPref(app, "KEY_TIME_FROM", Math.floorMod(minute + fromMinutes, 1440));
        AbstractDecoder.putIntPref(app, "KEY_TIME_TO", Math.floorMod(minute + toMinutes, 1440));
    }

    @Test
    public void quietHoursHoldBackNewMailAlsoWhenTheyPassMidnight() {
        quietHours(-10, 10);
        EmailNotifier.showNewEmails(app, account, Collections.singletonList(mail("1", "one")));
        // Starting later in the day than they end, they run through midnight: all but the last 20 minutes.
        quietHours(-10, -20);
        EmailNotifier.showNewEmails(app, account, Collections.singletonList(mail("2", "two")));
        assertEquals(0, notifications.size());

        quietHours(10, 20);
        EmailNotifier.showNewEmails(app, account, Collections.singletonList(mail("3", "three")));
        assertEquals(1, notifications.size());
    }

    @Test
    public void aMailIsNotifiedOnce() throws Exception {
        EmailNotifier.showNewEmails(app, account, Collections.singletonList(mail("1", "one")));
        // A notification's id is the clock's millisecond.
        Thread.sleep(5);
        EmailNotifier.showNewEmails(app, account, Collections.singletonList(mail("1", "one")));
        assertEquals(1, notifications.size());

        Thread.sleep(5);
        EmailNotifier.showNewEmails(app, account, Arrays.asList(mail("1", "one"), mail("2", "two")));
        assertEquals(2, notifications.size());
        boolean twoNotified = false;
        for (Notification notification : notifications.getAllNotifications()) {
            twoNotified |= "two".equals(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)));
        }
        assertTrue(twoNotified);
    }

    @Test
    public void theActionsOfANotificationWorkOnTheMailItShows() throws Exception {
        EmailNotifier.showNewEmails(app, account, Collections.singletonList(mail("1", "one")));
        Thread.sleep(5);
        EmailNotifier.showNewEmails(app, account, Arrays.asList(mail("1", "one"), mail("2", "two")));
        for (Notification notification : notifications.getAllNotifications()) {
            if ("two".equals(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)))) {
                assertEquals("2", shadowOf(notification.actions[0].actionIntent).getSavedIntent().getStringExtra("BUNDLE_KEY_EMAIL_ID"));
                assertEquals(1, shadowOf(notification.contentIntent).getSavedIntent().getIntExtra("BUNDLE_KEY_POSITION_OF_EMAIL_TO_SHOW_DETAIL", -1));
            }
        }
    }
}
