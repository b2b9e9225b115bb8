package com.obmevik.emailavn;

import com.icegreen.greenmail.store.MailFolder;
import com.icegreen.greenmail.user.GreenMailUser;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

import org.junit.rules.ExternalResource;

import jakarta.mail.internet.MimeMessage;

/**
 * A real IMAP/SMTP server for tests: GreenMail on 127.0.0.1, plain and SSL ports picked free at
 * start. Give an account its host and ports as manual config (imap/smtp service, port, SSL).
 * SSL uses GreenMail's own certificate, which the app trusts through mail.*.ssl.trust = host.
 */
public class MailServerRule extends ExternalResource {
    public static final String HOST = "127.0.0.1";

    public GreenMail greenMail;

    @Override
    protected void before() {
        greenMail = new GreenMail(ServerSetup.dynamicPort(new ServerSetup[]{
                new ServerSetup(0, HOST, ServerSetup.PROTOCOL_IMAP),
                new ServerSetup(0, HOST, ServerSetup.PROTOCOL_IMAPS),
                new ServerSetup(0, HOST, ServerSetup.PROTOCOL_SMTP),
                new ServerSetup(0, HOST, ServerSetup.PROTOCOL_SMTPS)}));
        greenMail.start();
    }

    @Override
    protected void after() {
        greenMail.stop();
    }

    /** Creates a mailbox; its log-in name is the address. */
    public GreenMailUser addUser(String email, String password) {
        return greenMail.setUser(email, email, password);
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
        try {
            return greenMail.getManagers().getImapHostManager().createMailbox(user, name);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
