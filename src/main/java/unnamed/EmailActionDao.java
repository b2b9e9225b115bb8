package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import com.obmevik.emailavn.data.entity.EmailAction;

import java.util.List;

/**
 * Data access for the EmailAction table: the queue of read, flag and move changes still to be
 * sent to the server.
 */
public final class EmailActionDao {
    public final RoomDatabase db;

    public final EntityInsertAdapter<EmailAction> insertAdapter = new EntityInsertAdapter<EmailAction>() {
        @Override
        protected String createQuery() {
            return "INSERT OR ABORT INTO `EmailAction` (`emailActionID`,`emailId`,`action`,`isRead`,`isFlagged`,`fromFolder`,`toFolder`,`createTime`,`accountEmail`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
        }

        @Override
        protected void bind(SQLiteStatement statement, EmailAction entity) {
            statement.bindLong(1, entity.emailActionID);
            ListHolder2.bindText(statement, 2, entity.emailId);
            statement.bindLong(3, entity.action);
            statement.bindLong(4, entity.isRead ? 1 : 0);
            statement.bindLong(5, entity.isFlagged ? 1 : 0);
            ListHolder2.bindText(statement, 6, entity.fromFolder);
            ListHolder2.bindText(statement, 7, entity.toFolder);
            statement.bindLong(8, entity.createTime);
            ListHolder2.bindText(statement, 9, entity.accountEmail);
        }
    };

    public EmailActionDao(RoomDatabase db) {
        this.db = db;
    }

    /** Queues one change; gives its new row id. */
    public long insert(EmailAction emailAction) {
        return DBUtil.performBlocking(db, false, true, connection -> insertAdapter.insertAndReturnId(connection, emailAction));
    }

    public List<Long> insertAll(List<EmailAction> emailActions) {
        return DBUtil.performBlocking(db, false, true, connection -> insertAdapter.insertAndReturnIdsList(connection, emailActions));
    }
}
