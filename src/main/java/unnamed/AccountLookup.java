/*
 * Serves as a one-argument function with two behaviours chosen by mode. Mode 0 treats the argument
 * as an open database connection, runs a LIKE query on the Account table with the stored value as
 * the pattern, and maps the first matching row into an Account, or returns null when no row
 * matches. Every other mode treats the argument as a string and combines it with the stored value.
 * The stored value is fixed at construction, so one instance always performs the same lookup or
 * the same combination.
 */
package unnamed;

import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.data.local.EmailJsonConverter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AccountLookup implements Function1 {

    /**
     * Selects the branch in invoke: 0 runs the account query, and any other value runs the string
     * combination in the default branch.
     */
    public final int mode;
    /**
     * Used as the LIKE pattern in mode 0 and as the base string in every other mode.
     */
    public final String value;

    /**
     * Stores the pattern or base string and the branch selector as given, with no checks on
     * either.
     */
    public AccountLookup(String str, int mode) {
        this.mode = mode;
        this.value = str;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                SqlDatabase _connection = (SqlDatabase) obj;
                // The value is bound as a parameter rather than spliced into the SQL, so quotes in
                // it cannot change the statement. LIKE still treats % and _ in the value as
                // wildcards, and with neither present only rows equal to it under LIKE's rules
                // match.
                final String _sql = "SELECT * FROM Account WHERE accountEmail LIKE ?";
                final ColumnCursor _stmt = _connection.prepare(_sql);
                try {
                    // Parameter positions start at 1, matching the single ? in the SQL.
                    int seekedValue = 1;
                    String str = this.value;
                    _stmt.bindText(
                            seekedValue, str
                    );
                    // Every column index is resolved by name once, before stepping, so the mapping
                    // below does not depend on the column order that SELECT * yields.
                    final int _columnIndexOfAccountEmail = MiscHelpers.getColumnIndexOrThrow(_stmt, "accountEmail");
                    final int _columnIndexOfAccountType = MiscHelpers.getColumnIndexOrThrow(_stmt, "accountType");
                    final int _columnIndexOfSignedInTime = MiscHelpers.getColumnIndexOrThrow(_stmt, "signedInTime");
                    final int _columnIndexOfFullName = MiscHelpers.getColumnIndexOrThrow(_stmt, "fullName");
                    final int _columnIndexOfFirstName = MiscHelpers.getColumnIndexOrThrow(_stmt, "firstName");
                    final int _columnIndexOfLastName = MiscHelpers.getColumnIndexOrThrow(_stmt, "lastName");
                    final int _columnIndexOfThumbnailUrl = MiscHelpers.getColumnIndexOrThrow(_stmt, "thumbnailUrl");
                    final int _columnIndexOfPassword = MiscHelpers.getColumnIndexOrThrow(_stmt, "password");
                    final int _columnIndexOfSignature = MiscHelpers.getColumnIndexOrThrow(_stmt, "signature");
                    final int _columnIndexOfFolderNameInbox = MiscHelpers.getColumnIndexOrThrow(_stmt, "folderNameInbox");
                    final int _columnIndexOfFolderNameSent = MiscHelpers.getColumnIndexOrThrow(_stmt, "folderNameSent");
                    final int _columnIndexOfFolderNameDraft = MiscHelpers.getColumnIndexOrThrow(_stmt, "folderNameDraft");
                    final int _columnIndexOfFolderNameSpam = MiscHelpers.getColumnIndexOrThrow(_stmt, "folderNameSpam");
                    final int _columnIndexOfFolderNameTrash = MiscHelpers.getColumnIndexOrThrow(_stmt, "folderNameTrash");

                    final int _columnIndexOfIsStartTls = MiscHelpers.getColumnIndexOrThrow(_stmt, "isStartTls");
                    final int _columnIndexOfToken = MiscHelpers.getColumnIndexOrThrow(_stmt, "token");
                    final int _columnIndexOfListAnotherFolder = MiscHelpers.getColumnIndexOrThrow(_stmt, "listAnotherFolder");
                    final int _columnIndexOfImapService = MiscHelpers.getColumnIndexOrThrow(_stmt, "imapService");
                    final int _columnIndexOfImapUserName = MiscHelpers.getColumnIndexOrThrow(_stmt, "imapUserName");
                    final int _columnIndexOfImapPassword = MiscHelpers.getColumnIndexOrThrow(_stmt, "imapPassword");
                    final int _columnIndexOfImapPort = MiscHelpers.getColumnIndexOrThrow(_stmt, "imapPort");
                    final int _columnIndexOfImapSSL = MiscHelpers.getColumnIndexOrThrow(_stmt, "imapSSL");
                    final int _columnIndexOfSmtpService = MiscHelpers.getColumnIndexOrThrow(_stmt, "smtpService");
                    final int _columnIndexOfSmtpUserName = MiscHelpers.getColumnIndexOrThrow(_stmt, "smtpUserName");
                    final int _columnIndexOfSmtpPassword = MiscHelpers.getColumnIndexOrThrow(_stmt, "smtpPassword");
                    final int _columnIndexOfSmtpPort = MiscHelpers.getColumnIndexOrThrow(_stmt, "smtpPort");
                    final int _columnIndexOfSmtpSSL = MiscHelpers.getColumnIndexOrThrow(_stmt, "smtpSSL");
                    // Declared final and assigned on exactly one of the two branches below, so the
                    // compiler checks that both the found and not-found paths set it.
                    final Account _result;
                    // step is called once, so only the first row is mapped. If the pattern matches
                    // several accounts the rest are ignored, and an empty result gives null.
                    if (_stmt.step()) {
                        // A fresh Account is filled field by field; any field with no column read
                        // here keeps whatever the Account constructor sets.
                        _result = new Account();
                        final String _tmpAccountEmail;
                        // Text columns are null-checked before reading so that a SQL NULL reaches
                        // the entity as a Java null; the same pattern repeats for every string
                        // field below.
                        if (_stmt.isNull(_columnIndexOfAccountEmail)) {
                            _tmpAccountEmail = null;
                        } else {
                            _tmpAccountEmail = _stmt.getText(_columnIndexOfAccountEmail);
                        }
                        _result.setAccountEmail(_tmpAccountEmail);
                        final int _tmpAccountType;
                        // Integer columns are read as long and narrowed to int with no null check;
                        // a stored value outside the int range would be truncated by the cast.
                        _tmpAccountType = (int) (_stmt.getLong(_columnIndexOfAccountType));
                        _result.setAccountType(_tmpAccountType);
                        final long _tmpSignedInTime;
                        _tmpSignedInTime = _stmt.getLong(_columnIndexOfSignedInTime);
                        // Assigned straight to the field rather than through a setter, as are
                        // isStartTls and listAnotherFolder below.
                        _result.signedInTime = _tmpSignedInTime;
                        final String _tmpFullName;
                        if (_stmt.isNull(_columnIndexOfFullName)) {
                            _tmpFullName = null;
                        } else {
                            _tmpFullName = _stmt.getText(_columnIndexOfFullName);
                        }
                        _result.setFullName(_tmpFullName);
                        final String _tmpFirstName;
                        if (_stmt.isNull(_columnIndexOfFirstName)) {
                            _tmpFirstName = null;
                        } else {
                            _tmpFirstName = _stmt.getText(_columnIndexOfFirstName);
                        }
                        _result.setFirstName(_tmpFirstName);
                        final String _tmpLastName;
                        if (_stmt.isNull(_columnIndexOfLastName)) {
                            _tmpLastName = null;
                        } else {
                            _tmpLastName = _stmt.getText(_columnIndexOfLastName);
                        }
                        _result.setLastName(_tmpLastName);
                        final String _tmpThumbnailUrl;
                        if (_stmt.isNull(_columnIndexOfThumbnailUrl)) {
                            _tmpThumbnailUrl = null;
                        } else {
                            _tmpThumbnailUrl = _stmt.getText(_columnIndexOfThumbnailUrl);
                        }
                        _result.setThumbnailUrl(_tmpThumbnailUrl);
                        final String _tmpPassword;
                        if (_stmt.isNull(_columnIndexOfPassword)) {
                            _tmpPassword = null;
                        } else {
                            _tmpPassword = _stmt.getText(_columnIndexOfPassword);
                        }
                        _result.setPassword(_tmpPassword);
                        final String _tmpSignature;
                        if (_stmt.isNull(_columnIndexOfSignature)) {
                            _tmpSignature = null;
                        } else {
                            _tmpSignature = _stmt.getText(_columnIndexOfSignature);
                        }
                        _result.setSignature(_tmpSignature);
                        final String _tmpFolderNameInbox;
                        if (_stmt.isNull(_columnIndexOfFolderNameInbox)) {
                            _tmpFolderNameInbox = null;
                        } else {
                            _tmpFolderNameInbox = _stmt.getText(_columnIndexOfFolderNameInbox);
                        }
                        _result.setFolderNameInbox(_tmpFolderNameInbox);
                        final String _tmpFolderNameSent;
                        if (_stmt.isNull(_columnIndexOfFolderNameSent)) {
                            _tmpFolderNameSent = null;
                        } else {
                            _tmpFolderNameSent = _stmt.getText(_columnIndexOfFolderNameSent);
                        }
                        _result.setFolderNameSent(_tmpFolderNameSent);
                        final String _tmpFolderNameDraft;
                        if (_stmt.isNull(_columnIndexOfFolderNameDraft)) {
                            _tmpFolderNameDraft = null;
                        } else {
                            _tmpFolderNameDraft = _stmt.getText(_columnIndexOfFolderNameDraft);
                        }
                        _result.setFolderNameDraft(_tmpFolderNameDraft);
                        final String _tmpFolderNameSpam;
                        if (_stmt.isNull(_columnIndexOfFolderNameSpam)) {
                            _tmpFolderNameSpam = null;
                        } else {
                            _tmpFolderNameSpam = _stmt.getText(_columnIndexOfFolderNameSpam);
                        }
                        _result.setFolderNameSpam(_tmpFolderNameSpam);
                        final String _tmpFolderNameTrash;
                        if (_stmt.isNull(_columnIndexOfFolderNameTrash)) {
                            _tmpFolderNameTrash = null;
                        } else {
                            _tmpFolderNameTrash = _stmt.getText(_columnIndexOfFolderNameTrash);
                        }
                        _result.setFolderNameTrash(_tmpFolderNameTrash);

                        final int _tmpIsStartTls;
                        _tmpIsStartTls = (int) (_stmt.getLong(_columnIndexOfIsStartTls));
                        _result.isStartTls = _tmpIsStartTls;

                        final String _tmpToken;
                        if (_stmt.isNull(_columnIndexOfToken)) {
                            _tmpToken = null;
                        } else {
                            _tmpToken = _stmt.getText(_columnIndexOfToken);
                        }
                        _result.setToken(_tmpToken);

                        final String _tmpListAnotherFolder;
                        if (_stmt.isNull(_columnIndexOfListAnotherFolder)) {
                            _tmpListAnotherFolder = null;
                        } else {
                            _tmpListAnotherFolder = _stmt.getText(_columnIndexOfListAnotherFolder);
                        }
                        // The raw text, which may be null, is handed to
                        // EmailJsonConverter.toFolderList, and the list it returns is what the
                        // entity holds.
                        _result.listAnotherFolder = EmailJsonConverter.toFolderList(_tmpListAnotherFolder);

                        final String _tmpImapService;
                        if (_stmt.isNull(_columnIndexOfImapService)) {
                            _tmpImapService = null;
                        } else {
                            _tmpImapService = _stmt.getText(_columnIndexOfImapService);
                        }
                        _result.setImapService(_tmpImapService);

                        final String _tmpImapUserName;
                        if (_stmt.isNull(_columnIndexOfImapUserName)) {
                            _tmpImapUserName = null;
                        } else {
                            _tmpImapUserName = _stmt.getText(_columnIndexOfImapUserName);
                        }
                        _result.setImapUserName(_tmpImapUserName);

                        final String _tmpImapPassword;
                        if (_stmt.isNull(_columnIndexOfImapPassword)) {
                            _tmpImapPassword = null;
                        } else {
                            _tmpImapPassword = _stmt.getText(_columnIndexOfImapPassword);
                        }
                        _result.setImapPassword(_tmpImapPassword);
                        final int _tmpImapPort;
                        // Port and SSL columns follow the same long-to-int narrowing as
                        // accountType.
                        _tmpImapPort = (int) (_stmt.getLong(_columnIndexOfImapPort));
                        _result.setImapPort(_tmpImapPort);
                        final int _tmpImapSSL;
                        _tmpImapSSL = (int) (_stmt.getLong(_columnIndexOfImapSSL));
                        _result.setImapSSL(_tmpImapSSL);

                        final String _tmpSmtpService;
                        if (_stmt.isNull(_columnIndexOfSmtpService)) {
                            _tmpSmtpService = null;
                        } else {
                            _tmpSmtpService = _stmt.getText(_columnIndexOfSmtpService);
                        }
                        _result.setSmtpService(_tmpSmtpService);
                        final String _tmpSmtpUserName;
                        if (_stmt.isNull(_columnIndexOfSmtpUserName)) {
                            _tmpSmtpUserName = null;
                        } else {
                            _tmpSmtpUserName = _stmt.getText(_columnIndexOfSmtpUserName);
                        }
                        _result.setSmtpUserName(_tmpSmtpUserName);
                        final String _tmpSmtpPassword;
                        if (_stmt.isNull(_columnIndexOfSmtpPassword)) {
                            _tmpSmtpPassword = null;
                        } else {
                            _tmpSmtpPassword = _stmt.getText(_columnIndexOfSmtpPassword);
                        }
                        _result.setSmtpPassword(_tmpSmtpPassword);
                        final int _tmpSmtpPort;
                        _tmpSmtpPort = (int) (_stmt.getLong(_columnIndexOfSmtpPort));
                        _result.setSmtpPort(_tmpSmtpPort);
                        final int _tmpSmtpSSL;
                        _tmpSmtpSSL = (int) (_stmt.getLong(_columnIndexOfSmtpSSL));
                        _result.setSmtpSSL(_tmpSmtpSSL);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Runs on every exit, including an exception from binding, column lookup or
                    // mapping, so the prepared statement is released on all paths.
                    _stmt.close();
                }
            }
            default: {
                // Any non-zero mode lands here; the argument must be a String or the cast throws
                // ClassCastException.
                String str = (String) obj;
                // Throws NullPointerException with the message it when the argument is null,
                // before any comparison runs.
                Intrinsics.checkNotNull(str, "it");
                // When StringChecks.matches accepts str, the longer of str and value is kept, and
                // ties go to str. For value "ab", a matching "abc" (3 ≥ 2) is returned as is,
                // while a matching "a" (1 < 2) yields "ab". Otherwise the two are joined through
                // StringUtils3.concat with value passed first.
                String orEmpty =
                        StringChecks.matches(str) ?
                                (str.length() >= this.value.length() ?
                                        str : this.value) :
                                StringUtils3.concat(this.value, str);
                return orEmpty;
            }
        }
    }
}
