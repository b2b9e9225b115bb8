package unnamed;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The schema migration from version 1 to 2 (EmailDatabase.MIGRATION_1_2). Its steps are not
 * known, so it changes nothing; Room checks the schema after it runs.
 */
public final class Migration1To2 extends Migration {
    public final int kind;

    public Migration1To2(int startVersion, int endVersion, int kind) {
        super(startVersion, endVersion);
        this.kind = kind;
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
    }
}
