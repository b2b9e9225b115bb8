package unnamed;

import android.content.Context;

import androidx.core.util.Consumer;
import androidx.room.Room;

import com.obmevik.emailavn.data.entity.Email;
import com.obmevik.emailavn.data.local.EmailDatabase;

import java.util.List;

/**
 * The app's one EmailDatabase (also kept in EmailDatabase.instance) and the mail saves and loads
 * made straight on it. The application builds it at start with init.
 */
public final class DatabaseHolder {
    private static volatile DatabaseHolder instance;

    public final EmailDatabase database;

    private DatabaseHolder(EmailDatabase database) {
        this.database = database;
    }

    /** Opens the app's database file "email_database"; the application calls it when it starts. */
    public static void init(Context context) {
        EmailDatabase database = Room.databaseBuilder(context.getApplicationContext(), EmailDatabase.class, "email_database")
                .addMigrations(EmailDatabase.MIGRATION_1_2, EmailDatabase.MIGRATION_2_3,
                        EmailDatabase.MIGRATION_3_4, EmailDatabase.MIGRATION_4_5)
                .build();
        EmailDatabase.instance = database;
        instance = new DatabaseHolder(database);
    }

    public static DatabaseHolder getInstance() {
        return instance;
    }

    /** Stores the mails, replacing rows with the same id and folder; blocks until written. */
    public void saveEmails(List<Email> emails) {
        database.contactDao().insertAll(emails);
    }

    /** Deletes the mails' rows in the background. */
    public void removeEmails(List<Email> emails) {
        database.getQueryExecutor().execute(() -> database.contactDao().delete(emails));
    }

    /** Reads the account's mails of one folder in the background and hands them to the callback. */
    public void loadEmails(String folderName, String accountEmail, Consumer<List<Email>> callback) {
        database.getQueryExecutor().execute(() -> callback.accept(database.contactDao().getEmailsByFolder(accountEmail, folderName)));
    }
}
