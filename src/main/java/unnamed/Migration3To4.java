package unnamed;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The schema migration from version 3 to 4 (EmailDatabase.MIGRATION_3_4). Its steps are not
 * known, so it changes nothing; Room checks the schema after it runs.
 */
public final class Migration3To4 extends Migration {
    public final int kind;

    public Migration3To4(int startVersion, int endVersion, int kind) {
        super(startVersion, endVersion);
        this.kind = kind;
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
    }
}
