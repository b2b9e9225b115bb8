/*
 * Wraps an SQLiteStatement, with binding handled by the parent, and runs it as an UPDATE or DELETE
 * that returns the affected row count.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;

public final class SqliteUpdateStatement extends SqliteProgramBinder
    implements StatementBinder{

    public final SQLiteStatement statement;

    public SqliteUpdateStatement(SQLiteStatement delegate) {
        super(delegate);
        this.statement = delegate;
    }

    @Override
    public final int runUpdateDelete() {
        return this.statement.executeUpdateDelete();
    }

}
