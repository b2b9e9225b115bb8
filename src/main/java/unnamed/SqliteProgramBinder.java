/*
 * Adapts an Android SQLiteProgram to StatementBinder by passing each bind call and close straight
 * to it.
 */
package unnamed;

import android.database.sqlite.SQLiteProgram;

public class SqliteProgramBinder implements StatementBinder  {
    public final SQLiteProgram delegate;

    public SqliteProgramBinder(SQLiteProgram delegate){
        super();
        // A null delegate is rejected at construction rather than on first use.
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
    }

    @Override
    public final void bindDouble(int index, double value) {
        // Indexes pass through unchanged, so they are 1-based, as SQLiteProgram expects.
        this.delegate.bindDouble(index, value);
    }

    @Override
    public final void bindLong(int index, long value) {
        this.delegate.bindLong(index, value);
    }

    @Override
    public final void bindString(int index, String value) {
        // Null strings are rejected with a Kotlin null check; bindNull is the call for SQL NULL.
        Intrinsics.checkNotNullParameter(value, "value");
        this.delegate.bindString(index, value);
    }

    @Override
    public final void bindBlob(int index, byte[] value) {
        this.delegate.bindBlob(index, value);
    }

    @Override
    public final void bindNull(int index) {
        this.delegate.bindNull(index);
    }

    @Override
    public final void close() {
        // Closing releases the delegate, which this binder owns from then on.
        this.delegate.close();
    }
}
