package unnamed;

import com.obmevik.emailavn.data.entity.RecentSearch;
import com.obmevik.emailavn.data.local.EmailDatabase;

import java.util.concurrent.Callable;

/** Keeps a searched text in the recent searches (stamped now; a text searched before moves to the top). */
public final class SearchHistoryTask implements Callable<Object> {
    public final DatabaseHolder database;
    public final String searchString;

    public SearchHistoryTask(DatabaseHolder database, String searchString) {
        this.database = database;
        this.searchString = searchString;
    }

    @Override
    public Object call() {
        return ((EmailDatabase) database.database).recentSearchDao().insert(new RecentSearch(searchString, System.currentTimeMillis()));
    }
}
