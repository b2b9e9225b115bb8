package unnamed;

import com.obmevik.emailavn.data.entity.Email;

import java.util.ArrayList;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The local side of the mail actions: the Email table is changed at once in the background, and a
 * read or flag change is pushed to the server after it (moves and deletes go to the server from
 * ActionWithMailHelper).
 */
public final class LocalMailActions {
    private LocalMailActions() {
    }

    /** Marks an opened mail read; saveEmail stores it. */
    public static void markEmailAsRead(Email email) {
        email.isUnRead = false;
    }

    /** Stores a mail's read and flag state, here and on the server. */
    public static void saveEmail(DatabaseHolder repository, Email email) {
        ArrayList emails = new ArrayList();
        emails.add(email);
        Completable.fromAction(() -> repository.database.contactDao().updateFlags(email))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> ImapSession.getInstance().sendEmail(emails), e -> Logger.error("LocalMailActions", e.getMessage()));
    }

    /** Stores the new read or flag state of the mails, then pushes it to the server. */
    public static void updateEmails(ArrayList emails, RequestCallback callback) {
        Completable.fromAction(() -> {
                    for (Object email : emails) {
                        DatabaseHolder.getInstance().database.contactDao().updateFlags((Email) email);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    callback.onSuccess(emails);
                    ImapSession.getInstance().sendEmail(emails);
                }, e -> Logger.error("LocalMailActions", e.getMessage()));
    }

    /**
     * Moves the mails' rows to the target folder. The rows are copied, so the caller's mails keep
     * their folder for the server move.
     */
    public static void moveEmailsLocally(ArrayList emails, String targetFolder, RequestCallback callback) {
        ArrayList moved = new ArrayList();
        DatabaseHolder holder = DatabaseHolder.getInstance();
        Completable.fromAction(() -> {
                    // The stored rows are moved whole (a list's mails come without their bodies).
                    for (Object item : emails) {
                        Email stored = holder.database.contactDao().getEmail(((Email) item).emailId, ((Email) item).folderName);
                        Email email = new Email(stored != null ? stored : (Email) item);
                        email.folderName = targetFolder;
                        moved.add(email);
                    }
                    holder.database.contactDao().delete(emails);
                    holder.saveEmails(moved);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> callback.onSuccess(moved), e -> Logger.error("LocalMailActions", e.getMessage()));
    }
}
