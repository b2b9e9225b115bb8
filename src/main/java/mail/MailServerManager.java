package mail;

import com.obmevik.emailavn.data.local.AccountRepository;
import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.data.entity.Email;

import java.util.ArrayList;
import java.util.Collections;

import io.reactivex.Observable;
import unnamed.CallbackAdapter2;
import unnamed.DatabaseHolder;
import unnamed.ImapSession;

/** The mail engine as the workers call it; hands on to ImapSession. */
public final class MailServerManager {
    private static final MailServerManager INSTANCE = new MailServerManager();

    public static MailServerManager getInstance() {
        return INSTANCE;
    }

    /**
     * Puts the mail in the current account's outbox and sends the outbox over SMTP (appending it to
     * Sent); a draft it was written from is then removed from the server and the device. Blocks
     * until done, so it runs off the main thread. True when the mail went out.
     */
    public boolean sendEmail(Email email, Email draft) {
        ImapSession session = ImapSession.getInstance();
        Account account = AccountRepository.getCurrentAccount();
        email.folderName = account.getFolderNameOutbox();
        ArrayList<Email> outbox = new ArrayList<>();
        outbox.add(email);
        DatabaseHolder.getInstance().saveEmails(outbox);
        try {
            Observable.create(new CallbackAdapter2(session)).blockingLast();
        } catch (RuntimeException e) {
            return false;
        }
        if (draft != null) {
            if (draft.emailServerId != null) {
                session.syncFolder(draft.folderName, draft.emailServerId);
            }
            DatabaseHolder.getInstance().removeEmails(Collections.singletonList(draft));
        }
        return true;
    }

    /** Emits whether the mail session's store is still connected. */
    public Observable<Boolean> checkConnection() {
        return ImapSession.getInstance().openSession().map(connected -> (Boolean) connected);
    }

    /** Starts the work of the connected session (the outbox goes out). */
    public void startSync() {
        ImapSession.getInstance().start();
    }
}
