package unnamed;

import java.util.List;

import io.reactivex.functions.Action;

/** Removes deleted mails from the Email table. */
public final class DeleteLocalEmailsAction implements Action {
    public final DatabaseHolder database;
    public final List emails;

    public DeleteLocalEmailsAction(DatabaseHolder database, List emails) {
        this.database = database;
        this.emails = emails;
    }

    @Override
    public void run() {
        database.database.contactDao().delete(emails);
    }
}
