package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.Map;

import io.reactivex.functions.Action;

/** Saves the known contacts (address -> name) into the Contact table, replacing older names. */
public final class ContactMapSource implements Action {
    public final DatabaseHolder holder;
    public final Map<String, String> contacts;

    public ContactMapSource(DatabaseHolder holder, Map<String, String> contacts) {
        this.holder = holder;
        this.contacts = contacts;
    }

    @Override
    public void run() {
        DBUtil.performBlocking((RoomDatabase) holder.database, false, true, connection -> {
            SQLiteStatement statement = connection.prepare("INSERT OR REPLACE INTO `Contact` (`email`,`name`) VALUES (?,?)");
            try {
                for (Map.Entry<String, String> contact : contacts.entrySet()) {
                    statement.reset();
                    ListHolder2.bindText(statement, 1, contact.getKey());
                    ListHolder2.bindText(statement, 2, contact.getValue());
                    statement.step();
                }
                return null;
            } finally {
                statement.close();
            }
        });
    }
}
