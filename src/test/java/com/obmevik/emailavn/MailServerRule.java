package com.obmevik.emailavn;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.icegreen.greenmail.store.MailFolder;
import com.icegreen.greenmail.user.GreenMailUser;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.obmevik.emailavn.data.entity.Account;

import example.mail.LocalMailServer;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import jakarta.mail.internet.MimeMessage;
import unnamed.ImapSession;

/**
 * A real IMAP/SMTP server for tests: the local mail server (GreenMail, stubs/example/mail) on
 * 127.0.0.1, its ports picked free at start. Give an account its host and ports as manual config
 * (imap/smtp service, port, SSL). GreenMail's own certificate on its SSL ports is self-signed,
 * so the app refuses it.
 */
public class MailServerRule extends ExternalResource {
    public static final String HOST = LocalMailServer.HOST;

    public LocalMailServer server;
    public GreenMail greenMail;

    @Override
    protected void before() {
        server = new LocalMailServer(0, 0, 0, 0);
        greenMail = server.greenMail;
    }

    @Override
    protected void after() {
        // The app keeps its session between tests: its connections end here, as when a server
        // goes away, or closing them later would wait out the read timeout.
        server.stop();
    }

    /**
     * A user's manual config, as the manual sign-in form gives it: plain IMAP (through the
     * SPECIAL-USE port when asked), plain SMTP.
     */
    public Account manualAccount(String email, String password, boolean specialUse) throws IOException {
        Account account = new Account();
        account.setAccountEmail(email);
        account.setPassword(password);
        account.setAccountType(3);
        account.setImapService(HOST);
        account.setImapPort(specialUse ? specialUseImapPort() : imapPort());
        account.setImapSSL(0);
        account.setSmtpService(HOST);
        account.setSmtpPort(smtpPort());
        account.setSmtpSSL(0);
        return account;
    }

    /**
     * Logs a user's manual config in through the engine, as the sign-in screen does, and gives
     * the signed-in account. The engine answers on the main thread, where a Robolectric test
     * runs, so the main looper runs, its clock in step, until it does (15 s at most).
     */
    public Account logIn(String email, String password, boolean specialUse) throws Exception {
        AtomicReference<Object> answer = new AtomicReference<>();
        ImapSession.getInstance().login(manualAccount(email, password, specialUse)).take(1).subscribe(answer::set, answer::set);
        for (int i = 0; i < 150 && answer.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!(answer.get() instanceof Account)) {
            throw new AssertionError("log-in of " + email + " gave " + answer.get());
        }
        return (Account) answer.get();
    }

    /** The IMAP port that marks Sent, Drafts, Trash and Junk as real servers do (RFC 6154). */
    public int specialUseImapPort() throws IOException {
        return server.specialUseImapPort(0);
    }

    /** Creates a mailbox; its log-in name is the address. */
    public GreenMailUser addUser(String email, String password) {
        return server.addUser(email, password);
    }

    public int imapPort() {
        return greenMail.getImap().getPort();
    }

    public int imapsPort() {
        return greenMail.getImaps().getPort();
    }

    public int smtpPort() {
        return greenMail.getSmtp().getPort();
    }

    public int smtpsPort() {
        return greenMail.getSmtps().getPort();
    }

    /** Puts a plain-text message straight into the user's INBOX (no SMTP). */
    public void deliver(GreenMailUser to, String from, String subject, String body) {
        MimeMessage message = GreenMailUtil.createTextEmail(to.getEmail(), from, subject, body,
                greenMail.getSmtp().getServerSetup());
        to.deliver(message);
    }

    /** A folder of the user's mailbox as the server holds it, e.g. "INBOX" or "Sent"; null if absent. */
    public MailFolder folder(GreenMailUser user, String name) {
        return greenMail.getManagers().getImapHostManager().getFolder(user, name);
    }

    /** Creates a folder in the user's mailbox (GreenMail starts with INBOX only). */
    public MailFolder createFolder(GreenMailUser user, String name) {
        return server.createFolder(user, name);
    }
}
