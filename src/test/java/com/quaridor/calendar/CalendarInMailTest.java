package com.quaridor.calendar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.emailonline.officemail.amoemail.R;
import com.icegreen.greenmail.store.StoredMessage;
import com.icegreen.greenmail.user.GreenMailUser;
import com.core.support.baselib.sh;
import com.core.support.baselib.um;
import com.obmevik.emailavn.MailServerRule;
import com.obmevik.emailavn.MailTestRunner;
import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.data.entity.Email;
import com.obmevik.emailavn.ui.detail.DetailMailContainerActivity;
import com.obmevik.emailavn.ui.detail.DetailMailItemFragment;
import com.obmevik.emailavn.ui.main.MainActivity;
import com.quaridor.calendar.AgendaCardView;
import com.quaridor.calendar.home.CalendarHomeActivity;
import com.quaridor.calendar.home.EventDetailActivity;
import com.quaridor.calendar.ics.InviteCardView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Properties;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import io.reactivex.Observable;

import jakarta.mail.BodyPart;
import jakarta.mail.Session;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeBodyPart;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;
import unnamed.CalendarDates;
import unnamed.DatabaseHolder;
import unnamed.ImapSession;
import unnamed.MailUtils;
import unnamed.NewEventSheet;

/**
 * The calendar as the mail app reaches it: the main screen's toolbar opens it (asking for the
 * permission first) and its agenda card lists today's events; a received invite shows its card in
 * the mail's detail, which adds its event to the calendar, and Accept mails a REPLY to the
 * organizer and marks the event; "add to calendar" on a plain mail makes an event whose guests get
 * a REQUEST.
 */
