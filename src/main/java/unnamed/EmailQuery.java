/*
 * Runs one of two read queries against the Email table on the connection passed to invoke, and
 * maps each row onto Email objects. Both queries bind accountEmail as argument 1 and folderName as
 * argument 2. A classId of 0 returns a list of type-1 emails for an account and folder, newest
 * first. Any other classId returns one fully populated Email matched by id and folder, or null.
 * Each call prepares its own statement and closes it in a finally block, so a failure while
 * reading rows still releases it.
 */
package unnamed;

import com.obmevik.emailavn.data.entity.Email;
import com.obmevik.emailavn.data.local.EmailJsonConverter;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

/**
 * The two string arguments are fixed at construction, and each invoke builds a fresh statement, so
 * one instance can be invoked repeatedly with the same result for unchanged data.
 */
public final class EmailQuery implements Function1 {

    // Selects which query invoke() runs
    public final int classId;
    // First bound argument; the single-email lookup binds the email id here
    public final String accountEmail;
    /**
     * Second bound argument, compared with = against the folderName column in both queries.
     */
    public final String folderName;

    /**
     * Parameter order differs from field order: classId comes last here.
     */
    public EmailQuery(String accountEmail, String folderName, int classId) {
        this.classId = classId;
        this.accountEmail = accountEmail;
        this.folderName = folderName;
    }

