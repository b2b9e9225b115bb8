package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.obmevik.emailavn.data.entity.BlackContact;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for the BlackContact table (EmailDatabase.blackContactDao()): the blocked senders
 * of each account.
 */
public final class BlackContactDao {
    public final RoomDatabase db;

    public final EntityInsertAdapter<BlackContact> insertAdapter = new EntityInsertAdapter<BlackContact>() {
        @Override
        protected String createQuery() {
            return "INSERT OR REPLACE INTO `BlackContact` (`primaryKey`,`blackEmail`,`accountEmail`,`dateLong`) VALUES (?,?,?,?)";
        }

        @Override
        protected void bind(SQLiteStatement statement, BlackContact entity) {
            ListHolder2.bindText(statement, 1, entity.primaryKey);
            ListHolder2.bindText(statement, 2, entity.blackEmail);
            ListHolder2.bindText(statement, 3, entity.accountEmail);
            statement.bindLong(4, entity.dateLong);
        }
    };

    public final EntityDeleteOrUpdateAdapter<BlackContact> deleteAdapter = new EntityDeleteOrUpdateAdapter<BlackContact>() {
        @Override
        protected String createQuery() {
            return "DELETE FROM `BlackContact` WHERE `primaryKey` = ?";
        }

        @Override
        protected void bind(SQLiteStatement statement, BlackContact entity) {
            ListHolder2.bindText(statement, 1, entity.primaryKey);
        }
    };

    public BlackContactDao(RoomDatabase db) {
        this.db = db;
    }

    /** Blocks each sender again from the contact's date. */
    public void insertAll(List<BlackContact> contacts) {
        DBUtil.performBlocking(db, false, true, connection -> {
            insertAdapter.insert(connection, contacts);
            return null;
        });
    }

    public int delete(List<BlackContact> contacts) {
        return DBUtil.performBlocking(db, false, true, connection -> deleteAdapter.handleMultiple(connection, contacts));
    }

    /** The senders blocked for the account. */
    public List<BlackContact> getBlackContacts(String accountEmail) {
        return DBUtil.performBlocking(db, true, false, connection -> {
            SQLiteStatement statement = connection.prepare("SELECT * FROM BlackContact WHERE accountEmail = ?");
            try {
                ListHolder2.bindText(statement, 1, accountEmail);
                int colKey = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "primaryKey");
                int colBlackEmail = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "blackEmail");
                int colAccountEmail = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "accountEmail");
                int colDate = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dateLong");
                List<BlackContact> result = new ArrayList<>();
                while (statement.step()) {
                    BlackContact contact = new BlackContact();
                    contact.primaryKey = statement.getText(colKey);
                    contact.blackEmail = statement.isNull(colBlackEmail) ? null : statement.getText(colBlackEmail);
                    contact.accountEmail = statement.isNull(colAccountEmail) ? null : statement.getText(colAccountEmail);
                    contact.dateLong = statement.getLong(colDate);
                    result.add(contact);
                }
                return result;
            } finally {
                statement.close();
            }
        });
    }
}
