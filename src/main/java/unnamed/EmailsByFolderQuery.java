/*
 * Loads up to 30 emails of type 1 for one account and folder, newest first by dateLong, from a
 * Room SQLite connection and maps each row into an Email. The object is a Function1 invoked with
 * the connection, and the two filter values are fixed at construction. Column positions are looked
 * up by name once per call; each step then copies the numeric columns directly, turns nullable
 * text columns into null or their text, and decodes the address and attachment columns through
 * EmailJsonConverter. The prepared statement is closed in finally, whether mapping succeeds or
 * throws.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.obmevik.emailavn.data.entity.Email;
import com.obmevik.emailavn.data.local.EmailJsonConverter;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class EmailsByFolderQuery
implements Function1 {
    public final String accountEmail;
    public final String folderName;

    public EmailsByFolderQuery(String accountEmail, String folderName) {
        this.accountEmail = accountEmail;
        this.folderName = folderName;
    }

    /**
     * Expects an androidx SQLiteConnection, and any other argument fails the cast with
     * ClassCastException. Returns an ArrayList of Email that is empty when no row matches.
     */
    @Override
    public final Object invoke(Object connection) {
        // The account string is matched exactly with '=', the same as folderName.
        SQLiteStatement statement = ((SQLiteConnection)connection).prepare("SELECT * FROM Email WHERE accountEmail = ? AND folderName =? AND type = 1 ORDER BY dateLong DESC LIMIT 30");
        // prepare runs before the try, so if it fails there is no statement to close; everything
        // after it is covered by finally.
        try {
            String accountEmail = this.accountEmail;
            // Bind indexes are 1-based. A bound null makes "= NULL" evaluate to
            // NULL, so a null account or folder returns an empty list, not every row.
            if (accountEmail == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, accountEmail);
            }
            String folderName = this.folderName;
            if (folderName == null) {
                statement.bindNull(2);
            } else {
                statement.bindText(2, folderName);
            }
            // Indexes come from the result columns of SELECT *, so a column missing from the Email
            // table makes getColumnIndexOrThrow throw before any row is read.
            int emailIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "emailId");
            int isUnReadIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isUnRead");
            int isFlaggedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isFlagged");
            int isContainAttachmentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isContainAttachment");
            int dateLongIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dateLong");
            int snippetIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "snippet");
            int subjectIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "subject");
            int accountEmailIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "accountEmail");
            int bodyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "body");
            int dateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "date");
            int fromAddressIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fromAddress");
            int fromNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fromName");
            int subjectRemoveAccentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "subjectRemoveAccent");
            int fromNameRemoveAccentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fromNameRemoveAccent");
            int snippetRemoveAccentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "snippetRemoveAccent");
            int folderNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "folderName");
            int typeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
            int toAddressIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "toAddress");
            int ccAddressIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ccAddress");
            int bccAddressIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bccAddress");
            int attachFilesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attachFiles");
            int emailServerIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "emailServerId");
            int syncWithServerStateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "syncWithServerState");
            ArrayList arrayList = new ArrayList();
            // step() advances one row and returns false after the last, so with LIMIT 30 the loop
            // runs at most 30 times.
            while (statement.step()) {
                // emailId is read before the Email exists because it is the constructor argument;
                // a NULL id reaches the constructor as null.
                String emailId = statement.isNull(emailIdIndex) ? null : statement.getText(emailIdIndex);
                Email email = new Email(emailId);
                // Flags are stored as integers, and any non-zero value means true: 1 or 2 give
                // true, 0 gives false. The long is narrowed to int first, so a value whose low 32
                // bits are zero, such as 4294967296, reads as false.
                boolean flagValue = (int)statement.getLong(isUnReadIndex) != 0;
                email.isUnRead = flagValue;
                flagValue = (int)statement.getLong(isFlaggedIndex) != 0;
                email.isFlagged = flagValue;
                flagValue = (int)statement.getLong(isContainAttachmentIndex) != 0;
                email.isContainAttachment = flagValue;
                // dateLong, type and syncWithServerState are read as plain numbers with no NULL
                // branch, unlike the text columns.
                email.dateLong = statement.getLong(dateLongIndex);
                // Each nullable text column is checked with isNull first, so a SQL NULL becomes a
                // Java null instead of going through getText.
                if (statement.isNull(snippetIndex)) {
                    email.snippet = null;
                } else {
                    email.snippet = statement.getText(snippetIndex);
                }
                if (statement.isNull(subjectIndex)) {
                    email.subject = null;
                } else {
                    email.subject = statement.getText(subjectIndex);
                }
                if (statement.isNull(accountEmailIndex)) {
                    email.accountEmail = null;
                } else {
                    email.accountEmail = statement.getText(accountEmailIndex);
                }
                if (statement.isNull(bodyIndex)) {
                    email.body = null;
                } else {
                    email.body = statement.getText(bodyIndex);
                }
                if (statement.isNull(dateIndex)) {
                    email.date = null;
                } else {
                    email.date = statement.getText(dateIndex);
                }
                if (statement.isNull(fromAddressIndex)) {
                    email.fromAddress = null;
                } else {
                    email.fromAddress = statement.getText(fromAddressIndex);
                }
                if (statement.isNull(fromNameIndex)) {
                    email.fromName = null;
                } else {
                    email.fromName = statement.getText(fromNameIndex);
                }
                if (statement.isNull(subjectRemoveAccentIndex)) {
                    email.subjectRemoveAccent = null;
                } else {
                    email.subjectRemoveAccent = statement.getText(subjectRemoveAccentIndex);
                }
                if (statement.isNull(fromNameRemoveAccentIndex)) {
                    email.fromNameRemoveAccent = null;
                } else {
                    email.fromNameRemoveAccent = statement.getText(fromNameRemoveAccentIndex);
                }
                if (statement.isNull(snippetRemoveAccentIndex)) {
                    email.snippetRemoveAccent = null;
                } else {
                    email.snippetRemoveAccent = statement.getText(snippetRemoveAccentIndex);
                }
                if (statement.isNull(folderNameIndex)) {
                    email.folderName = null;
                } else {
                    email.folderName = statement.getText(folderNameIndex);
                }
                // type is narrowed from long to int; the WHERE clause already limits it to 1.
                email.type = (int)statement.getLong(typeIndex);
                // Address columns hold JSON text decoded by contactsFromJson; a NULL column is
                // passed on as null, and the converter decides the result.
                email.toAddress = EmailJsonConverter.contactsFromJson(statement.isNull(toAddressIndex) ? null : statement.getText(toAddressIndex));
                email.ccAddress = EmailJsonConverter.contactsFromJson(statement.isNull(ccAddressIndex) ? null : statement.getText(ccAddressIndex));
                email.bccAddress = EmailJsonConverter.contactsFromJson(statement.isNull(bccAddressIndex) ? null : statement.getText(bccAddressIndex));
                // Attachments use a separate decoder, attachmentsFromJson, with the same null
                // passing.
                email.attachFiles = EmailJsonConverter.attachmentsFromJson(statement.isNull(attachFilesIndex) ? null : statement.getText(attachFilesIndex));
                if (statement.isNull(emailServerIdIndex)) {
                    email.emailServerId = null;
                } else {
                    email.emailServerId = statement.getText(emailServerIdIndex);
                }
                email.syncWithServerState = (int)statement.getLong(syncWithServerStateIndex);
                // Rows are appended in query order, so the list keeps the dateLong DESC ordering.
                arrayList.add(email);
            }
            return arrayList;
        }
        finally {
            // Closing in finally releases the statement even when a converter or a column lookup
            // throws; the statement is not reused after this call.
            statement.close();
        }
    }
}
