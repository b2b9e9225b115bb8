/*
 * Tells the Room runtime how to build, drop, open and verify a local SQLite database at schema
 * version 5. The database holds eight tables: Account, Email, Contact, BlackContact, EmailDelete,
 * EmailAction, Signature and RecentSearch. createAllTables and dropAllTables run fixed DDL, onOpen
 * hands each connection to the generated database class, and onPostMigrate clears full-text-search
 * sync triggers. onValidateSchema rebuilds the expected shape of each table in code and compares
 * it with what the live database reports. For that reason the CREATE statements and the column
 * maps must always be edited together.
 */
package unnamed;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.obmevik.emailavn.data.local.EmailDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Holds no mutable state of its own; every callback works only through the SQLiteConnection it
 * receives.
 */
public final class EmailDatabaseOpenHelperDelegate extends RoomOpenDelegate {
    /**
     * Used only in onOpen, to let the generated database class finish its own setup on each open.
     */
    public final EmailDatabase_Impl database;

    public EmailDatabaseOpenHelperDelegate(EmailDatabase_Impl database) {
        // Passes schema version 5 and two hash strings to Room. The first hash is also written
        // into room_master_table in createAllTables, so the two literals must stay identical.
        super(5, "7b99a1f43f8bb0ac58ab5732cc5c4223", "cc64aedbeb523e306ee7d47b0b1ade7c");
        this.database = database;
    }

