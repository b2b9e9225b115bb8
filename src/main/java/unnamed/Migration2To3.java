package unnamed;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The schema migration from version 2 to 3 (EmailDatabase.MIGRATION_2_3). Its steps are not
 * known, so it changes nothing; Room checks the schema after it runs.
 */
public final class Migration2To3 extends Migration {
    public final int kind;

    public Migration2To3(int startVersion, int endVersion, int kind) {
        super(startVersion, endVersion);
        this.kind = kind;
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
    }
}
