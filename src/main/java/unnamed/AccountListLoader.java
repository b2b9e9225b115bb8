/*
 * Function object whose invoke branches on the mode fixed at construction. In mode 0 the argument
 * must be a SqlDatabase, and invoke returns a list holding one new Account for every row of the
 * Account table, read through a cursor. Any other mode expects a CalendarEvent and returns its
 * visible flag inverted, as a boxed Boolean.
 */
package unnamed;

import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.data.local.EmailJsonConverter;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

// Mode 0 loads all Account entities from the database; any other mode returns the negated flag of the given item.
public final class AccountListLoader implements Function1 {
    /**
     * Set once in the constructor and never changed, so an instance always takes the same branch
     * of invoke: 0 selects the table load and any other value the flag inversion.
     */
    public final int mode;

    public AccountListLoader(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0: {
                // If the argument is not a SqlDatabase, this cast throws ClassCastException before
                // any query runs.
                SqlDatabase db = (SqlDatabase) obj;
                ColumnCursor cursor = db.rawQuery("SELECT * FROM Account");
                try {
                    // Column positions are looked up once, before the row loop, so each row is
                    // read by index instead of by name. The names must match the Account table's
                    // columns.
                    int colEmail = MiscHelpers.getColumnIndexOrThrow(cursor, "accountEmail");
                    int colType = MiscHelpers.getColumnIndexOrThrow(cursor, "accountType");
                    int colSignedIn = MiscHelpers.getColumnIndexOrThrow(cursor, "signedInTime");
                    int colName = MiscHelpers.getColumnIndexOrThrow(cursor, "fullName");
                    int colFirst = MiscHelpers.getColumnIndexOrThrow(cursor, "firstName");
                    int colLast = MiscHelpers.getColumnIndexOrThrow(cursor, "lastName");
                    int colThumb = MiscHelpers.getColumnIndexOrThrow(cursor, "thumbnailUrl");
                    int colPassword = MiscHelpers.getColumnIndexOrThrow(cursor, "password");
                    int colSignature = MiscHelpers.getColumnIndexOrThrow(cursor, "signature");
                    int colInbox = MiscHelpers.getColumnIndexOrThrow(cursor, "folderNameInbox");
                    int colSent = MiscHelpers.getColumnIndexOrThrow(cursor, "folderNameSent");
                    int colDraft = MiscHelpers.getColumnIndexOrThrow(cursor, "folderNameDraft");
                    int colSpam = MiscHelpers.getColumnIndexOrThrow(cursor, "folderNameSpam");
                    int colTrash = MiscHelpers.getColumnIndexOrThrow(cursor, "folderNameTrash");
                    int colStartTls = MiscHelpers.getColumnIndexOrThrow(cursor, "isStartTls");
                    int colToken = MiscHelpers.getColumnIndexOrThrow(cursor, "token");
                    int colListAnotherFolder = MiscHelpers.getColumnIndexOrThrow(cursor, "listAnotherFolder");
                    int colImapService = MiscHelpers.getColumnIndexOrThrow(cursor, "imapService");
                    int colImapUserName = MiscHelpers.getColumnIndexOrThrow(cursor, "imapUserName");
                    int colImapPassword = MiscHelpers.getColumnIndexOrThrow(cursor, "imapPassword");
                    int colImapPort = MiscHelpers.getColumnIndexOrThrow(cursor, "imapPort");
                    int colImapSSL = MiscHelpers.getColumnIndexOrThrow(cursor, "imapSSL");
                    int colSmtpService = MiscHelpers.getColumnIndexOrThrow(cursor, "smtpService");
                    int colSmtpUserName = MiscHelpers.getColumnIndexOrThrow(cursor, "smtpUserName");
                    int colSmtpPassword = MiscHelpers.getColumnIndexOrThrow(cursor, "smtpPassword");
                    int colSmtpPort = MiscHelpers.getColumnIndexOrThrow(cursor, "smtpPort");
                    int colSmtpSSL = MiscHelpers.getColumnIndexOrThrow(cursor, "smtpSSL");

                    // Raw list of Account. An empty table yields an empty list, not null.
                    ArrayList result = new ArrayList();
                    // moveToNext starts from before the first row, so the loop visits each row
                    // once and stops when it returns false.
                    while (cursor.moveToNext()) {
                        Account account = new Account();
                        // Text columns are checked with isNull first, so an SQL NULL stays null on
                        // the entity instead of being read through getString.
                        account.setAccountEmail(cursor.isNull(colEmail) ? null : cursor.getString(colEmail));
                        // Numeric columns have no null check. They are read as long and narrowed
                        // to int, so a value outside the int range wraps.
                        account.setAccountType((int) cursor.getLong(colType));
                        account.signedInTime = cursor.getLong(colSignedIn);
                        account.setFullName(cursor.isNull(colName) ? null : cursor.getString(colName));
                        account.setFirstName(cursor.isNull(colFirst) ? null : cursor.getString(colFirst));
                        account.setLastName(cursor.isNull(colLast) ? null : cursor.getString(colLast));
                        account.setThumbnailUrl(cursor.isNull(colThumb) ? null : cursor.getString(colThumb));
                        account.setPassword(cursor.isNull(colPassword) ? null : cursor.getString(colPassword));
                        account.setSignature(cursor.isNull(colSignature) ? null : cursor.getString(colSignature));
                        account.setFolderNameInbox(cursor.isNull(colInbox) ? null : cursor.getString(colInbox));
                        account.setFolderNameSent(cursor.isNull(colSent) ? null : cursor.getString(colSent));
                        account.setFolderNameDraft(cursor.isNull(colDraft) ? null : cursor.getString(colDraft));
                        account.setFolderNameSpam(cursor.isNull(colSpam) ? null : cursor.getString(colSpam));
                        account.setFolderNameTrash(cursor.isNull(colTrash) ? null : cursor.getString(colTrash));
                        account.isStartTls = (int) cursor.getLong(colStartTls);
                        account.setToken(cursor.isNull(colToken) ? null : cursor.getString(colToken));
                        // The stored JSON text, or null, is turned into the folder list by
                        // EmailJsonConverter.fromJson.
                        account.listAnotherFolder = EmailJsonConverter.fromJson(cursor.isNull(colListAnotherFolder) ? null : cursor.getString(colListAnotherFolder));
                        account.setImapService(cursor.isNull(colImapService) ? null : cursor.getString(colImapService));
                        account.setImapUserName(cursor.isNull(colImapUserName) ? null : cursor.getString(colImapUserName));
                        account.setImapPassword(cursor.isNull(colImapPassword) ? null : cursor.getString(colImapPassword));
                        account.setImapPort((int) cursor.getLong(colImapPort));
                        account.setImapSSL((int) cursor.getLong(colImapSSL));
                        account.setSmtpService(cursor.isNull(colSmtpService) ? null : cursor.getString(colSmtpService));
                        account.setSmtpUserName(cursor.isNull(colSmtpUserName) ? null : cursor.getString(colSmtpUserName));
                        account.setSmtpPassword(cursor.isNull(colSmtpPassword) ? null : cursor.getString(colSmtpPassword));
                        account.setSmtpPort((int) cursor.getLong(colSmtpPort));
                        account.setSmtpSSL((int) cursor.getLong(colSmtpSSL));
                        result.add(account);
                    }
                    // Returning inside try still runs the finally block before the list reaches
                    // the caller.
                    return result;
                } finally {
                    // Runs on the normal return and also when a column lookup or row read throws,
                    // so the cursor is released on every path.
                    cursor.close();
                }
            }
            default: {
                // Any mode other than 0 lands here. For example, an event with visible set to true
                // yields false.
                CalendarEvent entity = (CalendarEvent) obj;
                return !entity.visible;
            }
        }
    }
}