@RunWith(MailTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class CalendarInMailTest {
    private static final String ALICE = "alice@example.test";
    private static final String BOB = "bob@example.test";

    @Rule
    public MailServerRule server = new MailServerRule();

    private Application app;
    private long calendarId;
    private GreenMailUser alice;
    private GreenMailUser bob;

    @Before
    public void setUp() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        Robolectric.setupContentProvider(TestCalendarProvider.class, CalendarContract.AUTHORITY);
        app = RuntimeEnvironment.getApplication();
        // The config server's answer turns every ad off: the detail screen shows no banner.
        sh.mInstance = null;
        um config = new um();
        config.flag_ads_10 = new int[14];
        sh.getInstance(app).storeU(config);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        ContentValues cal = new ContentValues();
        cal.put("account_name", ALICE);
        cal.put("account_type", "LOCAL");
        cal.put("ownerAccount", ALICE);
        cal.put("calendar_access_level", 700);
        calendarId = ContentUris.parseId(app.getContentResolver().insert(CalendarContract.Calendars.CONTENT_URI, cal));
        alice = server.addUser(ALICE, "secret");
        bob = server.addUser(BOB, "secret");
        for (String folder : new String[]{"Sent", "Drafts", "Trash", "Junk"}) {
            server.createFolder(alice, folder);
        }
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The flow's first item; the main looper runs meanwhile, as the engine hands results to it. */
    private static Object first(Observable<Object> flow) throws InterruptedException {
        AtomicReference<Object> item = new AtomicReference<>();
        flow.firstElement().subscribe(item::set);
        await(() -> item.get() != null);
        return item.get();
    }

    private void deliver(String subject, String text, String ics) throws Exception {
        MimeMessage message = new MimeMessage(Session.getInstance(new Properties()));
        message.setFrom(new InternetAddress(BOB));
        message.setRecipients(MimeMessage.RecipientType.TO, ALICE);
        message.setSubject(subject);
        if (ics == null) {
            message.setText(text);
        } else {
            MimeBodyPart body = new MimeBodyPart();
            body.setText(text);
            MimeBodyPart calendar = new MimeBodyPart();
            calendar.setContent(ics, "text/calendar; method=REQUEST; charset=UTF-8");
            MimeMultipart parts = new MimeMultipart("alternative");
            parts.addBodyPart(body);
            parts.addBodyPart(calendar);
            message.setContent(parts);
        }
        message.saveChanges();
        alice.deliver(message);
    }

    private void deliverInvite() throws Exception {
        deliver("Invitation: Budget review", "Bob invites you to Budget review.",
                "BEGIN:VCALENDAR\r\nVERSION:2.0\r\nMETHOD:REQUEST\r\nBEGIN:VEVENT\r\n"
                        + "UID:budget-42@example.test\r\nSEQUENCE:0\r\nDTSTART:20300305T090000Z\r\nDTEND:20300305T100000Z\r\n"
                        + "SUMMARY:Budget review\r\nORGANIZER;CN=Bob:mailto:" + BOB + "\r\n"
                        + "ATTENDEE;PARTSTAT=NEEDS-ACTION;RSVP=TRUE:mailto:" + ALICE + "\r\n"
                        + "END:VEVENT\r\nEND:VCALENDAR\r\n");
    }

    /** Signs Alice in as the sign-in screen does. */
    private Account signIn() throws Exception {
        Account account = server.logIn(ALICE, "secret", true);
        MailUtils.saveCurrentAccount(account);
        return account;
    }

    /** Lists Alice's inbox as the mail list does and opens its first mail's detail. */
    private DetailMailContainerActivity openFirstMail() throws Exception {
        Account account = signIn();
        List<Email> page = (List<Email>) first(ImapSession.getInstance().loadEmailPage("INBOX", 0, 10, account));
        // Stored as the mail list stores a page, off the main thread.
        Thread save = new Thread(() -> DatabaseHolder.getInstance().saveEmails(page));
        save.start();
        save.join();
        Intent intent = new Intent(app, DetailMailContainerActivity.class)
                .putExtra("BUNDLE_KEY_LIST_EMAIL_IDS_TO_SHOW_DETAIL", page.get(0).emailId)
                .putExtra("BUNDLE_KEY_POSITION_OF_EMAIL_TO_SHOW_DETAIL", 0)
                .putExtra("BUNDLE_KEY_FOLDER_API_NAME", "INBOX")
                .putExtra("BUNDLE_KEY_FOLDER_TYPE", 1);
        return Robolectric.buildActivity(DetailMailContainerActivity.class, intent).setup().get();
    }

    private MainActivity openMainScreen() {
        // The main screen schedules the sync with WorkManager, which a device starts through its
        // start-up provider; Robolectric runs no content providers.
        try {
            WorkManager.getInstance(app);
        } catch (IllegalStateException notStarted) {
            WorkManager.initialize(app, new Configuration.Builder().build());
        }
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static DetailMailItemFragment shownMail(DetailMailContainerActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DetailMailItemFragment && ((DetailMailItemFragment) fragment).email != null) {
                return (DetailMailItemFragment) fragment;
            }
        }
        return null;
    }

    private static InviteCardView inviteCard(DetailMailContainerActivity activity) {
        return shownMail(activity).getView().findViewById(R.id.invite_card);
    }

    /** The calendar part of the first mail in Bob's inbox, lines unfolded. */
    private String icsSentToBob() throws Exception {
        StoredMessage mail = server.folder(bob, "INBOX").getMessages().get(0);
        MimeMultipart parts = (MimeMultipart) mail.getMimeMessage().getContent();
        for (int i = 0; i < parts.getCount(); i++) {
            BodyPart part = parts.getBodyPart(i);
            if ("invite.ics".equals(part.getFileName())) {
                ByteArrayOutputStream ics = new ByteArrayOutputStream();
                part.getDataHandler().writeTo(ics);
                return ics.toString("UTF-8").replace("\r\n ", "");
            }
        }
        return "";
    }

    @Test
    public void acceptingAnInvitationRepliesToTheOrganizerAndMarksTheEvent() throws Exception {
        deliverInvite();
        DetailMailContainerActivity activity = openFirstMail();
        await(() -> shownMail(activity) != null && inviteCard(activity).getVisibility() == View.VISIBLE);
        InviteCardView card = inviteCard(activity);
        assertEquals("Budget review", card.titleView.getText().toString());
        assertEquals(View.VISIBLE, card.rsvpLayout.getVisibility());

        card.acceptButton.performClick();
        await(() -> server.folder(bob, "INBOX").getMessageCount() == 1 && card.attendee != null);
        String ics = icsSentToBob();
        assertTrue(ics, ics.contains("METHOD:REPLY") && ics.contains("PARTSTAT=ACCEPTED") && ics.contains("UID:budget-42@example.test"));
        try (Cursor c = app.getContentResolver().query(CalendarContract.Attendees.CONTENT_URI,
                new String[]{"attendeeStatus"}, "event_id=? AND attendeeEmail=?",
                new String[]{String.valueOf(card.attendee.eventId), ALICE}, null)) {
            assertTrue(c.moveToFirst());
            assertEquals(CalendarContract.Attendees.ATTENDEE_STATUS_ACCEPTED, c.getInt(0));
        }
    }

    @Test
    public void addingAnInvitationPutsItsEventInTheCalendar() throws Exception {
        deliverInvite();
        DetailMailContainerActivity activity = openFirstMail();
        await(() -> shownMail(activity) != null && inviteCard(activity).getVisibility() == View.VISIBLE);
        InviteCardView card = inviteCard(activity);
        assertEquals(activity.getString(R.string.invite_add_to_calendar), card.calendarButton.getText().toString());

        card.calendarButton.performClick();
        await(() -> {
            try (Cursor c = app.getContentResolver().query(CalendarContract.Events.CONTENT_URI, new String[]{"title", "dtstart"},
                    "uid2445=?", new String[]{"budget-42@example.test"}, null)) {
                return c.moveToFirst() && "Budget review".equals(c.getString(0)) && c.getLong(1) == 1898931600000L;
            }
        });
        // Nothing is mailed: adding is not an answer.
        assertEquals(0, server.folder(bob, "INBOX").getMessageCount());
    }

    @Test
    public void anEventAddedFromAMailInvitesItsGuests() throws Exception {
        deliver("Project sync", "Can we meet on March 14, 2030 at 9:30am in room 2?", null);
        DetailMailContainerActivity activity = openFirstMail();
        // "Add to calendar" reads the date from the mail's body, fetched when the mail opens.
        await(() -> activity.viewModel.resultLiveData.getValue() != null
                && String.valueOf(((Email) activity.viewModel.resultLiveData.getValue()).body).contains("March"));
        activity.addEventToCalendar();
        activity.getSupportFragmentManager().executePendingTransactions();
        NewEventSheet sheet = (NewEventSheet) activity.getSupportFragmentManager().findFragmentByTag("new_event");
        assertEquals(BOB, sheet.binding.guestsInput.getText().toString());
        sheet.binding.saveButton.performClick();

        await(() -> server.folder(bob, "INBOX").getMessageCount() == 1);
        String ics = icsSentToBob();
        assertTrue(ics, ics.contains("METHOD:REQUEST") && ics.contains("SUMMARY:Project sync")
                && ics.contains("DTSTART:20300314T093000Z") && ics.contains("ORGANIZER") && ics.contains("mailto:" + BOB));
        try (Cursor c = app.getContentResolver().query(CalendarContract.Attendees.CONTENT_URI,
                new String[]{"attendeeEmail"}, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals(BOB, c.getString(0));
        }
    }

    @Test
    public void theToolbarAsksForTheCalendarPermissionThenOpensTheCalendar() throws Exception {
        signIn();
        String[] calendar = {Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR};
        shadowOf(app).denyPermissions(calendar);
        MainActivity main = openMainScreen();

        // Refused: the app's own prompt.
        main.findViewById(R.id.btn_calendar).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(calendar, asked.requestedPermissions);
        main.onRequestPermissionsResult(asked.requestCode, calendar, new int[]{-1, -1});
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals(main.getString(R.string.calendar_permission_blocked),
                ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());

        // Granted: the calendar opens, told where it was opened from.
        main.findViewById(R.id.btn_calendar).performClick();
        asked = shadowOf(main).getLastRequestedPermission();
        shadowOf(app).grantPermissions(calendar);
        main.onRequestPermissionsResult(asked.requestCode, calendar, new int[]{0, 0});
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened;
        do {
            opened = shadowOf(main).getNextStartedActivity();
        } while (opened != null && !CalendarHomeActivity.class.getName().equals(opened.getComponent().getClassName()));
        assertEquals("toolbar", opened.getStringExtra("source"));
    }

    @Test
    public void theMainScreensAgendaCardListsTodaysEventAndOpensIt() throws Exception {
        long today = CalendarDates.startOfDay(CalendarDates.today()).getTimeInMillis();
        ContentValues v = new ContentValues();
        v.put("calendar_id", calendarId);
        v.put("title", "Team offsite");
        v.put("dtstart", today);
        v.put("dtend", today + 86400000L);
        v.put("allDay", 1);
        v.put("eventTimezone", "UTC");
        long id = ContentUris.parseId(app.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, v));
        signIn();
        MainActivity main = openMainScreen();
        AgendaCardView card = main.findViewById(R.id.agenda_card);
        await(() -> card.rowsLayout.getChildCount() == 1);
        assertEquals(View.VISIBLE, card.getVisibility());
        View row = card.rowsLayout.getChildAt(0);
        assertEquals("Team offsite", ((TextView) row.findViewById(R.id.tv_agenda_title)).getText().toString());

        row.performClick();
        Intent opened;
        do {
            opened = shadowOf(main).getNextStartedActivity();
        } while (opened != null && !EventDetailActivity.class.getName().equals(opened.getComponent().getClassName()));
        assertEquals(id, ContentUris.parseId(opened.getData()));
    }
}
