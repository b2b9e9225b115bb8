package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.obmevik.emailavn.data.entity.Email;
import com.obmevik.emailavn.data.local.EmailJsonConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for the Email table (EmailDatabase.contactDao()): saving, reading by folder,
 * updating and deleting mail rows.
 */
public final class ListHolder2 {
    public final RoomDatabase db;

    public final EntityInsertAdapter<Email> insertAdapter = new EmailInsertAdapter();

    public final EntityDeleteOrUpdateAdapter<Email> deleteAdapter = new EntityDeleteOrUpdateAdapter<Email>() {
        @Override
        protected String createQuery() {
            // Bind positions follow the placeholder order: 1 is emailId and 2 is folderName.
            return "DELETE FROM `Email` WHERE `emailId` = ? AND `folderName` = ?";
        }

        @Override
        protected void bind(SQLiteStatement statement, Email entity) {
            bindKey(statement, 1, entity);
        }
    };

    public final EntityDeleteOrUpdateAdapter<Email> updateAdapter = new EmailUpdateAdapter();

    public ListHolder2(RoomDatabase db) {
        this.db = db;
    }

    /** Inserts or replaces each row; gives the row ids. */
    public List<Long> insertAll(List<Email> emails) {
        return DBUtil.performBlocking(db, false, true, connection -> insertAdapter.insertAndReturnIdsList(connection, emails));
    }

    /** Writes the rows over any stored under the same keys. */
    public void replaceAll(List<Email> emails) {
        DBUtil.performBlocking(db, false, true, connection -> {
            insertAdapter.insert(connection, emails);
            return null;
        });
    }

    public int update(Email email) {
        return DBUtil.performBlocking(db, false, true, connection -> updateAdapter.handle(connection, email));
    }

    public int delete(List<Email> emails) {
        return DBUtil.performBlocking(db, false, true, connection -> deleteAdapter.handleMultiple(connection, emails));
    }

    /** The mails of one folder, newest first, without their bodies. */
    public List<Email> getEmailsByFolder(String accountEmail, String folderName) {
        return query("SELECT emailId, isUnRead, isFlagged, isContainAttachment, folderName, dateLong, date, snippet, subject, accountEmail, fromAddress, fromName, toAddress, type, syncWithServerState FROM Email WHERE accountEmail = ? AND folderName = ? AND type = 1 ORDER BY dateLong DESC", accountEmail, folderName);
    }

    /** The 30 newest mails of one folder. */
    public List<Email> getLatestEmails(String accountEmail, String folderName) {
        return (List<Email>) DBUtil.performBlocking(db, true, false, new EmailsByFolderQuery(accountEmail, folderName));
    }

    public List<Email> getFlaggedEmails(String accountEmail, String folderName) {
        return query("SELECT emailId, isUnRead, isFlagged, isContainAttachment, folderName, dateLong, date, snippet, subject, accountEmail, fromAddress, fromName, toAddress, type, syncWithServerState FROM Email WHERE accountEmail = ? AND folderName = ? AND isFlagged = 1 ORDER BY dateLong DESC ", accountEmail, folderName);
    }

    /** The folder's unread mails of every kind (list, filter and search rows), like the flagged ones. */
    public List<Email> getUnreadEmails(String accountEmail, String folderName) {
        return query("SELECT emailId, isUnRead, isFlagged, isContainAttachment, folderName, dateLong, date, snippet, subject, accountEmail, fromAddress, fromName, toAddress, type, syncWithServerState FROM Email WHERE accountEmail = ? AND folderName = ? AND isUnRead = 1 ORDER BY dateLong DESC ", accountEmail, folderName);
    }

    public List<Email> getEmailsWithAttachments(String accountEmail, String folderName) {
        return query("SELECT emailId, isUnRead, isFlagged, isContainAttachment, folderName, dateLong, date, snippet, subject, accountEmail, fromAddress, fromName, toAddress, type, syncWithServerState FROM Email WHERE accountEmail = ? AND folderName = ? AND isContainAttachment = 1 ORDER BY dateLong DESC ", accountEmail, folderName);
    }

