package unnamed;

import com.obmevik.emailavn.data.local.EmailDatabase;

import java.util.List;

import io.reactivex.functions.Action;

/** Removes the senders of mails reported as not spam from the BlackContact table. */
public final class UnmarkSpamContactsAction implements Action {
    public final DatabaseHolder database;
    public final List blackContacts;

    public UnmarkSpamContactsAction(DatabaseHolder database, List blackContacts) {
        this.database = database;
        this.blackContacts = blackContacts;
    }

    @Override
    public void run() {
        ((EmailDatabase) database.database).blackContactDao().delete(blackContacts);
    }
}
