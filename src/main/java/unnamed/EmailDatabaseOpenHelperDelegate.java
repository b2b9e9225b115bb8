package unnamed;

import com.obmevik.emailavn.data.local.EmailDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Schema callbacks for EmailDatabase_Impl. They create, drop and validate the eight entity tables.
 * The DDL in createAllTables, the column lists in onValidateSchema and the hash passed to the
 * superclass must change together. A column added in only one place makes validation fail.
 */
public final class EmailDatabaseOpenHelperDelegate extends OpenHelperDelegate {
    public final EmailDatabase_Impl database;

    public EmailDatabaseOpenHelperDelegate(EmailDatabase_Impl database) {
        // 5 is the schema version. The first hash string must be the same one createAllTables
        // writes into room_master_table, so that a freshly created database stores the identity
        // this delegate expects.
        super(5, "7b99a1f43f8bb0ac58ab5732cc5c4223", "cc5893b38ddfec49f8da37180e81ce1c");
        this.database = database;
    }

    /**
     * Every statement uses IF NOT EXISTS. Running this against a database that already holds some
     * of the tables leaves those tables and their rows untouched instead of failing.
     */
    @Override
    public final void createAllTables(SqlDatabase db) {
        Delay.execSql(db, "CREATE TABLE IF NOT EXISTS `Account` (`accountEmail` TEXT NOT NULL, `accountType` INTEGER NOT NULL, `signedInTime` INTEGER NOT NULL, `fullName` TEXT, `firstName` TEXT, `lastName` TEXT, `thumbnailUrl` TEXT, `password` TEXT, `signature` TEXT, `folderNameInbox` TEXT, `folderNameSent` TEXT, `folderNameDraft` TEXT, `folderNameSpam` TEXT, `folderNameTrash` TEXT, `isStartTls` INTEGER NOT NULL, `token` TEXT, `listAnotherFolder` TEXT, `imapService` TEXT, `imapUserName` TEXT, `imapPassword` TEXT, `imapPort` INTEGER NOT NULL, `imapSSL` INTEGER NOT NULL, `smtpService` TEXT, `smtpUserName` TEXT, `smtpPassword` TEXT, `smtpPort` INTEGER NOT NULL, `smtpSSL` INTEGER NOT NULL, PRIMARY KEY(`accountEmail`))");
        // The key is the pair (emailId, folderName), so one message id can have one row per
        // folder. folderName is NOT NULL because it is part of that key.
        Delay.execSql(db, "CREATE TABLE IF NOT EXISTS `Email` (`emailId` TEXT NOT NULL, `isUnRead` INTEGER NOT NULL, `isFlagged` INTEGER NOT NULL, `isContainAttachment` INTEGER NOT NULL, `dateLong` INTEGER NOT NULL, `snippet` TEXT, `subject` TEXT, `accountEmail` TEXT, `body` TEXT, `date` TEXT, `fromAddress` TEXT, `fromName` TEXT, `subjectRemoveAccent` TEXT, `fromNameRemoveAccent` TEXT, `snippetRemoveAccent` TEXT, `folderName` TEXT NOT NULL, `type` INTEGER NOT NULL, `toAddress` TEXT, `ccAddress` TEXT, `bccAddress` TEXT, `attachFiles` TEXT, `emailServerId` TEXT, `syncWithServerState` INTEGER NOT NULL, PRIMARY KEY(`emailId`, `folderName`))");
        Delay.execSql(db, "CREATE TABLE IF NOT EXISTS `Contact` (`email` TEXT NOT NULL, `name` TEXT, PRIMARY KEY(`email`))");
        Delay.execSql(db, "CREATE TABLE IF NOT EXISTS `BlackContact` (`primaryKey` TEXT NOT NULL, `blackEmail` TEXT, `accountEmail` TEXT, `dateLong` INTEGER NOT NULL, PRIMARY KEY(`primaryKey`))");
        // AUTOINCREMENT stops SQLite from reusing the ids of deleted rows in this table and in
        // EmailAction.
        Delay.execSql(db, "CREATE TABLE IF NOT EXISTS `EmailDelete` (`emailDeleteID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `emailId` TEXT, `accountEmail` TEXT, `apiFolder` TEXT, `deleteTime` INTEGER NOT NULL)");
        Delay.execSql(db, "CREATE TABLE IF NOT EXISTS `EmailAction` (`emailActionID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `emailId` TEXT NOT NULL, `action` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `isFlagged` INTEGER NOT NULL, `fromFolder` TEXT, `toFolder` TEXT, `createTime` INTEGER NOT NULL, `accountEmail` TEXT)");
        Delay.execSql(db, "CREATE TABLE IF NOT EXISTS `Signature` (`accountEmail` TEXT NOT NULL, `signature` TEXT, PRIMARY KEY(`accountEmail`))");
        Delay.execSql(db, "CREATE TABLE IF NOT EXISTS `RecentSearch` (`searchString` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`searchString`))");
        // room_master_table holds a single row with id 42. INSERT OR REPLACE overwrites that row
        // on a repeat run instead of failing on the duplicate key.
        Delay.execSql(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        Delay.execSql(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7b99a1f43f8bb0ac58ab5732cc5c4223')");
    }

    /**
     * Drops only the eight entity tables and leaves room_master_table in place. If createAllTables
     * runs next, it replaces that table's single row.
     */
    @Override
    public final void dropAllTables(SqlDatabase db) {
        // No table declares a foreign key, so the drop order does not matter.
        Delay.execSql(db, "DROP TABLE IF EXISTS `Account`");
        Delay.execSql(db, "DROP TABLE IF EXISTS `Email`");
        Delay.execSql(db, "DROP TABLE IF EXISTS `Contact`");
        Delay.execSql(db, "DROP TABLE IF EXISTS `BlackContact`");
        Delay.execSql(db, "DROP TABLE IF EXISTS `EmailDelete`");
        Delay.execSql(db, "DROP TABLE IF EXISTS `EmailAction`");
        Delay.execSql(db, "DROP TABLE IF EXISTS `Signature`");
        Delay.execSql(db, "DROP TABLE IF EXISTS `RecentSearch`");
    }

    @Override
    public final void onCreate(SqlDatabase db) {

    }

    @Override
    public final void onOpen(SqlDatabase db) {
        // Hands the opened connection to the owning EmailDatabase_Impl.
        database.initOnOpen(db);
    }

    @Override
    public final void onPreMigrate(SqlDatabase db) {

    }

    @Override
    public final void onPostMigrate(SqlDatabase db) {
        BundleUtils.handlePostMigrate(db);
    }

    /**
     * Checks each table, in creation order, against the schema read back from db. It returns at
     * the first mismatch, and later tables are not checked. The message holds both the expected
     * and the found schema.
     */
    @Override
    public final NumberWriter onValidateSchema(SqlDatabase db) {
        // The capacity equals the number of Account columns, 27.
        HashMap<String, TableColumn> _columnsAccount = new HashMap<String, TableColumn>(27);
        // In every entry below, the first argument is 0 for a non-key column and the column's
        // position in the primary key otherwise. The boolean matches the column's NOT NULL clause
        // in createAllTables.
        _columnsAccount.put("accountEmail", new TableColumn(1, 1, "accountEmail", "TEXT", null, true));
        _columnsAccount.put("accountType", new TableColumn(0, 1, "accountType", "INTEGER", null, true));
        _columnsAccount.put("signedInTime", new TableColumn(0, 1, "signedInTime", "INTEGER", null, true));
        _columnsAccount.put("fullName", new TableColumn(0, 1, "fullName", "TEXT", null, false));
        _columnsAccount.put("firstName", new TableColumn(0, 1, "firstName", "TEXT", null, false));
        _columnsAccount.put("lastName", new TableColumn(0, 1, "lastName", "TEXT", null, false));
        _columnsAccount.put("thumbnailUrl", new TableColumn(0, 1, "thumbnailUrl", "TEXT", null, false));
        _columnsAccount.put("password", new TableColumn(0, 1, "password", "TEXT", null, false));
        _columnsAccount.put("signature", new TableColumn(0, 1, "signature", "TEXT", null, false));
        _columnsAccount.put("folderNameInbox", new TableColumn(0, 1, "folderNameInbox", "TEXT", null, false));
        _columnsAccount.put("folderNameSent", new TableColumn(0, 1, "folderNameSent", "TEXT", null, false));
        _columnsAccount.put("folderNameDraft", new TableColumn(0, 1, "folderNameDraft", "TEXT", null, false));
        _columnsAccount.put("folderNameSpam", new TableColumn(0, 1, "folderNameSpam", "TEXT", null, false));
        _columnsAccount.put("folderNameTrash", new TableColumn(0, 1, "folderNameTrash", "TEXT", null, false));
        _columnsAccount.put("isStartTls", new TableColumn(0, 1, "isStartTls", "INTEGER", null, true));
        _columnsAccount.put("token", new TableColumn(0, 1, "token", "TEXT", null, false));
        _columnsAccount.put("listAnotherFolder", new TableColumn(0, 1, "listAnotherFolder", "TEXT", null, false));
        _columnsAccount.put("imapService", new TableColumn(0, 1, "imapService", "TEXT", null, false));
        _columnsAccount.put("imapUserName", new TableColumn(0, 1, "imapUserName", "TEXT", null, false));
        _columnsAccount.put("imapPassword", new TableColumn(0, 1, "imapPassword", "TEXT", null, false));
        _columnsAccount.put("imapPort", new TableColumn(0, 1, "imapPort", "INTEGER", null, true));
        _columnsAccount.put("imapSSL", new TableColumn(0, 1, "imapSSL", "INTEGER", null, true));
        _columnsAccount.put("smtpService", new TableColumn(0, 1, "smtpService", "TEXT", null, false));
        _columnsAccount.put("smtpUserName", new TableColumn(0, 1, "smtpUserName", "TEXT", null, false));
        _columnsAccount.put("smtpPassword", new TableColumn(0, 1, "smtpPassword", "TEXT", null, false));
        _columnsAccount.put("smtpPort", new TableColumn(0, 1, "smtpPort", "INTEGER", null, true));
        _columnsAccount.put("smtpSSL", new TableColumn(0, 1, "smtpSSL", "INTEGER", null, true));
        // The expected schema of every table lists no foreign keys and no indices, matching the
        // DDL, which declares none.
        HashSet _foreignKeysAccount = new HashSet<>(0);
        HashSet _indicesAccount = new HashSet<>(0);
        TableSchema _infoAccount = new TableSchema("Account", _columnsAccount, _foreignKeysAccount, _indicesAccount);
        TableSchema _existingAccount = DiffUtilHelper.readTableSchema(db, "Account");
        // The entity class name in the message shows which mapping is out of step with the stored
        // table.
        if (!_infoAccount.equals(_existingAccount)) {
            return new NumberWriter(false, "Account(com.obmevik.emailavn.data.entity.Account).\n"
                    + " Expected:\n" + _infoAccount + "\n"
                    + " Found:\n" + _existingAccount);
        }
        // The capacity equals the number of Email columns, 23.
        HashMap<String, TableColumn> _columnsEmail = new HashMap<String, TableColumn>(23);
        _columnsEmail.put("emailId", new TableColumn(1, 1, "emailId", "TEXT", null, true));
        _columnsEmail.put("isUnRead", new TableColumn(0, 1, "isUnRead", "INTEGER", null, true));
        _columnsEmail.put("isFlagged", new TableColumn(0, 1, "isFlagged", "INTEGER", null, true));
        _columnsEmail.put("isContainAttachment", new TableColumn(0, 1, "isContainAttachment", "INTEGER", null, true));
        _columnsEmail.put("dateLong", new TableColumn(0, 1, "dateLong", "INTEGER", null, true));
        _columnsEmail.put("snippet", new TableColumn(0, 1, "snippet", "TEXT", null, false));
        _columnsEmail.put("subject", new TableColumn(0, 1, "subject", "TEXT", null, false));
        _columnsEmail.put("accountEmail", new TableColumn(0, 1, "accountEmail", "TEXT", null, false));
        _columnsEmail.put("body", new TableColumn(0, 1, "body", "TEXT", null, false));
        _columnsEmail.put("date", new TableColumn(0, 1, "date", "TEXT", null, false));
        _columnsEmail.put("fromAddress", new TableColumn(0, 1, "fromAddress", "TEXT", null, false));
        _columnsEmail.put("fromName", new TableColumn(0, 1, "fromName", "TEXT", null, false));
        _columnsEmail.put("subjectRemoveAccent", new TableColumn(0, 1, "subjectRemoveAccent", "TEXT", null, false));
        _columnsEmail.put("fromNameRemoveAccent", new TableColumn(0, 1, "fromNameRemoveAccent", "TEXT", null, false));
        _columnsEmail.put("snippetRemoveAccent", new TableColumn(0, 1, "snippetRemoveAccent", "TEXT", null, false));
        // 2 marks folderName as the second key column after emailId, matching PRIMARY
        // KEY(`emailId`, `folderName`).
        _columnsEmail.put("folderName", new TableColumn(2, 1, "folderName", "TEXT", null, true));
        _columnsEmail.put("type", new TableColumn(0, 1, "type", "INTEGER", null, true));
        _columnsEmail.put("toAddress", new TableColumn(0, 1, "toAddress", "TEXT", null, false));
        _columnsEmail.put("ccAddress", new TableColumn(0, 1, "ccAddress", "TEXT", null, false));
        _columnsEmail.put("bccAddress", new TableColumn(0, 1, "bccAddress", "TEXT", null, false));
        _columnsEmail.put("attachFiles", new TableColumn(0, 1, "attachFiles", "TEXT", null, false));
        _columnsEmail.put("emailServerId", new TableColumn(0, 1, "emailServerId", "TEXT", null, false));
        _columnsEmail.put("syncWithServerState", new TableColumn(0, 1, "syncWithServerState", "INTEGER", null, true));
        HashSet _foreignKeysEmail = new HashSet<>(0);
        HashSet _indicesEmail = new HashSet<>(0);
        TableSchema _infoEmail = new TableSchema("Email", _columnsEmail, _foreignKeysEmail, _indicesEmail);
        TableSchema _existingEmail = DiffUtilHelper.readTableSchema(db, "Email");
        if (!_infoEmail.equals(_existingEmail)) {
            return new NumberWriter(false, "Email(com.obmevik.emailavn.data.entity.Email).\n"
                    + " Expected:\n" + _infoEmail + "\n"
                    + " Found:\n" + _existingEmail);
        }
        HashMap<String, TableColumn> _columnsContact = new HashMap<String, TableColumn>(2);
        _columnsContact.put("email", new TableColumn(1, 1, "email", "TEXT", null, true));
        _columnsContact.put("name", new TableColumn(0, 1, "name", "TEXT", null, false));
        HashSet _foreignKeysContact = new HashSet<>(0);
        HashSet _indicesContact = new HashSet<>(0);
        TableSchema _infoContact = new TableSchema("Contact", _columnsContact, _foreignKeysContact, _indicesContact);
        TableSchema _existingContact = DiffUtilHelper.readTableSchema(db, "Contact");
        if (!_infoContact.equals(_existingContact)) {
            return new NumberWriter(false, "Contact(com.obmevik.emailavn.data.entity.Contact).\n"
                    + " Expected:\n" + _infoContact + "\n"
                    + " Found:\n" + _existingContact);
        }
        HashMap<String, TableColumn> _columnsBlackContact = new HashMap<String, TableColumn>(4);
        _columnsBlackContact.put("primaryKey", new TableColumn(1, 1, "primaryKey", "TEXT", null, true));
        _columnsBlackContact.put("blackEmail", new TableColumn(0, 1, "blackEmail", "TEXT", null, false));
        _columnsBlackContact.put("accountEmail", new TableColumn(0, 1, "accountEmail", "TEXT", null, false));
        _columnsBlackContact.put("dateLong", new TableColumn(0, 1, "dateLong", "INTEGER", null, true));
        HashSet _foreignKeysBlackContact = new HashSet<>(0);
        HashSet _indicesBlackContact = new HashSet<>(0);
        TableSchema _infoBlackContact = new TableSchema("BlackContact", _columnsBlackContact, _foreignKeysBlackContact, _indicesBlackContact);
        TableSchema _existingBlackContact = DiffUtilHelper.readTableSchema(db, "BlackContact");
        if (!_infoBlackContact.equals(_existingBlackContact)) {
            return new NumberWriter(false, "BlackContact(com.obmevik.emailavn.data.entity.BlackContact).\n"
                    + " Expected:\n" + _infoBlackContact + "\n"
                    + " Found:\n" + _existingBlackContact);
        }
        HashMap<String, TableColumn> _columnsEmailDelete = new HashMap<String, TableColumn>(5);
        // The AUTOINCREMENT id is expected as a plain INTEGER key column.
        _columnsEmailDelete.put("emailDeleteID", new TableColumn(1, 1, "emailDeleteID", "INTEGER", null, true));
        _columnsEmailDelete.put("emailId", new TableColumn(0, 1, "emailId", "TEXT", null, false));
        _columnsEmailDelete.put("accountEmail", new TableColumn(0, 1, "accountEmail", "TEXT", null, false));
        _columnsEmailDelete.put("apiFolder", new TableColumn(0, 1, "apiFolder", "TEXT", null, false));
        _columnsEmailDelete.put("deleteTime", new TableColumn(0, 1, "deleteTime", "INTEGER", null, true));
        HashSet _foreignKeysEmailDelete = new HashSet<>(0);
        HashSet _indicesEmailDelete = new HashSet<>(0);
        TableSchema _infoEmailDelete = new TableSchema("EmailDelete", _columnsEmailDelete, _foreignKeysEmailDelete, _indicesEmailDelete);
        TableSchema _existingEmailDelete = DiffUtilHelper.readTableSchema(db, "EmailDelete");
        if (!_infoEmailDelete.equals(_existingEmailDelete)) {
            return new NumberWriter(false, "EmailDelete(com.obmevik.emailavn.data.entity.EmailDelete).\n"
                    + " Expected:\n" + _infoEmailDelete + "\n"
                    + " Found:\n" + _existingEmailDelete);
        }
        HashMap<String, TableColumn> _columnsEmailAction = new HashMap<String, TableColumn>(9);
        _columnsEmailAction.put("emailActionID", new TableColumn(1, 1, "emailActionID", "INTEGER", null, true));
        // emailId is required here, in both the DDL and this check, but it is nullable in
        // EmailDelete.
        _columnsEmailAction.put("emailId", new TableColumn(0, 1, "emailId", "TEXT", null, true));
        _columnsEmailAction.put("action", new TableColumn(0, 1, "action", "INTEGER", null, true));
        _columnsEmailAction.put("isRead", new TableColumn(0, 1, "isRead", "INTEGER", null, true));
        _columnsEmailAction.put("isFlagged", new TableColumn(0, 1, "isFlagged", "INTEGER", null, true));
        _columnsEmailAction.put("fromFolder", new TableColumn(0, 1, "fromFolder", "TEXT", null, false));
        _columnsEmailAction.put("toFolder", new TableColumn(0, 1, "toFolder", "TEXT", null, false));
        _columnsEmailAction.put("createTime", new TableColumn(0, 1, "createTime", "INTEGER", null, true));
        _columnsEmailAction.put("accountEmail", new TableColumn(0, 1, "accountEmail", "TEXT", null, false));
        HashSet _foreignKeysEmailAction = new HashSet<>(0);
        HashSet _indicesEmailAction = new HashSet<>(0);
        TableSchema _infoEmailAction = new TableSchema("EmailAction", _columnsEmailAction, _foreignKeysEmailAction, _indicesEmailAction);
        TableSchema _existingEmailAction = DiffUtilHelper.readTableSchema(db, "EmailAction");
        if (!_infoEmailAction.equals(_existingEmailAction)) {
            return new NumberWriter(false, "EmailAction(com.obmevik.emailavn.data.entity.EmailAction).\n"
                    + " Expected:\n" + _infoEmailAction + "\n"
                    + " Found:\n" + _existingEmailAction);
        }
        HashMap<String, TableColumn> _columnsSignature = new HashMap<String, TableColumn>(2);
        _columnsSignature.put("accountEmail", new TableColumn(1, 1, "accountEmail", "TEXT", null, true));
        _columnsSignature.put("signature", new TableColumn(0, 1, "signature", "TEXT", null, false));
        HashSet _foreignKeysSignature = new HashSet<>(0);
        HashSet _indicesSignature = new HashSet<>(0);
        TableSchema _infoSignature = new TableSchema("Signature", _columnsSignature, _foreignKeysSignature, _indicesSignature);
        TableSchema _existingSignature = DiffUtilHelper.readTableSchema(db, "Signature");
        if (!_infoSignature.equals(_existingSignature)) {
            return new NumberWriter(false, "Signature(com.obmevik.emailavn.data.entity.Signature).\n"
                    + " Expected:\n" + _infoSignature + "\n"
                    + " Found:\n" + _existingSignature);
        }
        HashMap<String, TableColumn> _columnsRecentSearch = new HashMap<String, TableColumn>(2);
        _columnsRecentSearch.put("searchString", new TableColumn(1, 1, "searchString", "TEXT", null, true));
        _columnsRecentSearch.put("time", new TableColumn(0, 1, "time", "INTEGER", null, true));
        HashSet _foreignKeysRecentSearch = new HashSet<>(0);
        HashSet _indicesRecentSearch = new HashSet<>(0);
        TableSchema _infoRecentSearch = new TableSchema("RecentSearch", _columnsRecentSearch, _foreignKeysRecentSearch, _indicesRecentSearch);
        TableSchema _existingRecentSearch = DiffUtilHelper.readTableSchema(db, "RecentSearch");
        if (!_infoRecentSearch.equals(_existingRecentSearch)) {
            return new NumberWriter(false, "RecentSearch(com.obmevik.emailavn.data.entity.RecentSearch).\n"
                    + " Expected:\n" + _infoRecentSearch + "\n"
                    + " Found:\n" + _existingRecentSearch);
        }
        // Reached only when all eight tables match the expected schema.
        return new NumberWriter(true, null);
    }
}
