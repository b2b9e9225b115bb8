package unnamed;

import com.obmevik.emailavn.data.local.EmailDatabase;

import java.util.concurrent.Callable;

/** Kind 7: reads the recent searches, newest first. */
public final class DatabaseTask implements Callable<Object> {
    public final DatabaseHolder database;
    public final int kind;

    public DatabaseTask(DatabaseHolder database, int kind) {
        this.database = database;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return ((EmailDatabase) database.database).recentSearchDao().getRecentSearches();
    }
}
