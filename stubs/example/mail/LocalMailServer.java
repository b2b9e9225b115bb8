// Stand-in for a mail provider's server, on this machine: GreenMail (IMAP, IMAPS, SMTP, SMTPS) and, in front of its plain IMAP port, a SPECIAL-USE port that marks the folders Sent, Drafts, Trash and Junk with their RFC 6154 attributes in LIST replies, as real servers do (GreenMail marks none). main() is the README's local mail server; the tests start one on free ports (MailServerRule).
package example.mail;

import com.icegreen.greenmail.store.MailFolder;
import com.icegreen.greenmail.user.GreenMailUser;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LocalMailServer {
    public static final String HOST = "127.0.0.1";
    /** The folders that real servers mark with a SPECIAL-USE attribute of the same name. */
    public static final String[] SPECIAL_FOLDERS = {"Sent", "Drafts", "Trash", "Junk"};

    private static final Pattern LIST_LINE = Pattern.compile("^(\\* (?:LIST|LSUB) \\()([^)]*)(\\) \\S+ \"?)(" + String.join("|", SPECIAL_FOLDERS) + ")(\"?)$");

    public final GreenMail greenMail;
    private ServerSocket specialUseProxy;
    private final List<Socket> proxied = Collections.synchronizedList(new ArrayList<>());

    /** Starts GreenMail on 127.0.0.1 with these ports; 0 for all four picks free ones. */
    public LocalMailServer(int imap, int imaps, int smtp, int smtps) {
        ServerSetup[] setups = {
                new ServerSetup(imap, HOST, ServerSetup.PROTOCOL_IMAP),
                new ServerSetup(imaps, HOST, ServerSetup.PROTOCOL_IMAPS),
                new ServerSetup(smtp, HOST, ServerSetup.PROTOCOL_SMTP),
                new ServerSetup(smtps, HOST, ServerSetup.PROTOCOL_SMTPS)};
        greenMail = new GreenMail(imap == 0 ? ServerSetup.dynamicPort(setups) : setups);
        greenMail.start();
    }

    /** Ends the SPECIAL-USE port and its connections, as when a server goes away, then GreenMail. */
    public void stop() {
        try {
            if (specialUseProxy != null) {
                specialUseProxy.close();
            }
        } catch (IOException ignored) {
        }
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

    /** Creates a mailbox; its log-in name is the address. */
    public GreenMailUser addUser(String email, String password) {
        return greenMail.setUser(email, email, password);
    }

    /** Creates a folder in the user's mailbox (GreenMail starts with INBOX only). */
    public MailFolder createFolder(GreenMailUser user, String name) {
        try {
            return greenMail.getManagers().getImapHostManager().createMailbox(user, name);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The plain IMAP port in front of GreenMail's that marks the special folders in LIST replies;
     * opened on the given port (0: a free one) at the first call. One thread a connection.
     */
    public synchronized int specialUseImapPort(int port) throws IOException {
        if (specialUseProxy == null) {
            specialUseProxy = new ServerSocket(port, 50, InetAddress.getByName(HOST));
            Thread acceptor = new Thread(() -> {
                while (!specialUseProxy.isClosed()) {
                    try {
                        Socket client = specialUseProxy.accept();
                        proxied.add(client);
                        try {
                            Socket server = new Socket(HOST, greenMail.getImap().getPort());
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

    /**
     * The README's server: alice@example.test and bob@example.test (password secret), each with
     * the four special folders; GreenMail's IMAP 3143, IMAPS 3993, SMTP 3025 and SMTPS 3465, and
     * the SPECIAL-USE IMAP port 3144, which the app's manual settings name. Ctrl-C stops it.
     */
    public static void main(String[] args) throws Exception {
        LocalMailServer server = new LocalMailServer(3143, 3993, 3025, 3465);
        int specialUse = server.specialUseImapPort(3144);
        for (String email : new String[]{"alice@example.test", "bob@example.test"}) {
            GreenMailUser user = server.addUser(email, "secret");
            for (String folder : SPECIAL_FOLDERS) {
                server.createFolder(user, folder);
            }
        }
        System.out.println("Mail server on " + HOST + ": IMAP " + specialUse + " (with the special folders), SMTP 3025, SMTPS 3465");
        Thread.currentThread().join();
    }
}
