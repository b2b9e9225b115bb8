package unnamed;

import androidx.sqlite.SQLiteStatement;

/**
 * A prepared statement handed to a CursorCallback to step through its rows.
 */
public final class CursorResult {
    public final SQLiteStatement statement;

    public CursorResult(SQLiteStatement statement) {
        this.statement = statement;
    }
}