    /**
     * The stored mails of one folder (list, filter and search rows alike) holding every word in
     * one of the columns, newest first; the word texts and folder are bound as parameters, the
     * column names come from the caller's fixed list.
     */
    public List<Email> searchEmails(String accountEmail, String folderName, String[] columns, List<String> words, boolean unreadOnly, boolean flaggedOnly, boolean withAttachmentsOnly) {
        StringBuilder sql = new StringBuilder("SELECT emailId, isUnRead, isFlagged, isContainAttachment, folderName, dateLong, date, snippet, subject, accountEmail, fromAddress, fromName, toAddress, type, syncWithServerState FROM Email WHERE accountEmail = ? AND folderName = ?");
        List<String> args = new ArrayList<>();
        args.add(accountEmail);
        args.add(folderName);
        for (String word : words) {
            sql.append(" AND (");
            for (int i = 0; i < columns.length; i++) {
                sql.append(i == 0 ? "" : " OR ").append(columns[i]).append(" LIKE ?");
                args.add("%" + word + "%");
            }
            sql.append(")");
        }
        if (unreadOnly) {
            sql.append(" AND isUnRead = 1");
        }
        if (flaggedOnly) {
            sql.append(" AND isFlagged = 1");
        }
        if (withAttachmentsOnly) {
            sql.append(" AND isContainAttachment = 1");
        }
        sql.append(" ORDER BY dateLong DESC");
        return query(sql.toString(), args.toArray(new String[0]));
    }

    /** One mail with every column, or null. */
    public Email getEmail(String emailId, String folderName) {
        List<Email> emails = query("SELECT * FROM Email  WHERE emailId = ? AND folderName =?", emailId, folderName);
        return emails.isEmpty() ? null : emails.get(0);
    }

    /** Stores a mail's fetched body and snippet (BodyFetchHelper). */
    public void updateBody(String body, String snippet, String snippetRemoveAccent, String emailId, String folderName) {
        DBUtil.performBlocking(db, false, true, connection -> {
            SQLiteStatement statement = connection.prepare("UPDATE Email SET body = ?, snippet = ?, snippetRemoveAccent = ? WHERE emailId = ? AND folderName = ?");
            try {
                String[] args = {body, snippet, snippetRemoveAccent, emailId, folderName};
                for (int i = 0; i < args.length; i++) {
                    bindText(statement, i + 1, args[i]);
                }
                statement.step();
                return null;
            } finally {
                statement.close();
            }
        });
    }

    /** Stores a mail's read and flag state only (the row's other columns stay). */
    public void updateFlags(Email email) {
        DBUtil.performBlocking(db, false, true, connection -> {
            SQLiteStatement statement = connection.prepare("UPDATE Email SET isUnRead = ?, isFlagged = ? WHERE emailId = ? AND folderName = ?");
            try {
                statement.bindLong(1, email.isUnRead ? 1 : 0);
                statement.bindLong(2, email.isFlagged ? 1 : 0);
                bindText(statement, 3, email.emailId);
                bindText(statement, 4, email.folderName);
                statement.step();
                return null;
            } finally {
                statement.close();
            }
        });
    }

    private List<Email> query(String sql, String... args) {
        return DBUtil.performBlocking(db, true, false, connection -> {
            SQLiteStatement statement = connection.prepare(sql);
            try {
                for (int i = 0; i < args.length; i++) {
                    bindText(statement, i + 1, args[i]);
                }
                return readEmails(statement);
            } finally {
                statement.close();
            }
        });
    }

