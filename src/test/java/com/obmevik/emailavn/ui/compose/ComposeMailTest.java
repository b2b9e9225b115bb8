package com.obmevik.emailavn.ui.compose;

import static com.obmevik.emailavn.ui.detail.AliceMailbox.db;
import static com.obmevik.emailavn.ui.detail.AliceMailbox.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.core.support.baselib.sh;
import com.emailonline.officemail.amoemail.R;
import com.icegreen.greenmail.store.StoredMessage;
import com.icegreen.greenmail.user.GreenMailUser;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.obmevik.emailavn.MailServerRule;
import com.obmevik.emailavn.MailTestRunner;
import com.obmevik.emailavn.TestWorkManager;
import com.obmevik.emailavn.data.entity.Contact;
import com.obmevik.emailavn.data.entity.Email;
import com.obmevik.emailavn.data.local.AccountRepository;
import com.obmevik.emailavn.ui.detail.AliceMailbox;
import com.obmevik.emailavn.ui.main.MailFragment;
import com.obmevik.emailavn.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import jakarta.mail.Multipart;
import jakarta.mail.Part;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeBodyPart;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;
import unnamed.ContactDao;
import unnamed.DatabaseHolder;

/** Writing mail as alice against GreenMail: send, drafts, reply, reply all, forward, share, mistakes. */
@RunWith(MailTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ComposeMailTest {
    private static final String B = "bob@example.test";
    private static final String C = "carol@example.test";
    private static final String D = "dave@example.test";

    @Rule
    public MailServerRule server = new MailServerRule();

    private AliceMailbox box;
    private GreenMailUser bob;
    private GreenMailUser carol;
    private GreenMailUser dave;

    @Before
    public void setUp() throws Exception {
        box = new AliceMailbox(server);
        bob = server.addUser(B, "secret");
        carol = server.addUser(C, "secret");
        dave = server.addUser(D, "secret");
        box.logIn();
        TestWorkManager.start(RuntimeEnvironment.getApplication(), false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
    }

    @After
    public void tearDown() {
        TestWorkManager.stop(RuntimeEnvironment.getApplication());
    }

    private int count(GreenMailUser user, String folder) {
        return server.folder(user, folder).getMessageCount();
    }

    private MimeMessage only(GreenMailUser user, String folder) {
        assertEquals(1, count(user, folder));
        return server.folder(user, folder).getMessages().get(0).getMimeMessage();
    }

    private static List<String> attachmentNames(MimeMessage message) throws Exception {
        List<String> names = new ArrayList<>();
        Multipart parts = (Multipart) message.getContent();
        for (int i = 0; i < parts.getCount(); i++) {
            if (Part.ATTACHMENT.equalsIgnoreCase(parts.getBodyPart(i).getDisposition())) {
                names.add(parts.getBodyPart(i).getFileName());
            }
        }
        return names;
    }

    private static void send(ComposeMailActivity activity) {
        shadowOf(activity).clickMenuItem(R.id.action_send);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static File file(String name, String text) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return file;
    }

    @Test
    public void aNewMailWithAFileReachesTheRecipientAndStandsInSent() throws Exception {
        File report = file("report.txt", "numbers");
        ComposeMailActivity activity = Robolectric.buildActivity(ComposeMailActivity.class).setup().get();
        activity.itemTo.addContact(new Contact(B));
        activity.edtSubject.setText("quarterly");
        activity.edtComposeMail.setText("see the file");
        // attach through the sheet's "File" choice and the file manager's result
        activity.btnAttachment.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((View) ShadowDialog.getLatestDialog().findViewById(R.id.btn_file)).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(FilesMangerActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<File> picked = new ArrayList<>();
        picked.add(report);
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("files_select", picked));

        send(activity);

        waitFor(() -> count(bob, "INBOX") == 1 && count(box.alice, "Sent") == 1);
        MimeMessage received = only(bob, "INBOX");
        assertEquals("quarterly", received.getSubject());
        assertEquals(List.of("report.txt"), attachmentNames(received));
        // the recipient is suggested from now on
        List<Contact> contacts = db(() -> new ContactDao(DatabaseHolder.getInstance().database).getAll());
        assertEquals(B, contacts.get(0).email);
    }

    @Test
    public void withoutARecipientOrWithABadAddressNothingIsSent() throws Exception {
        ComposeMailActivity activity = Robolectric.buildActivity(ComposeMailActivity.class).setup().get();
        activity.edtSubject.setText("nobody");
        send(activity);
        assertEquals(activity.getString(R.string.msg_please_enter_receiver), ShadowToast.getTextOfLatestToast());

        ((EditText) activity.itemTo.findViewById(R.id.token_complete_view)).setText("not an address");
        send(activity);
        assertEquals(activity.getString(R.string.msg_invalid_email_address), ShadowToast.getTextOfLatestToast());

        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertEquals(0, count(bob, "INBOX") + count(box.alice, "Sent"));
    }

    @Test
    public void aSavedDraftReopensAndIsSent() throws Exception {
        ComposeMailActivity activity = Robolectric.buildActivity(ComposeMailActivity.class).setup().get();
        // typed, not yet a chip
        ((EditText) activity.itemTo.findViewById(R.id.token_complete_view)).setText(B);
        activity.edtSubject.setText("plans");
        activity.edtComposeMail.setText("first version");
        shadowOf(Looper.getMainLooper()).idle();
        activity.getOnBackPressedDispatcher().onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        waitFor(() -> count(box.alice, "Drafts") == 1 && AliceMailbox.stored(only(box.alice, "Drafts").getMessageID(), "Drafts") != null);

        Email draft = AliceMailbox.stored(only(box.alice, "Drafts").getMessageID(), "Drafts");
        ComposeDraftActivity reopened = reopen(draft);
        waitFor(() -> !reopened.itemTo.isTokenListEmpty());
        assertEquals("plans", reopened.edtSubject.getText().toString());
        assertEquals("first version", reopened.edtComposeMail.getText().toString().trim());
        send(reopened);

        // the sent draft leaves Drafts, on the server and in the app's list
        waitFor(() -> count(bob, "INBOX") == 1 && count(box.alice, "Drafts") == 0
                && AliceMailbox.stored(draft.emailId, "Drafts") == null);
        assertEquals("plans", only(bob, "INBOX").getSubject());
    }

    @Test
    public void aReopenedDraftSavedAgainReplacesItsOldCopy() throws Exception {
        ComposeMailActivity first = Robolectric.buildActivity(ComposeMailActivity.class).setup().get();
        first.edtSubject.setText("v1");
        first.saveAsDraftAndExit();
        waitFor(() -> count(box.alice, "Drafts") == 1 && AliceMailbox.stored(only(box.alice, "Drafts").getMessageID(), "Drafts") != null);
        Email draft = AliceMailbox.stored(only(box.alice, "Drafts").getMessageID(), "Drafts");
        ComposeDraftActivity reopened = reopen(draft);
        waitFor(() -> "v1".equals(reopened.edtSubject.getText().toString()));
        reopened.edtSubject.setText("v2");
        reopened.saveAsDraftAndExit();

        // the old copy leaves the app's Drafts and the new one is uploaded
        waitFor(() -> {
            for (StoredMessage message : server.folder(box.alice, "Drafts").getMessages()) {
                if ("v2".equals(message.getMimeMessage().getSubject())) {
                    return AliceMailbox.stored(draft.emailId, "Drafts") == null;
                }
            }
            return false;
        });
    }

    @Test
    public void aDraftTheServerRefusesStaysUnsynced() throws Exception {
        ComposeMailActivity first = Robolectric.buildActivity(ComposeMailActivity.class).setup().get();
        first.edtSubject.setText("first");
        first.saveAsDraftAndExit();
        waitFor(() -> count(box.alice, "Drafts") == 1);
        // another client deletes the Drafts folder the app has open: the next upload is refused
        server.greenMail.getManagers().getImapHostManager().deleteMailbox(box.alice, "Drafts");
        ComposeMailActivity second = Robolectric.buildActivity(ComposeMailActivity.class).setup().get();
        second.edtSubject.setText("second");
        second.saveAsDraftAndExit();

        Email draft = second.draftEmail;
        waitFor(() -> AliceMailbox.stored(draft.emailId, "Drafts") != null
                && AliceMailbox.stored(draft.emailId, "Drafts").syncWithServerState == 1);
    }

    @Test
    public void aDraftTappedInTheDraftsListOpensInCompose() throws Exception {
        server.folder(box.alice, "Drafts").store(GreenMailUtil.createTextEmail(B, AliceMailbox.A, "kept", "unfinished",
                server.greenMail.getSmtp().getServerSetup()));
        sh.mInstance = null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.switchFolder(AccountRepository.getCurrentAccount().getFolderNeed(3));
        shadowOf(Looper.getMainLooper()).idle();
        MailFragment drafts = (MailFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
        waitFor(() -> row(drafts) != null);
        shadowOf(main).clearNextStartedActivities();
        row(drafts).performClick();

        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ComposeDraftActivity.class.getName(), open.getComponent().getClassName());
        Email listed = (Email) drafts.adapter.emailList.get(0);
        assertEquals(listed.emailId, open.getStringExtra("BUNDLE_KEY_EMAIL_ID"));
        assertEquals("Drafts", open.getStringExtra("BUNDLE_KEY_FOLDER_NAME"));
    }

    @Test
    public void aSavedDraftIsListedOnceInDrafts() throws Exception {
        ComposeMailActivity activity = Robolectric.buildActivity(ComposeMailActivity.class).setup().get();
        activity.edtSubject.setText("once");
        activity.getOnBackPressedDispatcher().onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Uploaded, the stored draft is the server's copy: the folder's sync stores that under its Message-ID.
        waitFor(() -> count(box.alice, "Drafts") == 1 && AliceMailbox.stored(only(box.alice, "Drafts").getMessageID(), "Drafts") != null);

        sh.mInstance = null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.switchFolder(AccountRepository.getCurrentAccount().getFolderNeed(3));
        shadowOf(Looper.getMainLooper()).idle();
        MailFragment drafts = (MailFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
        waitFor(() -> !drafts.isSyncing && drafts.adapter.emailList.size() == 1);
    }

    /** Opens a stored draft in compose, as a tap in the Drafts list does. */
    private static ComposeDraftActivity reopen(Email draft) {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ComposeDraftActivity.class)
                .putExtra("BUNDLE_KEY_EMAIL_ID", draft.emailId)
                .putExtra("BUNDLE_KEY_FOLDER_NAME", draft.folderName);
        return Robolectric.buildActivity(ComposeDraftActivity.class, open).setup().get();
    }

    /** The first mail row the list shows, or null. */
    private static View row(MailFragment list) {
        for (int i = 0; i < list.recyclerView.getChildCount(); i++) {
            View row = list.recyclerView.getChildAt(i).findViewById(R.id.view_main_container);
            if (row != null) {
                return row;
            }
        }
        return null;
    }

    /** Bob writes to alice, copying carol, with a file; alice answers from the detail screen's buttons. */
    private Intent answer(Class<? extends ComposeMailActivity> screen) throws Exception {
        MimeMessage original = GreenMailUtil.newMimeMessage("");
        original.setFrom(new InternetAddress(B));
        original.setRecipients(MimeMessage.RecipientType.TO, AliceMailbox.A);
        original.setRecipients(MimeMessage.RecipientType.CC, C);
        original.setSubject("lunch");
        MimeBodyPart text = new MimeBodyPart();
        text.setText("where?");
        MimeBodyPart menu = new MimeBodyPart();
        menu.setText("soup", "utf-8");
        menu.setFileName("menu.txt");
        menu.setDisposition(Part.ATTACHMENT);
        original.setContent(new MimeMultipart(text, menu));
        return answer(screen, original);
    }

    private Intent answer(Class<? extends ComposeMailActivity> screen, MimeMessage original) throws Exception {
        original.saveChanges();
        box.alice.deliver(original);
        Email email = box.storeInbox().get(0);
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("BUNDLE_KEY_EMAIL_ID", email.emailId)
                .putExtra("BUNDLE_KEY_FOLDER_NAME", email.folderName);
    }

    @Test
    public void aReplyGoesBackToTheSender() throws Exception {
        ReplyActivity activity = Robolectric.buildActivity(ReplyActivity.class, answer(ReplyActivity.class)).setup().get();
        waitFor(() -> !activity.itemTo.isTokenListEmpty());
        send(activity);

        waitFor(() -> count(bob, "INBOX") == 1);
        assertEquals("Re: lunch", only(bob, "INBOX").getSubject());
        assertEquals(0, count(carol, "INBOX"));
    }

    @Test
    public void aReplyAllGoesToTheSenderAndTheCopies() throws Exception {
        ReplyAllActivity activity = Robolectric.buildActivity(ReplyAllActivity.class, answer(ReplyAllActivity.class)).setup().get();
        waitFor(() -> !activity.itemCc.isTokenListEmpty());
        send(activity);

        waitFor(() -> count(bob, "INBOX") == 1 && count(carol, "INBOX") == 1);
        assertEquals("Re: lunch", only(carol, "INBOX").getSubject());
    }

    @Test
    public void aReplyAllListsACopyRecipientOnceWhenAlsoInTo() throws Exception {
        MimeMessage original = GreenMailUtil.newMimeMessage("");
        original.setFrom(new InternetAddress(B));
        original.setRecipients(MimeMessage.RecipientType.TO, AliceMailbox.A + ", " + C);
        original.setRecipients(MimeMessage.RecipientType.CC, C);
        original.setSubject("dinner");
        original.setText("at eight?");
        ReplyAllActivity activity = Robolectric.buildActivity(ReplyAllActivity.class, answer(ReplyAllActivity.class, original)).setup().get();

        waitFor(() -> !activity.itemCc.isTokenListEmpty());
        assertEquals(1, activity.itemCc.getListContact().size());
    }

    @Test
    public void aForwardCarriesTheAttachmentToTheNewRecipient() throws Exception {
        ForwardActivity activity = Robolectric.buildActivity(ForwardActivity.class, answer(ForwardActivity.class)).setup().get();
        waitFor(() -> activity.attachFiles.size() == 1);
        assertTrue(activity.itemTo.isTokenListEmpty());
        activity.itemTo.addContact(new Contact(D));
        shadowOf(Looper.getMainLooper()).idle();
        send(activity);

        waitFor(() -> count(dave, "INBOX") == 1);
        MimeMessage forwarded = only(dave, "INBOX");
        assertEquals("Fwd: lunch", forwarded.getSubject());
        assertEquals(List.of("menu.txt"), attachmentNames(forwarded));
    }

    @Test
    public void aForwardWhoseAttachmentIsGoneFromTheServerIsNotSentWithoutIt() throws Exception {
        // a server with an outbox folder of its own, as some have
        server.createFolder(box.alice, "outbox");
        ForwardActivity activity = Robolectric.buildActivity(ForwardActivity.class, answer(ForwardActivity.class)).setup().get();
        waitFor(() -> activity.attachFiles.size() == 1);
        activity.itemTo.addContact(new Contact(D));
        shadowOf(Looper.getMainLooper()).idle();
        // the original, and with it the only copy of its file, is deleted before the forward goes
        server.folder(box.alice, "INBOX").deleteAllMessages();
        send(activity);

        waitFor(() -> activity.getString(R.string.str_sent_mail_error).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, count(dave, "INBOX"));
    }

    @Test
    public void aForwardShowsAnAttachmentThatHasNoFileName() throws Exception {
        MimeMessage original = GreenMailUtil.newMimeMessage("");
        original.setFrom(new InternetAddress(B));
        original.setRecipients(MimeMessage.RecipientType.TO, AliceMailbox.A);
        original.setSubject("scan");
        MimeBodyPart text = new MimeBodyPart();
        text.setText("attached");
        MimeBodyPart scan = new MimeBodyPart();
        scan.setText("page 1", "utf-8");
        scan.setDisposition(Part.ATTACHMENT);
        original.setContent(new MimeMultipart(text, scan));
        ForwardActivity activity = Robolectric.buildActivity(ForwardActivity.class, answer(ForwardActivity.class, original)).setup().get();

        waitFor(() -> activity.rcvAttachment.getChildCount() == 1);
        assertEquals(View.GONE, activity.rcvAttachment.getChildAt(0).findViewById(R.id.tv_name).getVisibility());
    }

    @Test
    public void aForwardOfAMailWithoutToOpensWithItsQuoteHeader() throws Exception {
        // Received only through Bcc: the mail has no To header.
        MimeMessage original = GreenMailUtil.newMimeMessage("");
        original.setFrom(new InternetAddress(B));
        original.setSubject("notice");
        original.setText("to everyone");
        ForwardActivity activity = Robolectric.buildActivity(ForwardActivity.class, answer(ForwardActivity.class, original)).setup().get();

        waitFor(() -> activity.quoteHeader != null);
        assertTrue(activity.quoteHeader.contains("notice"));
    }

    @Test
    public void aShareWithTextAndAFileOpensComposeFilledIn() throws Exception {
        File note = file("note.txt", "shared");
        Intent share = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, "look")
                .putExtra(Intent.EXTRA_TEXT, "from the gallery")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(note));
        assertEquals(ComposeFromOtherAppActivity.class.getName(), handler(share));
        share.setClass(RuntimeEnvironment.getApplication(), ComposeFromOtherAppActivity.class);
        ComposeFromOtherAppActivity activity = Robolectric.buildActivity(ComposeFromOtherAppActivity.class, share).setup().get();

        assertEquals("look", activity.edtSubject.getText().toString());
        assertEquals("from the gallery", activity.edtComposeMail.getText().toString().trim());
        assertEquals(1, activity.attachFiles.size());
        assertEquals(note.getAbsolutePath(), activity.attachFiles.get(0).path);
    }

    /** The screen the manifest's intent filters give an outside app's intent to. */
    private static String handler(Intent intent) {
        return RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
    }

    @Test
    public void aMailtoLinkOpensComposeWithItsRecipientsAndSubject() throws Exception {
        Intent mailto = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + B + "?cc=" + C + "&subject=hello"));
        assertEquals(ComposeFromOtherAppActivity.class.getName(), handler(mailto));
        mailto.setClass(RuntimeEnvironment.getApplication(), ComposeFromOtherAppActivity.class);
        ComposeFromOtherAppActivity activity = Robolectric.buildActivity(ComposeFromOtherAppActivity.class, mailto).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(B, activity.itemTo.getListContact().get(0).email);
        assertEquals(C, activity.itemCc.getListContact().get(0).email);
        assertEquals("hello", activity.edtSubject.getText().toString());
    }

    /** A second answer numbers the prefix, a numbered one counts on (one digit is read). */
    @Test
    public void answeringAnAnswerCountsInTheSubject() throws Exception {
        Intent intent = answer(ReplyActivity.class);
        ReplyActivity reply = Robolectric.buildActivity(ReplyActivity.class, intent).setup().get();
        waitFor(() -> !reply.itemTo.isTokenListEmpty());
        reply.applySubject("Re: Re: lunch");
        assertEquals("Re[3]:lunch", reply.edtSubject.getText().toString());
        reply.applySubject("Re[4]: lunch");
        assertEquals("Re[5]: lunch", reply.edtSubject.getText().toString());

        ForwardActivity forward = Robolectric.buildActivity(ForwardActivity.class,
                new Intent(intent).setClass(RuntimeEnvironment.getApplication(), ForwardActivity.class)).setup().get();
        waitFor(() -> forward.attachFiles.size() == 1);
        forward.applySubject("Fwd: lunch");
        assertEquals("Fwd[2]:lunch", forward.edtSubject.getText().toString());
        forward.applySubject("Re: lunch");
        assertEquals("Fwd: Re: lunch", forward.edtSubject.getText().toString());
    }

    @Test
    public void composeToAContactStartsWithTheContactInTo() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComposeToSpecificContactActivity.class)
                .putExtra("EXTRA_CONTACT_TO_COMPOSE_MAIL", new Contact(C, "Carol"));
        ComposeToSpecificContactActivity activity = Robolectric.buildActivity(ComposeToSpecificContactActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(C, activity.itemTo.getListContact().get(0).email);
    }
}
