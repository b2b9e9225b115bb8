package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import com.obmevik.emailavn.data.entity.EmailDelete;

import java.util.List;

/**
 * Data access for the EmailDelete table: the queue of deletes still to be done on the server.
 */
public final class EmailDeleteDao {
    public final RoomDatabase db;

    public final EntityInsertAdapter<EmailDelete> insertAdapter = new EntityInsertAdapter<EmailDelete>() {
        @Override
        protected String createQuery() {
            return "INSERT OR ABORT INTO `EmailDelete` (`emailDeleteID`,`emailId`,`accountEmail`,`apiFolder`,`deleteTime`) VALUES (nullif(?, 0),?,?,?,?)";
        }

        @Override
        protected void bind(SQLiteStatement statement, EmailDelete entity) {
            statement.bindLong(1, entity.emailDeleteID);
            ListHolder2.bindText(statement, 2, entity.emailId);
            ListHolder2.bindText(statement, 3, entity.accountEmail);
            ListHolder2.bindText(statement, 4, entity.apiFolder);
            statement.bindLong(5, entity.deleteTime);
        }
    };

    public EmailDeleteDao(RoomDatabase db) {
        this.db = db;
    }

    /** Queues one delete; gives its new row id. */
    public long insert(EmailDelete emailDelete) {
        return DBUtil.performBlocking(db, false, true, connection -> insertAdapter.insertAndReturnId(connection, emailDelete));
    }

    public List<Long> insertAll(List<EmailDelete> emailDeletes) {
        return DBUtil.performBlocking(db, false, true, connection -> insertAdapter.insertAndReturnIdsList(connection, emailDeletes));
    }
}