    /** Reads every row; a column the query did not select keeps the field's default. */
    public static List<Email> readEmails(SQLiteStatement statement) {
        int emailId = SQLiteStatementUtil.getColumnIndex(statement, "emailId");
        int isUnRead = SQLiteStatementUtil.getColumnIndex(statement, "isUnRead");
        int isFlagged = SQLiteStatementUtil.getColumnIndex(statement, "isFlagged");
        int isContainAttachment = SQLiteStatementUtil.getColumnIndex(statement, "isContainAttachment");
        int dateLong = SQLiteStatementUtil.getColumnIndex(statement, "dateLong");
        int snippet = SQLiteStatementUtil.getColumnIndex(statement, "snippet");
        int subject = SQLiteStatementUtil.getColumnIndex(statement, "subject");
        int accountEmail = SQLiteStatementUtil.getColumnIndex(statement, "accountEmail");
        int body = SQLiteStatementUtil.getColumnIndex(statement, "body");
        int date = SQLiteStatementUtil.getColumnIndex(statement, "date");
        int fromAddress = SQLiteStatementUtil.getColumnIndex(statement, "fromAddress");
        int fromName = SQLiteStatementUtil.getColumnIndex(statement, "fromName");
        int subjectRemoveAccent = SQLiteStatementUtil.getColumnIndex(statement, "subjectRemoveAccent");
        int fromNameRemoveAccent = SQLiteStatementUtil.getColumnIndex(statement, "fromNameRemoveAccent");
        int snippetRemoveAccent = SQLiteStatementUtil.getColumnIndex(statement, "snippetRemoveAccent");
        int folderName = SQLiteStatementUtil.getColumnIndex(statement, "folderName");
        int type = SQLiteStatementUtil.getColumnIndex(statement, "type");
        int toAddress = SQLiteStatementUtil.getColumnIndex(statement, "toAddress");
        int ccAddress = SQLiteStatementUtil.getColumnIndex(statement, "ccAddress");
        int bccAddress = SQLiteStatementUtil.getColumnIndex(statement, "bccAddress");
        int attachFiles = SQLiteStatementUtil.getColumnIndex(statement, "attachFiles");
        int emailServerId = SQLiteStatementUtil.getColumnIndex(statement, "emailServerId");
        int syncWithServerState = SQLiteStatementUtil.getColumnIndex(statement, "syncWithServerState");
        List<Email> result = new ArrayList<>();
        while (statement.step()) {
            Email email = new Email(text(statement, emailId));
            if (isUnRead >= 0) email.isUnRead = statement.getLong(isUnRead) != 0;
            if (isFlagged >= 0) email.isFlagged = statement.getLong(isFlagged) != 0;
            if (isContainAttachment >= 0) email.isContainAttachment = statement.getLong(isContainAttachment) != 0;
            if (dateLong >= 0) email.dateLong = statement.getLong(dateLong);
            email.snippet = text(statement, snippet);
            email.subject = text(statement, subject);
            email.accountEmail = text(statement, accountEmail);
            email.body = text(statement, body);
            email.date = text(statement, date);
            email.fromAddress = text(statement, fromAddress);
            email.fromName = text(statement, fromName);
            email.subjectRemoveAccent = text(statement, subjectRemoveAccent);
            email.fromNameRemoveAccent = text(statement, fromNameRemoveAccent);
            email.snippetRemoveAccent = text(statement, snippetRemoveAccent);
            email.folderName = text(statement, folderName);
            if (type >= 0) email.type = (int) statement.getLong(type);
            email.toAddress = EmailJsonConverter.contactsFromJson(text(statement, toAddress));
            email.ccAddress = EmailJsonConverter.contactsFromJson(text(statement, ccAddress));
            email.bccAddress = EmailJsonConverter.contactsFromJson(text(statement, bccAddress));
            email.attachFiles = EmailJsonConverter.attachmentsFromJson(text(statement, attachFiles));
            email.emailServerId = text(statement, emailServerId);
            if (syncWithServerState >= 0) email.syncWithServerState = (int) statement.getLong(syncWithServerState);
            result.add(email);
        }
        return result;
    }

