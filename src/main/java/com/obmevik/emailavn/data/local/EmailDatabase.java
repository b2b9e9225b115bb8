/*
 * Declares the Room database: one abstract accessor for each DAO, a hook that starts invalidation
 * tracking on a freshly opened connection, a shared instance field and four hand-written
 * migrations that each advance the schema by one version. EmailDatabase_Impl implements the
 * accessors and names the tables.
 */
package com.obmevik.emailavn.data.local;

import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;

import unnamed.AccountDao;
import unnamed.BlackContactDao;
import unnamed.EmailActionDao;
import unnamed.EmailDao;
import unnamed.EmailDeleteDao;
import unnamed.ListHolder2;
import unnamed.Migration1To2;
import unnamed.Migration2To3;
import unnamed.Migration3To4;
import unnamed.Migration4To5;
import unnamed.RecentSearchDao;
import unnamed.SignatureDao;

public abstract class EmailDatabase extends RoomDatabase {
    public abstract AccountDao accountDao();
    public abstract EmailDao emailDao();
    public abstract ListHolder2 contactDao();
    public abstract EmailDeleteDao emailDeleteDao();
    public abstract EmailActionDao emailActionDao();
    public abstract SignatureDao signatureDao();
    public abstract RecentSearchDao recentSearchDao();
    public abstract BlackContactDao blackContactDao();

    /** Starts tracking table changes on the connection just opened (see the open delegate). */
    public void initOnOpen(SQLiteConnection connection) {
        // Hands the connection to Room's own tracker setup, so table-change observers start
        // working for this connection.
        internalInitInvalidationTracker(connection);
    }

    /**
     * Volatile, so an instance stored by one thread is visible to readers on other threads without
     * locking.
     */
    public static volatile EmailDatabase instance;

    // Schema migrations between consecutive versions 1 to 5.
    public static final Migration1To2 MIGRATION_1_2 = new Migration1To2(1, 2, 1);

    public static final Migration2To3 MIGRATION_2_3 = new Migration2To3(2, 3, 1);

    public static final Migration3To4 MIGRATION_3_4 = new Migration3To4(3, 4, 1);

    public static final Migration4To5 MIGRATION_4_5 = new Migration4To5(4, 5, 1);

}
