package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.obmevik.emailavn.data.entity.Contact;

import java.util.ArrayList;
import java.util.List;

/** Data access for the Contact table: the addresses the compose screen suggests. */
public final class ContactDao {
    public final RoomDatabase database;

    public final EntityInsertAdapter<Contact> insertAdapter = new EntityInsertAdapter<Contact>() {
        @Override
        protected String createQuery() {
            return "INSERT OR REPLACE INTO `Contact` (`email`,`name`) VALUES (?,?)";
        }

        @Override
        protected void bind(SQLiteStatement statement, Contact entity) {
            ListHolder2.bindText(statement, 1, entity.email);
            ListHolder2.bindText(statement, 2, entity.name);
        }
    };

    public ContactDao(RoomDatabase database) {
        this.database = database;
    }

    /** Stores the contacts, replacing those with the same address. */
    public void insertAll(List<Contact> contacts) {
        DBUtil.performBlocking(database, false, true, connection -> {
            insertAdapter.insert(connection, contacts);
            return null;
        });
    }

    public List<Contact> getAll() {
        return DBUtil.performBlocking(database, true, false, connection -> {
            SQLiteStatement statement = connection.prepare("SELECT * FROM Contact");
            try {
                int colEmail = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "email");
                int colName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                List<Contact> result = new ArrayList<>();
                while (statement.step()) {
                    result.add(new Contact(statement.getText(colEmail), statement.isNull(colName) ? null : statement.getText(colName)));
                }
                return result;
            } finally {
                statement.close();
            }
        });
    }
}