    private static String text(SQLiteStatement statement, int index) {
        return index < 0 || statement.isNull(index) ? null : statement.getText(index);
    }

    static void bindText(SQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindText(index, value);
        }
    }

    static void bindKey(SQLiteStatement statement, int index, Email entity) {
        bindText(statement, index, entity.emailId);
        bindText(statement, index + 1, entity.folderName);
    }

    /** Binds the 23 columns in table order, from position 1. */
    static void bindColumns(SQLiteStatement statement, Email entity) {
        bindText(statement, 1, entity.emailId);
        statement.bindLong(2, entity.isUnRead ? 1 : 0);
        statement.bindLong(3, entity.isFlagged ? 1 : 0);
        statement.bindLong(4, entity.isContainAttachment ? 1 : 0);
        statement.bindLong(5, entity.dateLong);
        bindText(statement, 6, entity.snippet);
        bindText(statement, 7, entity.subject);
        bindText(statement, 8, entity.accountEmail);
        bindText(statement, 9, entity.body);
        bindText(statement, 10, entity.date);
        bindText(statement, 11, entity.fromAddress);
        bindText(statement, 12, entity.fromName);
        bindText(statement, 13, entity.subjectRemoveAccent);
        bindText(statement, 14, entity.fromNameRemoveAccent);
        bindText(statement, 15, entity.snippetRemoveAccent);
        bindText(statement, 16, entity.folderName);
        statement.bindLong(17, entity.type);
        bindText(statement, 18, entity.toAddress == null ? null : EmailJsonConverter.toJson(entity.toAddress));
        bindText(statement, 19, entity.ccAddress == null ? null : EmailJsonConverter.toJson(entity.ccAddress));
        bindText(statement, 20, entity.bccAddress == null ? null : EmailJsonConverter.toJson(entity.bccAddress));
        bindText(statement, 21, entity.attachFiles == null ? null : EmailJsonConverter.toJson(entity.attachFiles));
        bindText(statement, 22, entity.emailServerId);
        statement.bindLong(23, entity.syncWithServerState);
    }

    static final class EmailInsertAdapter extends EntityInsertAdapter<Email> {
        @Override
        protected String createQuery() {
            return "INSERT OR REPLACE INTO `Email` (`emailId`,`isUnRead`,`isFlagged`,`isContainAttachment`,`dateLong`,`snippet`,`subject`,`accountEmail`,`body`,`date`,`fromAddress`,`fromName`,`subjectRemoveAccent`,`fromNameRemoveAccent`,`snippetRemoveAccent`,`folderName`,`type`,`toAddress`,`ccAddress`,`bccAddress`,`attachFiles`,`emailServerId`,`syncWithServerState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }

        @Override
        protected void bind(SQLiteStatement statement, Email entity) {
            bindColumns(statement, entity);
        }
    }

    static final class EmailUpdateAdapter extends EntityDeleteOrUpdateAdapter<Email> {
        @Override
        protected String createQuery() {
            return "UPDATE OR ABORT `Email` SET `emailId` = ?,`isUnRead` = ?,`isFlagged` = ?,`isContainAttachment` = ?,`dateLong` = ?,`snippet` = ?,`subject` = ?,`accountEmail` = ?,`body` = ?,`date` = ?,`fromAddress` = ?,`fromName` = ?,`subjectRemoveAccent` = ?,`fromNameRemoveAccent` = ?,`snippetRemoveAccent` = ?,`folderName` = ?,`type` = ?,`toAddress` = ?,`ccAddress` = ?,`bccAddress` = ?,`attachFiles` = ?,`emailServerId` = ?,`syncWithServerState` = ? WHERE `emailId` = ? AND `folderName` = ?";
        }

        @Override
        protected void bind(SQLiteStatement statement, Email entity) {
            bindColumns(statement, entity);
            bindKey(statement, 24, entity);
        }
    }
}
