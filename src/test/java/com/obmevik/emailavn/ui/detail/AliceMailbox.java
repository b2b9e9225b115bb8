package com.obmevik.emailavn.ui.detail;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.icegreen.greenmail.user.GreenMailUser;
import com.obmevik.emailavn.MailServerRule;
import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.data.entity.Email;
import com.obmevik.emailavn.utils.EmailUtils;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.DatabaseHolder;
import unnamed.ImapSession;

/**
 * Test support for the detail and mail-action tests: alice's mailbox on GreenMail (with Sent,
 * Drafts, Trash and Junk), signed in as the app does, her inbox stored as the list stores it, and
 * waits that keep the main looper running (the engine delivers there; Room refuses it).
 */
public final class AliceMailbox {
    public static final String A = "alice@example.test";
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    public final MailServerRule server;
    public final GreenMailUser alice;
    public Account account;

    public AliceMailbox(MailServerRule server, String... folders) {
        this.server = server;
        alice = server.addUser(A, "secret");
        for (String folder : new String[]{"Sent", "Drafts", "Trash", "Junk"}) {
            server.createFolder(alice, folder);
        }
        for (String folder : folders) {
            server.createFolder(alice, folder);
        }
    }

    /** Manual config (plain IMAP through the SPECIAL-USE port, plain SMTP), signed in and made current. */
    public Account logIn() throws Exception {
        account = server.logIn(A, "secret", true);
        EmailUtils.saveCurrentAccount(account);
        return account;
    }

    /** The inbox's first page, newest first, stored in the Email table as the list does. */
    public List<Email> storeInbox() throws Exception {
        List<Email> page = (List<Email>) ImapSession.getInstance().loadEmailPage("INBOX", 0, 10, account).blockingFirst();
        db(() -> {
            DatabaseHolder.getInstance().saveEmails(page);
            return null;
        });
        return page;
    }

    /** The stored row of a mail in a folder, or null. */
    public static Email stored(String emailId, String folder) throws Exception {
        return db(() -> DatabaseHolder.getInstance().database.contactDao().getEmail(emailId, folder));
    }

    /** Runs a database call off the main thread (where Robolectric runs the test). */
    public static <T> T db(Callable<T> call) throws Exception {
        return WORKER.submit(call).get();
    }

    /** Runs the main looper, its clock in step, until the condition holds (15 s at most). */
    public static void waitFor(Check condition) throws Exception {
        for (int i = 0; i < 150 && !condition.holds(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.holds());
    }

    /** A condition that may read the database or the server. */
    public interface Check {
        boolean holds() throws Exception;
    }
}
