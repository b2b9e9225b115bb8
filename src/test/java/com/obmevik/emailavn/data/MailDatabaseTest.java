package com.obmevik.emailavn.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import android.database.Cursor;

import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.data.entity.ActionEmailEnum;
import com.obmevik.emailavn.data.entity.Contact;
import com.obmevik.emailavn.data.entity.Email;
import com.obmevik.emailavn.data.entity.EmailAction;
import com.obmevik.emailavn.data.entity.EmailAttachmentFile;
import com.obmevik.emailavn.data.entity.EmailDelete;
import com.obmevik.emailavn.data.entity.EmailFolder;
import com.obmevik.emailavn.data.local.EmailDatabase;
import com.obmevik.emailavn.data.local.EmailDatabase_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.DatabaseHolder;

/**
 * The mail database as the app opens it (DatabaseHolder, EmailDatabase_Impl): accounts, mails by
 * folder, read and flag updates, deletes.
 */
@RunWith(RobolectricTestRunner.class)
public class MailDatabaseTest {
    private static final String ME = "me@example.org";

    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private EmailDatabase db;

    @Before
    public void open() {
        db = DatabaseHolder.getInstance().database;
    }

    @After
    public void close() {
        db.close();
        worker.shutdown();
    }

    /** Room refuses the main thread; the app's callers run on workers too. */
    private <T> T onWorker(Callable<T> call) throws Exception {
        return worker.submit(call).get();
    }

    private static Email mail(String id, String folder, long date) {
        Email email = new Email(id);
        email.accountEmail = ME;
        email.folderName = folder;
        email.dateLong = date;
        email.isUnRead = true;
        email.subject = "subject " + id;
        email.body = "<p>body " + id + "</p>";
        email.fromAddress = "friend@example.org";
        email.toAddress = new ArrayList<>(Arrays.asList(new Contact(ME, "Me")));
        EmailAttachmentFile file = new EmailAttachmentFile();
        file.id = id + "_a.txt";
        file.name = "a.txt";
        file.size = 12;
        email.attachFiles = new ArrayList<>(Arrays.asList(file));
        return email;
    }

    @Test
    public void accountAndMailsOfTwoFoldersAreSavedReadUpdatedAndDeleted() throws Exception {
        assertTrue(db instanceof EmailDatabase_Impl);
        Account account = new Account();
        account.setAccountEmail(ME);
        account.setAccountType(5);
        account.setImapService("imap.example.org");
        account.setFolderNameInbox("INBOX");
        account.listAnotherFolder = new ArrayList<>(Arrays.asList(
                new EmailFolder("Inbox", null, "INBOX", null, null, 1),
                new EmailFolder("Sent", null, "Sent", null, null, 2)));
        onWorker(() -> db.accountDao().insert(account));
        Account stored = onWorker(() -> db.accountDao().getAccountByEmail(ME));
        assertEquals("imap.example.org", stored.getImapService());
        assertEquals("Sent", stored.getFolderNeed(2).apiName);

        Email older = mail("1", "INBOX", 1000);
        Email newer = mail("2", "INBOX", 2000);
        Email sent = mail("1", "Sent", 1500);
        onWorker(() -> {
            DatabaseHolder.getInstance().saveEmails(Arrays.asList(older, newer, sent));
            return null;
        });

        List<Email> inbox = onWorker(() -> db.contactDao().getEmailsByFolder(ME, "INBOX"));
        assertEquals(Arrays.asList("2", "1"), Arrays.asList(inbox.get(0).emailId, inbox.get(1).emailId));
        assertEquals("Me", inbox.get(0).toAddress.get(0).name);
        assertEquals(1, onWorker(() -> db.contactDao().getEmailsByFolder(ME, "Sent")).size());
        Email full = onWorker(() -> db.contactDao().getEmail("1", "Sent"));
        assertEquals("<p>body 1</p>", full.body);
        assertEquals("a.txt", full.attachFiles.get(0).getName());

        older.isUnRead = false;
        older.isFlagged = true;
        assertEquals(1, (int) onWorker(() -> db.emailDao().update(older)));
        Email read = onWorker(() -> db.contactDao().getEmail("1", "INBOX"));
        assertFalse(read.isUnRead);
        assertTrue(read.isFlagged);
        assertTrue(onWorker(() -> db.contactDao().getEmail("1", "Sent")).isUnRead);
        assertEquals(1, onWorker(() -> db.contactDao().getFlaggedEmails(ME, "INBOX")).size());

        assertEquals(1, (int) onWorker(() -> db.contactDao().delete(Arrays.asList(newer))));
        assertEquals(1, onWorker(() -> db.contactDao().getEmailsByFolder(ME, "INBOX")).size());
        assertEquals(2, (int) onWorker(() -> db.emailDao().deleteById("1")));
        assertNull(onWorker(() -> db.contactDao().getEmail("1", "Sent")));
        assertEquals(1, (int) onWorker(() -> db.accountDao().delete(account)));
        assertTrue(onWorker(() -> db.accountDao().getAccounts()).isEmpty());
    }