    @Override
    public final Object invoke(Object connection) {
        // Only 0 is tested explicitly; every other classId, including negative values, falls
        // through to the single-email lookup.
        switch (classId) {
            case 0: {
                dg4 _connection = (dg4) connection;
                // LIKE lets the bound accountEmail contain % or _ wildcards. The column list
                // leaves out body, cc, bcc, attachments, server id and the accent-stripped copies,
                // so those Email fields keep whatever the constructor gives them.
                final String _sql = "SELECT emailId, isUnRead, isFlagged, isContainAttachment, folderName, dateLong, date, snippet, subject, accountEmail, fromAddress, fromName, toAddress, type, syncWithServerState FROM Email WHERE accountEmail LIKE ? AND folderName = ? AND type = 1 ORDER BY dateLong DESC";
                // The prepared statement must be closed; the finally below does that on both a
                // normal return and an exception.
                final jg4 _stmt = _connection.X(_sql);
                try {
                    // Arguments are numbered from 1, and a null field is bound with g instead of s
                    // so the statement never receives a null string.
                    int _argIndex = 1;
                    if (accountEmail == null) {
                        _stmt.g(_argIndex);
                    } else {
                        _stmt.s(_argIndex, accountEmail);
                    }
                    _argIndex = 2;
                    if (folderName == null) {
                        _stmt.g(_argIndex);
                    } else {
                        _stmt.s(_argIndex, folderName);
                    }
                    // These positions follow the SELECT list order exactly, so reordering or
                    // adding columns in the SQL requires changing these indices to match.
                    final int _cursorIndexOfEmailId = 0;
                    final int _cursorIndexOfIsUnRead = 1;
                    final int _cursorIndexOfIsFlagged = 2;
                    final int _cursorIndexOfIsContainAttachment = 3;
                    final int _cursorIndexOfFolderName = 4;
                    final int _cursorIndexOfDateLong = 5;
                    final int _cursorIndexOfDate = 6;
                    final int _cursorIndexOfSnippet = 7;
                    final int _cursorIndexOfSubject = 8;
                    final int _cursorIndexOfAccountEmail = 9;
                    final int _cursorIndexOfFromAddress = 10;
                    final int _cursorIndexOfFromName = 11;
                    final int _cursorIndexOfToAddress = 12;
                    final int _cursorIndexOfType = 13;
                    final int _cursorIndexOfSyncWithServerState = 14;
                    final ArrayList _result = new ArrayList();
                    // V moves to the next row and returns false after the last one, so an empty
                    // result gives an empty list, not null.
                    while (_stmt.V()) {
                        final Email _item;
                        final String _tmpEmailId;
                        // emailId is the only column passed to the Email constructor; every other
                        // column is assigned to a field after the object exists.
                        if (_stmt.isNull(_cursorIndexOfEmailId)) {
                            _tmpEmailId = null;
                        } else {
                            _tmpEmailId = _stmt.R(_cursorIndexOfEmailId);
                        }
                        _item = new Email(_tmpEmailId);
                        final boolean _tmpIsUnRead;
                        // Flags are stored as integers and any nonzero value reads as true; for
                        // example 2 gives true and 0 gives false.
                        _tmpIsUnRead = (int) _stmt.getLong(_cursorIndexOfIsUnRead) != 0;
                        _item.isUnRead = _tmpIsUnRead;
                        final boolean _tmpIsFlagged;
                        _tmpIsFlagged = (int) _stmt.getLong(_cursorIndexOfIsFlagged) != 0;
                        _item.isFlagged = _tmpIsFlagged;
                        final boolean _tmpIsContainAttachment;
                        _tmpIsContainAttachment = (int) _stmt.getLong(_cursorIndexOfIsContainAttachment) != 0;
                        _item.isContainAttachment = _tmpIsContainAttachment;
                        if (_stmt.isNull(_cursorIndexOfFolderName)) {
                            _item.folderName = null;
                        } else {
                            _item.folderName = _stmt.R(_cursorIndexOfFolderName);
                        }
                        // dateLong, the boolean flags, type and syncWithServerState are read with
                        // getLong and no null check, unlike the text columns.
                        _item.dateLong = _stmt.getLong(_cursorIndexOfDateLong);
                        if (_stmt.isNull(_cursorIndexOfDate)) {
                            _item.date = null;
                        } else {
                            _item.date = _stmt.R(_cursorIndexOfDate);
                        }
                        if (_stmt.isNull(_cursorIndexOfSnippet)) {
                            _item.snippet = null;
                        } else {
                            _item.snippet = _stmt.R(_cursorIndexOfSnippet);
                        }
                        if (_stmt.isNull(_cursorIndexOfSubject)) {
                            _item.subject = null;
                        } else {
                            _item.subject = _stmt.R(_cursorIndexOfSubject);
                        }
                        if (_stmt.isNull(_cursorIndexOfAccountEmail)) {
                            _item.accountEmail = null;
                        } else {
                            _item.accountEmail = _stmt.R(_cursorIndexOfAccountEmail);
                        }
                        if (_stmt.isNull(_cursorIndexOfFromAddress)) {
                            _item.fromAddress = null;
                        } else {
                            _item.fromAddress = _stmt.R(_cursorIndexOfFromAddress);
                        }
                        if (_stmt.isNull(_cursorIndexOfFromName)) {
                            _item.fromName = null;
                        } else {
                            _item.fromName = _stmt.R(_cursorIndexOfFromName);
                        }
                        // Recipients are stored as text, and parseAddresses turns them into the
                        // field's value. A null column is passed through, so the converter decides
                        // what a missing value becomes.
                        final String _tmpToAddress;
                        if (_stmt.isNull(_cursorIndexOfToAddress)) {
                            _tmpToAddress = null;
                        } else {
                            _tmpToAddress = _stmt.R(_cursorIndexOfToAddress);
                        }
                        _item.toAddress = EmailJsonConverter.parseAddresses(_tmpToAddress);
                        final int _tmpType;
                        // type and syncWithServerState are stored as long and narrowed to int by
                        // cast.
                        _tmpType = (int) _stmt.getLong(_cursorIndexOfType);
                        _item.type = _tmpType;
                        final int _tmpSyncWithServerState;
                        _tmpSyncWithServerState = (int) _stmt.getLong(_cursorIndexOfSyncWithServerState);
                        _item.syncWithServerState = _tmpSyncWithServerState;
                        _result.add(_item);
                    }
                    // Returning inside try still runs the finally, so the statement is closed
                    // before the list reaches the caller.
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            default: {
                dg4 _connection = (dg4) connection;
                // SELECT * leaves column order to the table definition, so this branch looks up
                // each position by name instead of hard-coding it.
                final String _sql = "SELECT * FROM Email  WHERE emailId = ? AND folderName =?";
                final jg4 _stmt = _connection.X(_sql);
                try {
                    // Binding follows the same rules as the list query. Argument 1 is compared
                    // with emailId by =, so no wildcard matching happens here.
                    int _argIndex = 1;
                    if (accountEmail == null) {
                        _stmt.g(_argIndex);
                    } else {
                        _stmt.s(_argIndex, accountEmail);
                    }
                    _argIndex = 2;
                    if (folderName == null) {
                        _stmt.g(_argIndex);
                    } else {
                        _stmt.s(_argIndex, folderName);
                    }
                    // Each index is resolved from a column name through m16.g. A rename in the
                    // table must be matched in these strings.
                    final int _cursorIndexOfEmailId = m16.g(_stmt, "emailId");
                    final int _cursorIndexOfIsUnRead = m16.g(_stmt, "isUnRead");
                    final int _cursorIndexOfIsFlagged = m16.g(_stmt, "isFlagged");
                    final int _cursorIndexOfIsContainAttachment = m16.g(_stmt, "isContainAttachment");
                    final int _cursorIndexOfDateLong = m16.g(_stmt, "dateLong");
                    final int _cursorIndexOfSnippet = m16.g(_stmt, "snippet");
                    final int _cursorIndexOfSubject = m16.g(_stmt, "subject");
                    final int _cursorIndexOfAccountEmail = m16.g(_stmt, "accountEmail");
                    final int _cursorIndexOfBody = m16.g(_stmt, "body");
                    final int _cursorIndexOfDate = m16.g(_stmt, "date");
                    final int _cursorIndexOfFromAddress = m16.g(_stmt, "fromAddress");
                    final int _cursorIndexOfFromName = m16.g(_stmt, "fromName");
                    final int _cursorIndexOfSubjectRemoveAccent = m16.g(_stmt, "subjectRemoveAccent");
                    final int _cursorIndexOfFromNameRemoveAccent = m16.g(_stmt, "fromNameRemoveAccent");
                    final int _cursorIndexOfSnippetRemoveAccent = m16.g(_stmt, "snippetRemoveAccent");
                    final int _cursorIndexOfFolderName = m16.g(_stmt, "folderName");
                    final int _cursorIndexOfType = m16.g(_stmt, "type");
                    final int _cursorIndexOfToAddress = m16.g(_stmt, "toAddress");
                    final int _cursorIndexOfCcAddress = m16.g(_stmt, "ccAddress");
                    final int _cursorIndexOfBccAddress = m16.g(_stmt, "bccAddress");
                    final int _cursorIndexOfAttachFiles = m16.g(_stmt, "attachFiles");
                    final int _cursorIndexOfEmailServerId = m16.g(_stmt, "emailServerId");
                    final int _cursorIndexOfSyncWithServerState = m16.g(_stmt, "syncWithServerState");
                    // Only the first row is read. Extra rows matching the same id and folder are
                    // ignored, and no matching row gives null.
                    final Email _result;
                    if (_stmt.V()) {
                        final String _tmpEmailId;
                        if (_stmt.isNull(_cursorIndexOfEmailId)) {
                            _tmpEmailId = null;
                        } else {
                            _tmpEmailId = _stmt.R(_cursorIndexOfEmailId);
                        }
                        _result = new Email(_tmpEmailId);
                        // Same integer-to-boolean rule as the list query: any nonzero value is
                        // true.
                        _result.isUnRead = (int) _stmt.getLong(_cursorIndexOfIsUnRead) != 0;
                        _result.isFlagged = (int) _stmt.getLong(_cursorIndexOfIsFlagged) != 0;
                        _result.isContainAttachment = (int) _stmt.getLong(_cursorIndexOfIsContainAttachment) != 0;
                        _result.dateLong = _stmt.getLong(_cursorIndexOfDateLong);
                        if (_stmt.isNull(_cursorIndexOfSnippet)) {
                            _result.snippet = null;
                        } else {
                            _result.snippet = _stmt.R(_cursorIndexOfSnippet);
                        }
                        if (_stmt.isNull(_cursorIndexOfSubject)) {
                            _result.subject = null;
                        } else {
                            _result.subject = _stmt.R(_cursorIndexOfSubject);
                        }
                        if (_stmt.isNull(_cursorIndexOfAccountEmail)) {
                            _result.accountEmail = null;
                        } else {
                            _result.accountEmail = _stmt.R(_cursorIndexOfAccountEmail);
                        }
                        if (_stmt.isNull(_cursorIndexOfBody)) {
                            _result.body = null;
                        } else {
                            _result.body = _stmt.R(_cursorIndexOfBody);
                        }
                        if (_stmt.isNull(_cursorIndexOfDate)) {
                            _result.date = null;
                        } else {
                            _result.date = _stmt.R(_cursorIndexOfDate);
                        }
                        if (_stmt.isNull(_cursorIndexOfFromAddress)) {
                            _result.fromAddress = null;
                        } else {
                            _result.fromAddress = _stmt.R(_cursorIndexOfFromAddress);
                        }
                        if (_stmt.isNull(_cursorIndexOfFromName)) {
                            _result.fromName = null;
                        } else {
                            _result.fromName = _stmt.R(_cursorIndexOfFromName);
                        }
                        // The three accent-stripped copies are read only here; the list query does
                        // not load them.
                        if (_stmt.isNull(_cursorIndexOfSubjectRemoveAccent)) {
                            _result.subjectRemoveAccent = null;
                        } else {
                            _result.subjectRemoveAccent = _stmt.R(_cursorIndexOfSubjectRemoveAccent);
                        }
                        if (_stmt.isNull(_cursorIndexOfFromNameRemoveAccent)) {
                            _result.fromNameRemoveAccent = null;
                        } else {
                            _result.fromNameRemoveAccent = _stmt.R(_cursorIndexOfFromNameRemoveAccent);
                        }
                        if (_stmt.isNull(_cursorIndexOfSnippetRemoveAccent)) {
                            _result.snippetRemoveAccent = null;
                        } else {
                            _result.snippetRemoveAccent = _stmt.R(_cursorIndexOfSnippetRemoveAccent);
                        }
                        if (_stmt.isNull(_cursorIndexOfFolderName)) {
                            _result.folderName = null;
                        } else {
                            _result.folderName = _stmt.R(_cursorIndexOfFolderName);
                        }
                        _result.type = (int) _stmt.getLong(_cursorIndexOfType);
                        final String _tmpToAddress;
                        if (_stmt.isNull(_cursorIndexOfToAddress)) {
                            _tmpToAddress = null;
                        } else {
                            _tmpToAddress = _stmt.R(_cursorIndexOfToAddress);
                        }
                        // The cc and bcc columns below go through the same parseAddresses
                        // conversion, so all three recipient fields are handled alike for null
                        // text.
                        _result.toAddress = EmailJsonConverter.parseAddresses(_tmpToAddress);
                        final String _tmpCcAddress;
                        if (_stmt.isNull(_cursorIndexOfCcAddress)) {
                            _tmpCcAddress = null;
                        } else {
                            _tmpCcAddress = _stmt.R(_cursorIndexOfCcAddress);
                        }
                        _result.ccAddress = EmailJsonConverter.parseAddresses(_tmpCcAddress);
                        final String _tmpBccAddress;
                        if (_stmt.isNull(_cursorIndexOfBccAddress)) {
                            _tmpBccAddress = null;
                        } else {
                            _tmpBccAddress = _stmt.R(_cursorIndexOfBccAddress);
                        }
                        _result.bccAddress = EmailJsonConverter.parseAddresses(_tmpBccAddress);
                        final String _tmpAttachFiles;
                        if (_stmt.isNull(_cursorIndexOfAttachFiles)) {
                            _tmpAttachFiles = null;
                        } else {
                            _tmpAttachFiles = _stmt.R(_cursorIndexOfAttachFiles);
                        }
                        // Attachments use a separate converter, parseAttachFiles, which also
                        // receives null when the column is empty.
                        _result.attachFiles = EmailJsonConverter.parseAttachFiles(_tmpAttachFiles);
                        if (_stmt.isNull(_cursorIndexOfEmailServerId)) {
                            _result.emailServerId = null;
                        } else {
                            _result.emailServerId = _stmt.R(_cursorIndexOfEmailServerId);
                        }
                        _result.syncWithServerState = (int) _stmt.getLong(_cursorIndexOfSyncWithServerState);
                    } else {
                        // null tells the caller that no row matched both the id and the folder.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
        }
    }
}
