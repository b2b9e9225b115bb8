package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteStatement;

import com.obmevik.emailavn.data.entity.Email;

import java.util.List;

/**
 * Data access for single Email rows (EmailDatabase.emailDao()): updating one mail and deleting by
 * id or by account.
 */
public final class EmailDao {
    public final RoomDatabase db;

    public final EntityDeleteOrUpdateAdapter<Email> updateAdapter = new ListHolder2.EmailUpdateAdapter();

    public EmailDao(RoomDatabase db) {
        this.db = db;
    }

    public int update(Email email) {
        return DBUtil.performBlocking(db, false, true, connection -> updateAdapter.handle(connection, email));
    }

    /** Every mail of the account in the folder (the outbox), oldest first, with bodies. */
    public List<Email> getPendingEmails(String accountEmail, String folderName) {
        return DBUtil.performBlocking(db, true, false, connection -> {
            SQLiteStatement statement = connection.prepare("SELECT * FROM Email WHERE accountEmail = ? AND folderName = ? ORDER BY dateLong");
            try {
                ListHolder2.bindText(statement, 1, accountEmail);
                ListHolder2.bindText(statement, 2, folderName);
                return ListHolder2.readEmails(statement);
            } finally {
                statement.close();
            }
        });
    }

    /** Deletes the mail from every folder; gives the number of rows deleted. */
    public int deleteById(String emailId) {
        return DBUtil.performBlocking(db, false, true, connection -> {
            SQLiteStatement statement = connection.prepare("DELETE FROM Email WHERE emailId = ?");
            try {
                ListHolder2.bindText(statement, 1, emailId);
                statement.step();
                return SQLiteConnectionUtil.getTotalChangedRows(connection);
            } finally {
                statement.close();
            }
        });
    }

    /** Deletes every mail of the account; gives the number of rows deleted. */
    public int delete(String accountEmail) {
        return DBUtil.performBlocking(db, false, true, connection -> {
            SQLiteStatement statement = connection.prepare("DELETE FROM Email WHERE accountEmail = ?");
            try {
                ListHolder2.bindText(statement, 1, accountEmail);
                statement.step();
                return SQLiteConnectionUtil.getTotalChangedRows(connection);
            } finally {
                statement.close();
            }
        });
    }
}
