package com.obmevik.emailavn.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.data.entity.Email;
import com.obmevik.emailavn.data.entity.EmailFolder;
import com.obmevik.emailavn.data.local.AccountRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.DatabaseHolder;

/**
 * The current account: saved to the Account table and the prefs "CURRENT_ACCOUNT" and
 * "CURRENT_ACCOUNT_EMAIL", and read back after the app starts again.
 */
@RunWith(RobolectricTestRunner.class)
public class CurrentAccountTest {
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    @Test
    public void savedAccountIsTheCurrentOneAfterTheAppStartsAgain() throws Exception {
        assertNull(AccountRepository.getCurrentAccount().getAccountEmail());
        assertEquals("", AccountRepository.getCurrentEmail());

        Account account = new Account();
        account.setAccountEmail("me@example.org");
        account.setAccountType(5);
        account.setImapService("imap.example.org");
        account.setImapPort(993);
        account.setImapSSL(1);
        account.setFolderNameInbox("INBOX");
        account.setFolderNameSent("Sent");
        account.listAnotherFolder = new ArrayList<>(Arrays.asList(
                new EmailFolder("Inbox", null, "INBOX", null, null, 1),
                new EmailFolder("Sent", null, "Sent", null, null, 2)));
        worker.submit(() -> AccountRepository.saveAccount(account)).get();

        // A new start opens the database again; the current account comes from the prefs.
        DatabaseHolder.init(RuntimeEnvironment.getApplication());
        Account current = AccountRepository.getCurrentAccount();
        assertEquals("me@example.org", AccountRepository.getCurrentEmail());
        assertEquals("me@example.org", current.getAccountEmail());
        assertEquals(993, current.getProvider().getImapPort());
        assertEquals("Sent", current.getFolderNeed(2).apiName);
        assertEquals(1, worker.submit(AccountRepository::getAccounts).get().size());

        Email sent = new Email("1");
        sent.folderName = "Sent";
        assertEquals(2, sent.getFolderType());
        sent.folderName = current.getFolderNameOutbox();
        assertEquals(6, sent.getFolderType());
        sent.folderName = "Archive";
        assertEquals(7, sent.getFolderType());
    }
}
