package com.obmevik.emailavn.ui.detail;

import static com.obmevik.emailavn.ui.detail.AliceMailbox.stored;
import static com.obmevik.emailavn.ui.detail.AliceMailbox.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.emailonline.officemail.amoemail.R;
import com.icegreen.greenmail.store.StoredMessage;
import com.obmevik.emailavn.MailServerRule;
import com.obmevik.emailavn.MailTestRunner;
import com.obmevik.emailavn.common.ActionEvent;
import com.obmevik.emailavn.data.entity.Email;
import com.obmevik.emailavn.data.local.EmailDatabase;
import com.obmevik.emailavn.ui.dialog.FolderSelectorDialogFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import java.util.Collections;

import jakarta.mail.Flags;
import unnamed.ActionWithMailHelper;
import unnamed.BlackContactDao;
import unnamed.DatabaseHolder;
import unnamed.EmptyMailActionCallback;

/**
 * The mail actions of the list and the detail (ActionWithMailHelper) against GreenMail: each one
 * changes the Email table and the server; a cancelled delete confirm changes nothing.
 */
@RunWith(MailTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(sdk = 35)
public class MailActionsTest {
    @Rule
    public MailServerRule server = new MailServerRule();

    private AliceMailbox box;
    private AppCompatActivity host;
    private Email mail;

    @Before
    public void setUp() throws Exception {
        box = new AliceMailbox(server, "Work");
        server.deliver(box.alice, "bob@example.test", "the mail", "hello");
        box.logIn();
        mail = box.storeInbox().get(0);
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private void act(ActionEvent event) {
        // Taps closer than 500 ms apart are dropped as repeats.
        ActionWithMailHelper.lastActionTime = 0;
        ActionWithMailHelper.doAction(host, host.getSupportFragmentManager(), host.getWindow().getDecorView(), event,
                Collections.singletonList(mail), false, new EmptyMailActionCallback());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void confirm(int buttonId) {
        DialogFragment dialog = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("");
        assertNotNull(dialog);
        dialog.getDialog().findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private StoredMessage onServer() {
        return server.folder(box.alice, "INBOX").getMessages().get(0);
    }

    private int count(String folder) {
        return server.folder(box.alice, folder).getMessageCount();
    }

    @Test
    public void flagAndReadChangeTheRowAndTheServerFlags() throws Exception {
        act(ActionEvent.FLAGGED);
        waitFor(() -> stored(mail.emailId, "INBOX").isFlagged && onServer().getFlags().contains(Flags.Flag.FLAGGED));

        // GreenMail delivers unread, so the toggle marks it read.
        mail = stored(mail.emailId, "INBOX");
        act(ActionEvent.READ);
        waitFor(() -> !stored(mail.emailId, "INBOX").isUnRead && onServer().getFlags().contains(Flags.Flag.SEEN));
    }

    @Test
    public void aCancelledDeleteLeavesTheMailAConfirmedOneMovesItToTrashAndFromTrashItIsGone() throws Exception {
        act(ActionEvent.DELETE);
        confirm(R.id.tv_cancel);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(stored(mail.emailId, "INBOX"));
        assertEquals(1, count("INBOX"));

        act(ActionEvent.DELETE);
        confirm(R.id.tv_ok);
        waitFor(() -> stored(mail.emailId, "Trash") != null && count("Trash") == 1);
        assertNull(stored(mail.emailId, "INBOX"));
        assertEquals(0, count("INBOX"));

        // In Trash a delete is final, here and on the server.
        mail = stored(mail.emailId, "Trash");
        act(ActionEvent.DELETE);
        confirm(R.id.tv_ok);
        waitFor(() -> stored(mail.emailId, "Trash") == null && count("Trash") == 0);
    }

    @Test
    public void spamMovesToJunkAndBlocksTheSenderAndNotSpamUndoesItWithoutAsking() throws Exception {
        act(ActionEvent.SPAM);
        // "Don't ask again": the next report runs without the dialog.
        ((DialogFragment) host.getSupportFragmentManager().findFragmentByTag("")).getDialog().findViewById(R.id.cb_confirm).performClick();
        confirm(R.id.tv_ok);
        waitFor(() -> stored(mail.emailId, "Junk") != null && count("Junk") == 1);
        BlackContactDao blocked = ((EmailDatabase) DatabaseHolder.getInstance().database).blackContactDao();
        waitFor(() -> !AliceMailbox.db(() -> blocked.getBlackContacts(AliceMailbox.A)).isEmpty());
        assertEquals("bob@example.test", AliceMailbox.db(() -> blocked.getBlackContacts(AliceMailbox.A)).get(0).blackEmail);

        // From Junk the same action is "not spam": back to the inbox, the sender unblocked.
        mail = stored(mail.emailId, "Junk");
        // The session's open Junk folder learns of its new mail on a NOOP, sent at most once a second.
        Thread.sleep(1100);
        act(ActionEvent.SPAM);
        assertNull(host.getSupportFragmentManager().findFragmentByTag(""));
        waitFor(() -> stored(mail.emailId, "INBOX") != null && count("INBOX") == 1 && count("Junk") == 0);
        waitFor(() -> AliceMailbox.db(() -> blocked.getBlackContacts(AliceMailbox.A)).isEmpty());
    }

    @Test
    public void moveGoesToThePickedFolder() throws Exception {
        act(ActionEvent.MOVE);
        DialogFragment dialog = (DialogFragment) host.getSupportFragmentManager().getFragments().get(0);
        assertTrue(dialog instanceof FolderSelectorDialogFragment);
        LinearLayout folders = dialog.getView().findViewById(R.id.llAdd);
        Button work = null;
        for (int i = 0; i < folders.getChildCount(); i++) {
            View child = folders.getChildAt(i);
            if (child instanceof Button && "Work".contentEquals(((Button) child).getText())) {
                work = (Button) child;
            }
        }
        assertNotNull(work);
        work.performClick();
        waitFor(() -> stored(mail.emailId, "Work") != null && count("Work") == 1);
        assertEquals(0, count("INBOX"));
    }
}
