/*
 * Runs one of two database jobs, chosen by caseId, against the SqlDatabase passed to invoke. Case
 * 0 loads the emails with attachments for an account pattern and a folder, newest first, and maps
 * each row into an Email. Any other caseId saves a RecentSearch through the handler of a
 * RecentSearchTask. firstArg and secondArg hold the two inputs of the job. Their runtime types
 * must match caseId, or invoke throws ClassCastException. Every exception, checked or not, leaves
 * through rethrow unwrapped.
 */
package unnamed;

import com.obmevik.emailavn.data.entity.Email;
import com.obmevik.emailavn.data.entity.RecentSearch;
import com.obmevik.emailavn.data.local.EmailJsonConverter;

import java.util.ArrayList;
import kotlin.jvm.functions.Function0;

public final class EmailListQuery
        implements Function0 {
    /**
     * 0 selects the attachment query; any other value selects the recent-search save.
     */
    public final int caseId;

    /**
     * For case 0, firstArg is the account LIKE pattern and secondArg the folder name. Otherwise
     * they are a RecentSearchTask and a RecentSearch.
     */
    public EmailListQuery(int caseId, Object firstArg, Object secondArg) {
        this.caseId = caseId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object invoke(Object object) {
        try {
            switch (this.caseId) {
                default: {
                    // default is written first, but Java still sends caseId 0 to case 0; only
                    // other values land here.
                    RecentSearchTask recentSearchTask = (RecentSearchTask) this.firstArg;
                    RecentSearch recentSearch = (RecentSearch) this.secondArg;
                    SqlDatabase sqlDatabase = (SqlDatabase) object;
                    ((RecentSearchStore) recentSearchTask.handler).save(sqlDatabase, recentSearch);
                    return null;
                }
                case 0: {
                    String accountPattern = (String) this.firstArg;
                    String folderName = (String) this.secondArg;
                    SqlDatabase sqlDatabase = (SqlDatabase) object;
                    // The SELECT's column order fixes the indexes read below, from 0 for emailId
                    // to 14 for syncWithServerState. Adding or reordering a column means updating
                    // every index in the loop.
                    ColumnCursor columnCursor = sqlDatabase.prepare("SELECT emailId, isUnRead, isFlagged, isContainAttachment, folderName, dateLong, date, snippet, subject, accountEmail, fromAddress, fromName, toAddress, type, syncWithServerState FROM Email WHERE accountEmail LIKE ? AND folderName = ? AND isContainAttachment = 1 ORDER BY dateLong DESC ");
                    ArrayList<Email> arrayList;
                    try {
                        // Parameters are 1-based. The account is a LIKE pattern, so % and _ in it
                        // act as wildcards. A null account or folder is bound as SQL NULL, which
                        // matches no row, so the result is an empty list.
                        if (accountPattern == null) {
                            columnCursor.bindNull(1);
                        } else {
                            columnCursor.bindString(1, accountPattern);
                        }
                        if (folderName == null) {
                            columnCursor.bindNull(2);
                        } else {
                            columnCursor.bindString(2, folderName);
                        }
                        // A query with no matching rows returns an empty list, never null.
                        arrayList = new ArrayList<Email>();
                        while (columnCursor.next()) {
                            int column;
                            String value;
                            long number;
                            column = 0;
                            // Nullable text columns are tested with isNull first, so SQL NULL
                            // becomes a Java null field.
                            if (columnCursor.isNull(column)) {
                                value = null;
                            } else {
                                value = columnCursor.getString(column);
                            }
                            // emailId, column 0, goes to the Email constructor; every other field
                            // is assigned after it.
                            Email email = new Email(value);
                            number = columnCursor.getLong(1);
                            // Boolean flags are stored as integers: any nonzero value reads as
                            // true and 0 as false.
                            email.isUnRead = (int) number != 0;
                            number = columnCursor.getLong(2);
                            email.isFlagged = (int) number != 0;
                            number = columnCursor.getLong(3);
                            email.isContainAttachment = (int) number != 0;
                            column = 4;
                            if (columnCursor.isNull(column)) {
                                value = null;
                            } else {
                                value = columnCursor.getString(column);
                            }
                            email.folderName = value;
                            number = columnCursor.getLong(5);
                            // dateLong is the sort key of the ORDER BY; date is a separate string
                            // column.
                            email.dateLong = number;
                            column = 6;
                            if (columnCursor.isNull(column)) {
                                value = null;
                            } else {
                                value = columnCursor.getString(column);
                            }
                            email.date = value;
                            column = 7;
                            if (columnCursor.isNull(column)) {
                                value = null;
                            } else {
                                value = columnCursor.getString(column);
                            }
                            email.snippet = value;
                            column = 8;
                            if (columnCursor.isNull(column)) {
                                value = null;
                            } else {
                                value = columnCursor.getString(column);
                            }
                            email.subject = value;
                            column = 9;
                            if (columnCursor.isNull(column)) {
                                value = null;
                            } else {
                                value = columnCursor.getString(column);
                            }
                            email.accountEmail = value;
                            column = 10;
                            if (columnCursor.isNull(column)) {
                                value = null;
                            } else {
                                value = columnCursor.getString(column);
                            }
                            email.fromAddress = value;
                            column = 11;
                            if (columnCursor.isNull(column)) {
                                value = null;
                            } else {
                                value = columnCursor.getString(column);
                            }
                            email.fromName = value;
                            column = 12;
                            if (columnCursor.isNull(column)) {
                                value = null;
                            } else {
                                value = columnCursor.getString(column);
                            }
                            // The recipient column holds one string, which
                            // EmailJsonConverter.toAddresses decodes; it receives null when the
                            // column is NULL.
                            email.toAddress = EmailJsonConverter.toAddresses(value);
                            number = columnCursor.getLong(13);
                            // type and syncWithServerState are read as longs and narrowed to int.
                            email.type = (int) number;
                            number = columnCursor.getLong(14);
                            email.syncWithServerState = (int) number;
                            arrayList.add(email);
                        }
                    } finally {
                        // The cursor is closed even when binding or row mapping throws, before the
                        // exception reaches rethrow.
                        columnCursor.close();
                    }
                    return arrayList;
                }
            }
        } catch (Throwable throwable) {
            // Checked exceptions from the database layer pass through unchanged instead of being
            // wrapped.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as itself. The
        // RuntimeException return type is never produced; it only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }

    public final Object secondArg;
    public final Object firstArg;
}
