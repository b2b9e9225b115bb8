package com.obmevik.emailavn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.icegreen.greenmail.user.GreenMailUser;
import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.data.entity.Contact;
import com.obmevik.emailavn.data.entity.Email;
import com.obmevik.emailavn.data.local.AccountRepository;
import com.obmevik.emailavn.utils.EmailUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.ConscryptMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLHandshakeException;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;
import jakarta.mail.AuthenticationFailedException;
import mail.MailServerManager;
import jakarta.mail.Message;
import jakarta.mail.Part;
import jakarta.mail.Session;
import jakarta.mail.internet.MimeBodyPart;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;
import unnamed.BodyFetchHelper;
import unnamed.DatabaseHolder;
import unnamed.ImapSession;

/** The mail engine against GreenMail: log in, fetch a page, send, and a server-side move. */
@RunWith(MailTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class MailEngineTest {
    private static final String A = "alice@example.test";
    private static final String B = "bob@example.test";
    private static final String PASSWORD = "secret";

    @Rule
    public MailServerRule server = new MailServerRule();

    private GreenMailUser alice;
    private GreenMailUser bob;
    // The database and the blocking send refuse the main thread, where the test runs.
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    @Before
    public void setUp() {
        // The engine delivers on the main thread; the test waits on its own thread instead.
        RxAndroidPlugins.setInitMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        alice = server.addUser(A, PASSWORD);
        bob = server.addUser(B, PASSWORD);
        server.createFolder(alice, "Sent");
        server.createFolder(alice, "Trash");
    }

    @After
    public void tearDown() {
        RxAndroidPlugins.reset();
    }

    /** Manual config: plain IMAP (through the SPECIAL-USE port), plain SMTP. */
    private Account account(String email, String password) throws Exception {
        return server.manualAccount(email, password, true);
    }

    private Account logIn(String email) throws Exception {
        Account account = server.logIn(email, PASSWORD, true);
        EmailUtils.saveCurrentAccount(account);
        return account;
    }

    @Test
    public void logInLoadsTheFoldersAndAWrongPasswordIsRefused() throws Exception {
        Account account = logIn(A);
        assertTrue(ImapSession.getInstance().isConnected());
        assertEquals("INBOX", account.getFolderNameInbox());
        assertEquals("Sent", account.getFolderNameSent());
        assertEquals("outbox", account.getFolderNeed(6).apiName);

        try {
            ImapSession.getInstance().login(account(A, "wrong")).blockingFirst();
            fail("signed in with a wrong password");
        } catch (RuntimeException e) {
            assertTrue(e.getCause() instanceof AuthenticationFailedException);
        }
    }

    @Test
    public void sslToAServerWhoseCertificateIsNotTrustedIsRefusedForImapAndSmtp() throws Exception {
        Account imaps = account(A, PASSWORD);
        imaps.setImapPort(server.imapsPort());
        imaps.setImapSSL(1);
        try {
            ImapSession.getInstance().login(imaps).blockingFirst();
            fail("signed in over IMAP SSL to a self-signed certificate");
        } catch (RuntimeException e) {
            assertTrue(String.valueOf(e.getCause()), e.getCause().getCause() instanceof SSLHandshakeException);
        }

        Account smtps = account(A, PASSWORD);
        smtps.setSmtpPort(server.smtpsPort());
        smtps.setSmtpSSL(1);
        EmailUtils.saveCurrentAccount((Account) ImapSession.getInstance().login(smtps).blockingFirst());
        Email email = mailToBob();

        assertFalse(worker.submit(() -> MailServerManager.getInstance().sendEmail(email, null)).get());
        assertEquals(0, server.folder(bob, "INBOX").getMessageCount());
    }

    @Test
    public void aPageOfTheInboxIsFetchedNewestFirstThenTheBodiesAndAttachmentNames() throws Exception {
        server.deliver(alice, B, "subject 1", "body 1");
        Thread.sleep(1100); // distinct dates, one second apart
        MimeMessage withAttachment = new MimeMessage(Session.getInstance(new Properties()));
        withAttachment.setFrom(B);
        withAttachment.setRecipients(Message.RecipientType.TO, A);
        withAttachment.setSubject("subject 2");
        MimeBodyPart text = new MimeBodyPart();
        text.setText("body 2");
        MimeBodyPart file = new MimeBodyPart();
        file.setContent("some notes", "text/plain");
        file.setFileName("notes.txt");
        file.setDisposition(Part.ATTACHMENT);
        withAttachment.setContent(new MimeMultipart(text, file));
        alice.deliver(withAttachment);
        Thread.sleep(1100);
        server.deliver(alice, B, "subject 3", "body 3");
        Account account = logIn(A);

        List<Email> page = (List<Email>) ImapSession.getInstance()
                .loadEmailPage("INBOX", 0, 2, account).blockingFirst();

        assertEquals(2, page.size());
        assertEquals("subject 3", page.get(0).subject);
        assertEquals("subject 2", page.get(1).subject);
        assertTrue(page.get(1).isContainAttachment);
        assertEquals("notes.txt", page.get(1).attachFiles.get(0).getName());

        // The list stores the page, then the bodies are fetched one by one into the stored rows.
        worker.submit(() -> DatabaseHolder.getInstance().saveEmails(page)).get();
        BodyFetchHelper.getInstance("INBOX").fetchBodies(page);
        String body = null;
        for (int i = 0; i < 100 && (body == null || body.trim().isEmpty()); i++) {
            Thread.sleep(100);
            body = worker.submit(() -> DatabaseHolder.getInstance().database.contactDao().getEmail(page.get(1).emailId, "INBOX").body).get();
        }
        assertTrue(body, body.contains("body 2"));
    }

    @Test
    public void aMailWithoutFromIsFetchedWhole() throws Exception {
        MimeMessage noFrom = new MimeMessage(Session.getInstance(new Properties()));
        noFrom.setRecipients(Message.RecipientType.TO, A);
        noFrom.setRecipients(Message.RecipientType.CC, B);
        noFrom.setSubject("no sender");
        noFrom.setText("body");
        alice.deliver(noFrom);
        Account account = logIn(A);

        List<Email> page = (List<Email>) ImapSession.getInstance()
                .loadEmailPage("INBOX", 0, 10, account).blockingFirst();

        assertEquals("no sender", page.get(0).subject);
        assertEquals(A, page.get(0).toAddress.get(0).email);
        assertEquals(B, page.get(0).ccAddress.get(0).email);
    }

    private static Email mailToBob() {
        Email email = new Email("draft-1");
        email.accountEmail = A;
        email.subject = "hello bob";
        email.body = "<p>hi</p>";
        email.toAddress = new ArrayList<>();
        Contact to = new Contact();
        to.email = B;
        email.toAddress.add(to);
        return email;
    }

    @Test
    public void mailSentToAnotherAccountArrivesAndStandsInSent() throws Exception {
        logIn(A);
        Email email = mailToBob();

        assertTrue(worker.submit(() -> MailServerManager.getInstance().sendEmail(email, null)).get());

        assertEquals(1, server.folder(bob, "INBOX").getMessageCount());
        assertEquals(1, server.folder(alice, "Sent").getMessageCount());
    }

    @Test
    public void aMoveIsDoneOnTheServer() throws Exception {
        server.deliver(alice, B, "to trash", "body");
        Account account = logIn(A);
        ArrayList<Email> page = (ArrayList<Email>) ImapSession.getInstance()
                .loadEmailPage("INBOX", 0, 10, account).blockingFirst();

        ImapSession.getInstance().updateEmailList(page, "INBOX", "Trash", null);

        for (int i = 0; i < 50 && server.folder(alice, "Trash").getMessageCount() == 0; i++) {
            Thread.sleep(100);
        }
        assertEquals(1, server.folder(alice, "Trash").getMessageCount());
        assertEquals(0, server.folder(alice, "INBOX").getMessageCount());
    }
}