    @Test
    public void folderListAndOutboxHoldOnlyTheAccountsOwnMails() throws Exception {
        Email inbox = mail("1", "INBOX", 1000);
        Email outbox = mail("2", "Outbox", 1000);
        inbox.accountEmail = "axb@example.org";
        outbox.accountEmail = "axb@example.org";
        onWorker(() -> {
            DatabaseHolder.getInstance().saveEmails(Arrays.asList(inbox, outbox));
            return null;
        });
        assertTrue(onWorker(() -> db.contactDao().getLatestEmails("a_b@example.org", "INBOX")).isEmpty());
        assertTrue(onWorker(() -> db.contactDao().getEmailsByFolder("a_b@example.org", "INBOX")).isEmpty());
        assertTrue(onWorker(() -> db.emailDao().getPendingEmails("a_b@example.org", "Outbox")).isEmpty());
    }

    @Test
    public void accountIsFoundByItsOwnAddressInAnyLetterCase() throws Exception {
        Account other = new Account();
        other.setAccountEmail("Axb@example.org");
        other.setAccountType(5);
        Account mine = new Account();
        mine.setAccountEmail("a_b@example.org");
        mine.setAccountType(1);
        onWorker(() -> db.accountDao().insert(other) + db.accountDao().insert(mine));
        assertEquals(1, onWorker(() -> db.accountDao().getAccountByEmail("a_b@example.org")).getAccountType());
        // The push-link entries keep the address lowercased (ProcessHelper.prefixedKey).
        assertEquals(5, onWorker(() -> db.accountDao().getAccountByEmail("axb@example.org")).getAccountType());
    }

    private String rows(String sql) throws Exception {
        return onWorker(() -> {
            StringBuilder out = new StringBuilder();
            try (Cursor cursor = db.query(sql, null)) {
                while (cursor.moveToNext()) {
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        out.append(i == 0 ? "" : ",").append(cursor.getString(i));
                    }
                    out.append(';');
                }
            }
            return out.toString();
        });
    }

    /** The rows MailClient.deleteEmail(s) and addEmailAction(s) queue, kept in order. */
    @Test
    public void deletesAndChangesAreQueuedInOrder() throws Exception {
        EmailDelete first = new EmailDelete();
        first.emailId = "1";
        first.accountEmail = ME;
        first.apiFolder = "Trash";
        EmailDelete second = new EmailDelete();
        second.emailId = "2";
        second.accountEmail = ME;
        second.apiFolder = "Trash";
        assertEquals(1L, (long) onWorker(() -> db.emailDeleteDao().insert(first)));
        assertEquals(Arrays.asList(2L), onWorker(() -> db.emailDeleteDao().insertAll(Arrays.asList(second))));
        assertEquals("1,Trash;2,Trash;", rows("SELECT emailId, apiFolder FROM EmailDelete ORDER BY emailDeleteID"));

        EmailAction mask = new EmailAction();
        mask.action = ActionEmailEnum.MASK.getAction();
        mask.emailId = "3";
        mask.isRead = true;
        mask.fromFolder = "INBOX";
        EmailAction move = new EmailAction();
        move.action = ActionEmailEnum.MOVE.getAction();
        move.emailId = "3";
        move.fromFolder = "INBOX";
        move.toFolder = "Archive";
        onWorker(() -> db.emailActionDao().insertAll(Arrays.asList(mask, move)));
        assertEquals("3,1,1,INBOX,null;3,2,0,INBOX,Archive;",
                rows("SELECT emailId, action, isRead, fromFolder, toFolder FROM EmailAction ORDER BY emailActionID"));
    }
}
