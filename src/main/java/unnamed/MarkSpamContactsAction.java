package unnamed;

import com.obmevik.emailavn.data.local.EmailDatabase;

import java.util.List;

import io.reactivex.functions.Action;

/** Adds the senders of mails reported as spam to the BlackContact table. */
public final class MarkSpamContactsAction implements Action {
    public final DatabaseHolder database;
    public final List blackContacts;

    public MarkSpamContactsAction(DatabaseHolder database, List blackContacts) {
        this.database = database;
        this.blackContacts = blackContacts;
    }

    @Override
    public void run() {
        ((EmailDatabase) database.database).blackContactDao().insertAll(blackContacts);
    }
}
