package com.obmevik.emailavn;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.icegreen.greenmail.store.MailFolder;
import com.icegreen.greenmail.user.GreenMailUser;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import com.obmevik.emailavn.data.entity.Account;

import org.junit.rules.ExternalResource;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jakarta.mail.internet.MimeMessage;
import unnamed.ImapSession;

/**
 * A real IMAP/SMTP server for tests: GreenMail on 127.0.0.1, plain and SSL ports picked free at
 * start. Give an account its host and ports as manual config (imap/smtp service, port, SSL).
 * SSL uses GreenMail's own certificate, which the app trusts through mail.*.ssl.trust = host.
 */
public class MailServerRule extends ExternalResource {
    public static final String HOST = "127.0.0.1";

    public GreenMail greenMail;
    private ServerSocket specialUseProxy;
    private final List<Socket> proxied = Collections.synchronizedList(new ArrayList<>());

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
        try {
            if (specialUseProxy != null) {
                specialUseProxy.close();
            }
        } catch (IOException ignored) {
        }
        // The app keeps its session between tests: its connections end here, as when a server
        // goes away, or closing them later would wait out the read timeout.
        synchronized (proxied) {
            for (Socket socket : proxied) {
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
            }
        }
        greenMail.stop();
    }

    /**
     * A user's manual config, as the manual sign-in form gives it: plain IMAP (through the
     * SPECIAL-USE port when asked), SMTP over SSL.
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
        account.setSmtpPort(smtpsPort());
        account.setSmtpSSL(1);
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

    private static final Pattern LIST_LINE = Pattern.compile("^(\\* (?:LIST|LSUB) \\()([^)]*)(\\) \\S+ \"?)(Sent|Drafts|Trash|Junk)(\"?)$");

    /**
     * A plain IMAP port in front of GreenMail that, like most real servers (RFC 6154 SPECIAL-USE),
     * marks the folders named Sent, Drafts, Trash and Junk with \Sent, \Drafts, \Trash, \Junk
     * in LIST replies; GreenMail itself marks none. One thread a connection, closed with the rule.
     */
    public synchronized int specialUseImapPort() throws IOException {
        if (specialUseProxy == null) {
            specialUseProxy = new ServerSocket(0, 50, InetAddress.getByName(HOST));
            Thread acceptor = new Thread(() -> {
                while (!specialUseProxy.isClosed()) {
                    try {
                        Socket client = specialUseProxy.accept();
                        proxied.add(client);
                        try {
                            Socket server = new Socket(HOST, imapPort());
                            proxied.add(server);
                            pipe(client.getInputStream(), server.getOutputStream(), false);
                            pipe(server.getInputStream(), client.getOutputStream(), true);
                        } catch (IOException | RuntimeException stopped) {
                            client.close();
                        }
                    } catch (IOException e) {
                        return;
                    }
                }
            });
            acceptor.setDaemon(true);
            acceptor.start();
        }
        return specialUseProxy.getLocalPort();
    }

    private static String markFolder(String line) {
        Matcher m = LIST_LINE.matcher(line.trim());
        if (!m.matches()) {
            return line;
        }
        String attrs = m.group(2).isEmpty() ? "" : m.group(2) + " ";
        return m.group(1) + attrs + "\\" + m.group(4) + m.group(3) + m.group(4) + m.group(5) + "\r\n";
    }

    private static void pipe(InputStream in, OutputStream out, boolean markFolders) {
        Thread thread = new Thread(() -> {
            try {
                if (!markFolders) {
                    in.transferTo(out);
                } else {
                    // Lines are passed on byte for byte; only a LIST line naming one of those folders changes.
                    InputStream buffered = new BufferedInputStream(in);
                    ByteArrayOutputStream line = new ByteArrayOutputStream();
                    int b;
                    while ((b = buffered.read()) != -1) {
                        line.write(b);
                        if (b == '\n') {
                            out.write(markFolder(line.toString(StandardCharsets.ISO_8859_1)).getBytes(StandardCharsets.ISO_8859_1));
                            out.flush();
                            line.reset();
                        }
                    }
                }
            } catch (IOException ignored) {
            } finally {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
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