    /**
     * IF NOT EXISTS lets this run on a file where some tables already exist without failing. Every
     * column declared here must also appear in onValidateSchema, with the same type, nullability
     * and key position.
     */
    @Override
    public final void createAllTables(SQLiteConnection db) {
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `Account` (`accountEmail` TEXT NOT NULL, `accountType` INTEGER NOT NULL, `signedInTime` INTEGER NOT NULL, `fullName` TEXT, `firstName` TEXT, `lastName` TEXT, `thumbnailUrl` TEXT, `password` TEXT, `signature` TEXT, `folderNameInbox` TEXT, `folderNameSent` TEXT, `folderNameDraft` TEXT, `folderNameSpam` TEXT, `folderNameTrash` TEXT, `isStartTls` INTEGER NOT NULL, `token` TEXT, `listAnotherFolder` TEXT, `imapService` TEXT, `imapUserName` TEXT, `imapPassword` TEXT, `imapPort` INTEGER NOT NULL, `imapSSL` INTEGER NOT NULL, `smtpService` TEXT, `smtpUserName` TEXT, `smtpPassword` TEXT, `smtpPort` INTEGER NOT NULL, `smtpSSL` INTEGER NOT NULL, PRIMARY KEY(`accountEmail`))");
        // Email is keyed on the pair (emailId, folderName), so one emailId can have one row per
        // folder; folderName is NOT NULL because it is part of the key.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `Email` (`emailId` TEXT NOT NULL, `isUnRead` INTEGER NOT NULL, `isFlagged` INTEGER NOT NULL, `isContainAttachment` INTEGER NOT NULL, `dateLong` INTEGER NOT NULL, `snippet` TEXT, `subject` TEXT, `accountEmail` TEXT, `body` TEXT, `date` TEXT, `fromAddress` TEXT, `fromName` TEXT, `subjectRemoveAccent` TEXT, `fromNameRemoveAccent` TEXT, `snippetRemoveAccent` TEXT, `folderName` TEXT NOT NULL, `type` INTEGER NOT NULL, `toAddress` TEXT, `ccAddress` TEXT, `bccAddress` TEXT, `attachFiles` TEXT, `emailServerId` TEXT, `syncWithServerState` INTEGER NOT NULL, PRIMARY KEY(`emailId`, `folderName`))");
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `Contact` (`email` TEXT NOT NULL, `name` TEXT, PRIMARY KEY(`email`))");
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `BlackContact` (`primaryKey` TEXT NOT NULL, `blackEmail` TEXT, `accountEmail` TEXT, `dateLong` INTEGER NOT NULL, PRIMARY KEY(`primaryKey`))");
        // EmailDelete and EmailAction get integer AUTOINCREMENT keys assigned by SQLite, so
        // inserts can leave the ID unset.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `EmailDelete` (`emailDeleteID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `emailId` TEXT, `accountEmail` TEXT, `apiFolder` TEXT, `deleteTime` INTEGER NOT NULL)");
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `EmailAction` (`emailActionID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `emailId` TEXT NOT NULL, `action` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `isFlagged` INTEGER NOT NULL, `fromFolder` TEXT, `toFolder` TEXT, `createTime` INTEGER NOT NULL, `accountEmail` TEXT)");
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `Signature` (`accountEmail` TEXT NOT NULL, `signature` TEXT, PRIMARY KEY(`accountEmail`))");
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `RecentSearch` (`searchString` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`searchString`))");
        // room_master_table is created alongside the entity tables and gets a single row with id
        // 42; INSERT OR REPLACE overwrites that row, rather than adding a second one, when this
        // method runs again.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SQLite.execSQL(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7b99a1f43f8bb0ac58ab5732cc5c4223')");
    }

    /**
     * Drops the eight entity tables in creation order and leaves room_master_table in place; no
     * table declares a foreign key, so the order carries no dependency.
     */
    @Override
    public final void dropAllTables(SQLiteConnection db) {
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `Account`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `Email`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `Contact`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `BlackContact`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `EmailDelete`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `EmailAction`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `Signature`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `RecentSearch`");
    }

    /**
     * No extra work on first creation; the tables come from createAllTables.
     */
    @Override
    public final void onCreate(SQLiteConnection db) {

    }

    /**
     * Runs on every open by delegating to the generated database class, which receives the same
     * connection.
     */
    @Override
    public final void onOpen(SQLiteConnection db) {
        database.initOnOpen(db);
    }

    /**
     * Nothing is prepared before migrations.
     */
    @Override
    public final void onPreMigrate(SQLiteConnection db) {

    }

    /**
     * After migrations, Room's DBUtil removes full-text-search sync triggers; no FTS tables are
     * declared in this schema.
     */
    @Override
    public final void onPostMigrate(SQLiteConnection db) {
        DBUtil.dropFtsSyncTriggers(db);
    }

    /**
     * Checks the eight tables in a fixed order. It returns a failure for the first table whose
     * columns, foreign keys or indices differ from the expected description, and that message
     * carries both the expected and the found TableInfo. It returns success only after all eight
     * match. A table absent from the file cannot match its non-empty column map, so a missing
     * table also fails.
     */
    @Override
    public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection db) {
        // The capacity of 27 is the Account column count; it only sizes the map and does not limit
        // entries.
        HashMap<String, TableInfo.Column> _columnsAccount = new HashMap<String, TableInfo.Column>(27);
        // In every entry below, the fourth argument is 0 for a non-key column and the column's
        // position in the primary key otherwise. The boolean matches the column's NOT NULL clause
        // in createAllTables.
        _columnsAccount.put("accountEmail", new TableInfo.Column("accountEmail", "TEXT", true, 1, null, 1));
        // Integer columns such as the flags and port numbers are NOT NULL in the DDL, so
        // validation expects true here, while the optional text fields expect false.
        _columnsAccount.put("accountType", new TableInfo.Column("accountType", "INTEGER", true, 0, null, 1));
        _columnsAccount.put("signedInTime", new TableInfo.Column("signedInTime", "INTEGER", true, 0, null, 1));
        _columnsAccount.put("fullName", new TableInfo.Column("fullName", "TEXT", false, 0, null, 1));
        _columnsAccount.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, 1));
        _columnsAccount.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, 1));
        _columnsAccount.put("thumbnailUrl", new TableInfo.Column("thumbnailUrl", "TEXT", false, 0, null, 1));
        _columnsAccount.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, 1));
        _columnsAccount.put("signature", new TableInfo.Column("signature", "TEXT", false, 0, null, 1));
        _columnsAccount.put("folderNameInbox", new TableInfo.Column("folderNameInbox", "TEXT", false, 0, null, 1));
        _columnsAccount.put("folderNameSent", new TableInfo.Column("folderNameSent", "TEXT", false, 0, null, 1));
        _columnsAccount.put("folderNameDraft", new TableInfo.Column("folderNameDraft", "TEXT", false, 0, null, 1));
        _columnsAccount.put("folderNameSpam", new TableInfo.Column("folderNameSpam", "TEXT", false, 0, null, 1));
        _columnsAccount.put("folderNameTrash", new TableInfo.Column("folderNameTrash", "TEXT", false, 0, null, 1));
        _columnsAccount.put("isStartTls", new TableInfo.Column("isStartTls", "INTEGER", true, 0, null, 1));
        _columnsAccount.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, 1));
        _columnsAccount.put("listAnotherFolder", new TableInfo.Column("listAnotherFolder", "TEXT", false, 0, null, 1));
        _columnsAccount.put("imapService", new TableInfo.Column("imapService", "TEXT", false, 0, null, 1));
        _columnsAccount.put("imapUserName", new TableInfo.Column("imapUserName", "TEXT", false, 0, null, 1));
        _columnsAccount.put("imapPassword", new TableInfo.Column("imapPassword", "TEXT", false, 0, null, 1));
        _columnsAccount.put("imapPort", new TableInfo.Column("imapPort", "INTEGER", true, 0, null, 1));
        _columnsAccount.put("imapSSL", new TableInfo.Column("imapSSL", "INTEGER", true, 0, null, 1));
        _columnsAccount.put("smtpService", new TableInfo.Column("smtpService", "TEXT", false, 0, null, 1));
        _columnsAccount.put("smtpUserName", new TableInfo.Column("smtpUserName", "TEXT", false, 0, null, 1));
        _columnsAccount.put("smtpPassword", new TableInfo.Column("smtpPassword", "TEXT", false, 0, null, 1));
        _columnsAccount.put("smtpPort", new TableInfo.Column("smtpPort", "INTEGER", true, 0, null, 1));
        _columnsAccount.put("smtpSSL", new TableInfo.Column("smtpSSL", "INTEGER", true, 0, null, 1));
        // The empty sets state that Account has no foreign keys and no indices; adding either to
        // the DDL needs a matching entry here, or validation fails.
        HashSet _foreignKeysAccount = new HashSet<>(0);
        HashSet _indicesAccount = new HashSet<>(0);
        TableInfo _infoAccount = new TableInfo("Account", _columnsAccount, _foreignKeysAccount, _indicesAccount);
        TableInfo _existingAccount = TableInfo.read(db, "Account");
        // The failure message names the table and its entity class, then prints both descriptions
        // so the differing column can be found.
        if (!_infoAccount.equals(_existingAccount)) {
            return new RoomOpenDelegate.ValidationResult(false, "Account(com.obmevik.emailavn.data.entity.Account).\n"
                    + " Expected:\n" + _infoAccount + "\n"
                    + " Found:\n" + _existingAccount);
        }
        // Email has 23 columns, matching the capacity given here.
        HashMap<String, TableInfo.Column> _columnsEmail = new HashMap<String, TableInfo.Column>(23);
        // Key positions 1 for emailId and 2 for folderName follow the column order in PRIMARY
        // KEY(emailId, folderName); swapping them in only one of the two places causes a mismatch.
        _columnsEmail.put("emailId", new TableInfo.Column("emailId", "TEXT", true, 1, null, 1));
        _columnsEmail.put("isUnRead", new TableInfo.Column("isUnRead", "INTEGER", true, 0, null, 1));
        _columnsEmail.put("isFlagged", new TableInfo.Column("isFlagged", "INTEGER", true, 0, null, 1));
        _columnsEmail.put("isContainAttachment", new TableInfo.Column("isContainAttachment", "INTEGER", true, 0, null, 1));
        _columnsEmail.put("dateLong", new TableInfo.Column("dateLong", "INTEGER", true, 0, null, 1));
        _columnsEmail.put("snippet", new TableInfo.Column("snippet", "TEXT", false, 0, null, 1));
        _columnsEmail.put("subject", new TableInfo.Column("subject", "TEXT", false, 0, null, 1));
        // accountEmail here is nullable and no foreign key links it to Account, so validation does
        // not check that relation.
        _columnsEmail.put("accountEmail", new TableInfo.Column("accountEmail", "TEXT", false, 0, null, 1));
        _columnsEmail.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, 1));
        _columnsEmail.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
        _columnsEmail.put("fromAddress", new TableInfo.Column("fromAddress", "TEXT", false, 0, null, 1));
        _columnsEmail.put("fromName", new TableInfo.Column("fromName", "TEXT", false, 0, null, 1));
        _columnsEmail.put("subjectRemoveAccent", new TableInfo.Column("subjectRemoveAccent", "TEXT", false, 0, null, 1));
        _columnsEmail.put("fromNameRemoveAccent", new TableInfo.Column("fromNameRemoveAccent", "TEXT", false, 0, null, 1));
        _columnsEmail.put("snippetRemoveAccent", new TableInfo.Column("snippetRemoveAccent", "TEXT", false, 0, null, 1));
        _columnsEmail.put("folderName", new TableInfo.Column("folderName", "TEXT", true, 2, null, 1));
        _columnsEmail.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsEmail.put("toAddress", new TableInfo.Column("toAddress", "TEXT", false, 0, null, 1));
        _columnsEmail.put("ccAddress", new TableInfo.Column("ccAddress", "TEXT", false, 0, null, 1));
        _columnsEmail.put("bccAddress", new TableInfo.Column("bccAddress", "TEXT", false, 0, null, 1));
        _columnsEmail.put("attachFiles", new TableInfo.Column("attachFiles", "TEXT", false, 0, null, 1));
        _columnsEmail.put("emailServerId", new TableInfo.Column("emailServerId", "TEXT", false, 0, null, 1));
        // syncWithServerState is the last NOT NULL integer column of Email; a DEFAULT clause added
        // to the DDL would need a non-null fifth argument here too.
        _columnsEmail.put("syncWithServerState", new TableInfo.Column("syncWithServerState", "INTEGER", true, 0, null, 1));
        HashSet _foreignKeysEmail = new HashSet<>(0);
        HashSet _indicesEmail = new HashSet<>(0);
        TableInfo _infoEmail = new TableInfo("Email", _columnsEmail, _foreignKeysEmail, _indicesEmail);
        TableInfo _existingEmail = TableInfo.read(db, "Email");
        if (!_infoEmail.equals(_existingEmail)) {
            return new RoomOpenDelegate.ValidationResult(false, "Email(com.obmevik.emailavn.data.entity.Email).\n"
                    + " Expected:\n" + _infoEmail + "\n"
                    + " Found:\n" + _existingEmail);
        }
        // Contact has email as its sole key column, and name is optional.
        HashMap<String, TableInfo.Column> _columnsContact = new HashMap<String, TableInfo.Column>(2);
        _columnsContact.put("email", new TableInfo.Column("email", "TEXT", true, 1, null, 1));
        _columnsContact.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        HashSet _foreignKeysContact = new HashSet<>(0);
        HashSet _indicesContact = new HashSet<>(0);
        TableInfo _infoContact = new TableInfo("Contact", _columnsContact, _foreignKeysContact, _indicesContact);
        TableInfo _existingContact = TableInfo.read(db, "Contact");
        if (!_infoContact.equals(_existingContact)) {
            return new RoomOpenDelegate.ValidationResult(false, "Contact(com.obmevik.emailavn.data.entity.Contact).\n"
                    + " Expected:\n" + _infoContact + "\n"
                    + " Found:\n" + _existingContact);
        }
        // BlackContact is keyed by its own text primaryKey column, not by blackEmail; dateLong is
        // its only NOT NULL non-key column.
        HashMap<String, TableInfo.Column> _columnsBlackContact = new HashMap<String, TableInfo.Column>(4);
        _columnsBlackContact.put("primaryKey", new TableInfo.Column("primaryKey", "TEXT", true, 1, null, 1));
        _columnsBlackContact.put("blackEmail", new TableInfo.Column("blackEmail", "TEXT", false, 0, null, 1));
        _columnsBlackContact.put("accountEmail", new TableInfo.Column("accountEmail", "TEXT", false, 0, null, 1));
        _columnsBlackContact.put("dateLong", new TableInfo.Column("dateLong", "INTEGER", true, 0, null, 1));
        HashSet _foreignKeysBlackContact = new HashSet<>(0);
        HashSet _indicesBlackContact = new HashSet<>(0);
        TableInfo _infoBlackContact = new TableInfo("BlackContact", _columnsBlackContact, _foreignKeysBlackContact, _indicesBlackContact);
        TableInfo _existingBlackContact = TableInfo.read(db, "BlackContact");
        if (!_infoBlackContact.equals(_existingBlackContact)) {
            return new RoomOpenDelegate.ValidationResult(false, "BlackContact(com.obmevik.emailavn.data.entity.BlackContact).\n"
                    + " Expected:\n" + _infoBlackContact + "\n"
                    + " Found:\n" + _existingBlackContact);
        }
        HashMap<String, TableInfo.Column> _columnsEmailDelete = new HashMap<String, TableInfo.Column>(5);
        // emailDeleteID is the INTEGER key at position 1; AUTOINCREMENT is not part of the column
        // description, so it is not compared.
        _columnsEmailDelete.put("emailDeleteID", new TableInfo.Column("emailDeleteID", "INTEGER", true, 1, null, 1));
        _columnsEmailDelete.put("emailId", new TableInfo.Column("emailId", "TEXT", false, 0, null, 1));
        _columnsEmailDelete.put("accountEmail", new TableInfo.Column("accountEmail", "TEXT", false, 0, null, 1));
        _columnsEmailDelete.put("apiFolder", new TableInfo.Column("apiFolder", "TEXT", false, 0, null, 1));
        _columnsEmailDelete.put("deleteTime", new TableInfo.Column("deleteTime", "INTEGER", true, 0, null, 1));
        HashSet _foreignKeysEmailDelete = new HashSet<>(0);
        HashSet _indicesEmailDelete = new HashSet<>(0);
        TableInfo _infoEmailDelete = new TableInfo("EmailDelete", _columnsEmailDelete, _foreignKeysEmailDelete, _indicesEmailDelete);
        TableInfo _existingEmailDelete = TableInfo.read(db, "EmailDelete");
        if (!_infoEmailDelete.equals(_existingEmailDelete)) {
            return new RoomOpenDelegate.ValidationResult(false, "EmailDelete(com.obmevik.emailavn.data.entity.EmailDelete).\n"
                    + " Expected:\n" + _infoEmailDelete + "\n"
                    + " Found:\n" + _existingEmailDelete);
        }
        HashMap<String, TableInfo.Column> _columnsEmailAction = new HashMap<String, TableInfo.Column>(9);
        _columnsEmailAction.put("emailActionID", new TableInfo.Column("emailActionID", "INTEGER", true, 1, null, 1));
        // emailId is required here even though it is not part of the key, unlike in EmailDelete,
        // where it is nullable.
        _columnsEmailAction.put("emailId", new TableInfo.Column("emailId", "TEXT", true, 0, null, 1));
        _columnsEmailAction.put("action", new TableInfo.Column("action", "INTEGER", true, 0, null, 1));
        _columnsEmailAction.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, 1));
        _columnsEmailAction.put("isFlagged", new TableInfo.Column("isFlagged", "INTEGER", true, 0, null, 1));
        _columnsEmailAction.put("fromFolder", new TableInfo.Column("fromFolder", "TEXT", false, 0, null, 1));
        _columnsEmailAction.put("toFolder", new TableInfo.Column("toFolder", "TEXT", false, 0, null, 1));
        _columnsEmailAction.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
        _columnsEmailAction.put("accountEmail", new TableInfo.Column("accountEmail", "TEXT", false, 0, null, 1));
        HashSet _foreignKeysEmailAction = new HashSet<>(0);
        HashSet _indicesEmailAction = new HashSet<>(0);
        TableInfo _infoEmailAction = new TableInfo("EmailAction", _columnsEmailAction, _foreignKeysEmailAction, _indicesEmailAction);
        TableInfo _existingEmailAction = TableInfo.read(db, "EmailAction");
        if (!_infoEmailAction.equals(_existingEmailAction)) {
            return new RoomOpenDelegate.ValidationResult(false, "EmailAction(com.obmevik.emailavn.data.entity.EmailAction).\n"
                    + " Expected:\n" + _infoEmailAction + "\n"
                    + " Found:\n" + _existingEmailAction);
        }
        // Signature is keyed by accountEmail alone, so each account has at most one row.
        HashMap<String, TableInfo.Column> _columnsSignature = new HashMap<String, TableInfo.Column>(2);
        _columnsSignature.put("accountEmail", new TableInfo.Column("accountEmail", "TEXT", true, 1, null, 1));
        _columnsSignature.put("signature", new TableInfo.Column("signature", "TEXT", false, 0, null, 1));
        HashSet _foreignKeysSignature = new HashSet<>(0);
        HashSet _indicesSignature = new HashSet<>(0);
        TableInfo _infoSignature = new TableInfo("Signature", _columnsSignature, _foreignKeysSignature, _indicesSignature);
        TableInfo _existingSignature = TableInfo.read(db, "Signature");
        if (!_infoSignature.equals(_existingSignature)) {
            return new RoomOpenDelegate.ValidationResult(false, "Signature(com.obmevik.emailavn.data.entity.Signature).\n"
                    + " Expected:\n" + _infoSignature + "\n"
                    + " Found:\n" + _existingSignature);
        }
        // RecentSearch is keyed by searchString, so the same search text occupies a single row;
        // time is required.
        HashMap<String, TableInfo.Column> _columnsRecentSearch = new HashMap<String, TableInfo.Column>(2);
        _columnsRecentSearch.put("searchString", new TableInfo.Column("searchString", "TEXT", true, 1, null, 1));
        _columnsRecentSearch.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        HashSet _foreignKeysRecentSearch = new HashSet<>(0);
        HashSet _indicesRecentSearch = new HashSet<>(0);
        TableInfo _infoRecentSearch = new TableInfo("RecentSearch", _columnsRecentSearch, _foreignKeysRecentSearch, _indicesRecentSearch);
        TableInfo _existingRecentSearch = TableInfo.read(db, "RecentSearch");
        if (!_infoRecentSearch.equals(_existingRecentSearch)) {
            return new RoomOpenDelegate.ValidationResult(false, "RecentSearch(com.obmevik.emailavn.data.entity.RecentSearch).\n"
                    + " Expected:\n" + _infoRecentSearch + "\n"
                    + " Found:\n" + _existingRecentSearch);
        }
        // Reached only when all eight tables matched.
        return new RoomOpenDelegate.ValidationResult(true, null);
    }
}
