/*
 * Builds table-change tracking and query plumbing around one database handle, then creates
 * observable queries over named tables. The constructor wires a TableChangeTracker with the
 * database's tracker mode and a handler bound to notifyInvalidatedObservers(Set) on this helper.
 * createQuery passes the table names through that tracker's validateTables before building a query
 * from the factory's primary database.
 */
package unnamed;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class DatabaseQueryHelper {
    public final DaoLock database;
    public final TableChangeTracker invalidationTracker;
    public final LinkedHashMap observerMap;
    public final ReentrantLock lock;
    public final JsonNullDescriptor connectionHelper;
    public final DeferredTask transactionHelper;
    public final TaskDispatcher3 queryFactory;
    public final Object lockObject;

    public DatabaseQueryHelper(DaoLock roomDatabase, HashMap hashMap, HashMap hashMap2, String... strArr) {
        this.database = roomDatabase;
        this.invalidationTracker = new TableChangeTracker(roomDatabase, hashMap, hashMap2, strArr, roomDatabase.trackerMode, new InvalidationHandler(1, this, DatabaseQueryHelper.class, "notifyInvalidatedObservers", "notifyInvalidatedObservers(Ljava/util/Set;)V", 0));
        this.observerMap = new LinkedHashMap();
        this.lock = new ReentrantLock();
        this.connectionHelper = new JsonNullDescriptor(this);
        this.transactionHelper = new DeferredTask(this, 6);
        this.queryFactory = new TaskDispatcher3(roomDatabase);
        this.lockObject = new Object();
        // The tracker's callback is set last, so every field of this helper that the
        // ObserverCallback could reach is already assigned.
        this.invalidationTracker.callback = new ObserverCallback(this, 2);
    }

    public final ObservableQuery createQuery(String[] tableNames, QueryMapper mapper) {
        this.invalidationTracker.validateTables(tableNames);
        TaskDispatcher3 factory = this.queryFactory;
        return new ObservableQuery((DaoLock) factory.primary, factory, tableNames, mapper);
    }
}
