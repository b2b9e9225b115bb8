package unnamed;

import com.obmevik.emailavn.data.entity.Account;

import io.reactivex.Observable;

/**
 * The app's one IMAP/SMTP session: signs an account in (EmailSyncTask through connectStore), keeps
 * the store and SMTP session of MailClient, and runs the mail tasks on them.
 */
public final class ImapSession extends MailClient {
    private static volatile ImapSession instance;

    public static ImapSession getInstance() {
        ImapSession session = instance;
        if (session == null) {
            synchronized (ImapSession.class) {
                session = instance;
                if (session == null) {
                    MailClient.registerMailcapHandlers();
                    session = new ImapSession();
                    instance = session;
                }
            }
        }
        return session;
    }

    /** Connects to the account's IMAP server and loads its folders; emits the account. */
    public Observable<Object> login(Account account) {
        return connectStore(account);
    }

    /** Emits whether the store is still connected. */
    public Observable<Object> openSession() {
        return checkStoreConnectedObservable();
    }

    public boolean isConnected() {
        return isStoreConnected();
    }

    public boolean isRunning() {
        return isStoreConnected();
    }

    /** Sends what waits in the outbox and appends it to Sent. */
    public void retrySend() {
        refreshSession();
    }

    /** Starts the work of a connected session: the outbox goes out. */
    public void start() {
        refreshSession();
    }
}
