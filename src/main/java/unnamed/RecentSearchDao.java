package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.obmevik.emailavn.data.entity.RecentSearch;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for the RecentSearch table: the texts searched for, newest first.
 */
public final class RecentSearchDao {
    public final RoomDatabase db;

    public final EntityInsertAdapter<RecentSearch> insertAdapter = new EntityInsertAdapter<RecentSearch>() {
        @Override
        protected String createQuery() {
            return "INSERT OR REPLACE INTO `RecentSearch` (`searchString`,`time`) VALUES (?,?)";
        }

        @Override
        protected void bind(SQLiteStatement statement, RecentSearch entity) {
            ListHolder2.bindText(statement, 1, entity.searchString);
            statement.bindLong(2, entity.time);
        }
    };

    public RecentSearchDao(RoomDatabase db) {
        this.db = db;
    }

    /** Stores the text, or moves it to the given time when it was searched before. */
    public long insert(RecentSearch recentSearch) {
        return DBUtil.performBlocking(db, false, true, connection -> insertAdapter.insertAndReturnId(connection, recentSearch));
    }

    /** Forgets one searched text. */
    public void delete(String searchString) {
        DBUtil.performBlocking(db, false, true, connection -> {
            SQLiteStatement statement = connection.prepare("DELETE FROM RecentSearch WHERE searchString = ?");
            try {
                ListHolder2.bindText(statement, 1, searchString);
                statement.step();
                return null;
            } finally {
                statement.close();
            }
        });
    }

    /** The 30 latest searches. */
    public List<RecentSearch> getRecentSearches() {
        return DBUtil.performBlocking(db, true, false, connection -> {
            SQLiteStatement statement = connection.prepare("SELECT * FROM RecentSearch ORDER BY time DESC LIMIT 30");
            try {
                int colText = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "searchString");
                int colTime = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "time");
                List<RecentSearch> result = new ArrayList<>();
                while (statement.step()) {
                    result.add(new RecentSearch(statement.getText(colText), statement.getLong(colTime)));
                }
                return result;
            } finally {
                statement.close();
            }
        });
    }
}
