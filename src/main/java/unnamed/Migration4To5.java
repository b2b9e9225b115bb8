package unnamed;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The schema migration from version 4 to 5 (EmailDatabase.MIGRATION_4_5). Its steps are not
 * known, so it changes nothing; Room checks the schema after it runs.
 */
public final class Migration4To5 extends Migration {
    public final int kind;

    public Migration4To5(int startVersion, int endVersion, int kind) {
        super(startVersion, endVersion);
        this.kind = kind;
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
    }
}
