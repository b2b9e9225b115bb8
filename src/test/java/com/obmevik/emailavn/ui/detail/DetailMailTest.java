package com.obmevik.emailavn.ui.detail;

import static com.obmevik.emailavn.ui.detail.AliceMailbox.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.emailonline.officemail.amoemail.R;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.obmevik.emailavn.MailServerRule;
import com.obmevik.emailavn.MailTestRunner;
import com.obmevik.emailavn.data.entity.Email;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import jakarta.mail.Flags;
import jakarta.mail.Message;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeMessage;
import unnamed.DatabaseHolder;

/**
 * Reading mail: the detail pager shows a message's HTML body (fetched from the server) and its
 * recipients (the sender opens the contact card) and marks it read; a swipe shows the next one; the toolbar's actions act on the shown mail; a mail gone from the store closes the screen.
 */
@RunWith(MailTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35)
public class DetailMailTest {
    @Rule
    public MailServerRule server = new MailServerRule();

    private static DetailMailItemFragment page(DetailMailContainerActivity activity, int position) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DetailMailItemFragment && ((DetailMailItemFragment) fragment).position == position) {
                return (DetailMailItemFragment) fragment;
            }
        }
        return null;
    }

    private static String body(DetailMailItemFragment page) {
        if (page == null || page.wvContentMail == null || shadowOf(page.wvContentMail).getLastLoadDataWithBaseURL() == null) {
            return null;
        }
        return shadowOf(page.wvContentMail).getLastLoadDataWithBaseURL().data;
    }

    private AliceMailbox box;
    private List<Email> inbox;

    @Before
    public void setUp() throws Exception {
        box = new AliceMailbox(server);
        for (int i = 1; i <= 2; i++) {
            MimeMessage message = GreenMailUtil.newMimeMessage("");
            message.setFrom(new InternetAddress("bob@example.test", "Bob"));
            message.setRecipients(Message.RecipientType.TO, AliceMailbox.A);
            message.setRecipients(Message.RecipientType.CC, "carol@example.test");
            message.setSubject("subject " + i);
            message.setContent("<html><body><p>Hello <b>reader " + i + "</b></p></body></html>", "text/html; charset=utf-8");
            message.saveChanges();
            box.alice.deliver(message);
            Thread.sleep(1100);
        }
        box.logIn();
        // The list's page holds headers only; the body is fetched when a mail is opened.
        inbox = box.storeInbox();
    }

    /** Opens the inbox's two mails in the detail pager, as the list does, on the newest. */
    private DetailMailContainerActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailMailContainerActivity.class);
        intent.putExtra("BUNDLE_KEY_LIST_EMAIL_IDS_TO_SHOW_DETAIL", inbox.get(0).emailId + ";" + inbox.get(1).emailId);
        intent.putExtra("BUNDLE_KEY_POSITION_OF_EMAIL_TO_SHOW_DETAIL", 0);
        intent.putExtra("BUNDLE_KEY_FOLDER_API_NAME", "INBOX");
        intent.putExtra("BUNDLE_KEY_FOLDER_TYPE", 1);
        return Robolectric.buildActivity(DetailMailContainerActivity.class, intent).setup().get();
    }

    private boolean seenOnServer(int index) {
        return server.folder(box.alice, "INBOX").getMessages().get(index).getFlags().contains(Flags.Flag.SEEN);
    }

    @Test
    public void opensTheBodyAndRecipientsMarksItReadAndSwipesToTheNextMail() throws Exception {
        DetailMailContainerActivity activity = open();

        waitFor(() -> body(page(activity, 0)) != null);
        DetailMailItemFragment first = page(activity, 0);
        assertTrue(body(first), body(first).contains("<b>reader 2</b>"));
        assertEquals("subject 2", first.tvSubject.getText().toString());
        assertEquals("From", first.tvTitleFrom.getText().toString());
        first.tvShowDetailToCcBcc.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, first.detailInfoToCcBcc.getVisibility());
        assertEquals(AliceMailbox.A, ((TextView) first.detailInfoToCcBcc.findViewById(R.id.tv_to_mail).findViewById(R.id.tv_content)).getText().toString());
        assertEquals("carol@example.test", ((TextView) first.detailInfoToCcBcc.findViewById(R.id.tv_cc_bcc_mail).findViewById(R.id.tv_content)).getText().toString());
        // The sender opens the contact card.
        first.tvFromMail.findViewById(R.id.lnl_top).performClick();
        DetailContactActivity card = Robolectric.buildActivity(DetailContactActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("Bob", card.tvDisplayName.getText().toString());
        assertEquals("bob@example.test", card.tvAddressMail.getText().toString());
        // The shown mail is read, in the list's row and on the server (the newest is the server's second).
        waitFor(() -> !AliceMailbox.stored(inbox.get(0).emailId, "INBOX").isUnRead && seenOnServer(1));
        assertTrue(AliceMailbox.stored(inbox.get(1).emailId, "INBOX").isUnRead);

        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File("target", "screen-detail-mail.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        activity.viewPager.setCurrentItem(1, false);
        waitFor(() -> body(page(activity, 1)) != null);
        assertTrue(body(page(activity, 1)).contains("<b>reader 1</b>"));
        assertEquals("subject 1", page(activity, 1).tvSubject.getText().toString());
    }

    @Test
    public void theToolbarsConfirmedDeleteMovesTheShownMailToTrashAndClosesTheScreen() throws Exception {
        DetailMailContainerActivity activity = open();
        waitFor(() -> page(activity, 0) != null && page(activity, 0).email != null);

        activity.toolBar.getMenu().performIdentifierAction(R.id.action_delete, 0);
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) page(activity, 0).getChildFragmentManager().findFragmentByTag("");
        confirm.getDialog().findViewById(R.id.tv_ok).performClick();

        waitFor(() -> activity.isFinishing() && AliceMailbox.stored(inbox.get(0).emailId, "Trash") != null
                && server.folder(box.alice, "Trash").getMessageCount() == 1);
        assertEquals("subject 1", server.folder(box.alice, "INBOX").getMessages().get(0).getMimeMessage().getSubject());
    }

    @Test
    public void aMailNoLongerStoredClosesTheScreenAsDeleted() throws Exception {
        AliceMailbox.db(() -> {
            DatabaseHolder.getInstance().database.contactDao().delete(inbox);
            return null;
        });
        DetailMailContainerActivity activity = open();
        waitFor(activity::isFinishing);
        assertEquals(activity.getString(R.string.str_this_email_has_been_deleted), ShadowToast.getTextOfLatestToast());
    }
}
