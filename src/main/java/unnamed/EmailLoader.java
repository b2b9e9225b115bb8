package unnamed;

import com.obmevik.emailavn.data.local.EmailDatabase;

import java.util.NoSuchElementException;
import java.util.concurrent.Callable;

/** Reads one stored mail, with every column, by its id and folder; fails when it is not there. */
public final class EmailLoader implements Callable<Object> {
    public final DatabaseHolder database;
    public final String emailId;
    public final String folderName;

    public EmailLoader(DatabaseHolder database, String emailId, String folderName) {
        this.database = database;
        this.emailId = emailId;
        this.folderName = folderName;
    }

    @Override
    public Object call() {
        Object email = ((EmailDatabase) database.database).contactDao().getEmail(emailId, folderName);
        if (email == null) {
            throw new NoSuchElementException("No email " + emailId + " in " + folderName);
        }
        return email;
    }
}
