package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.data.local.EmailJsonConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for the Account table (EmailDatabase.accountDao()).
 */
public final class AccountDao {
    public final RoomDatabase db;

    public final EntityInsertAdapter<Account> insertAdapter = new EntityInsertAdapter<Account>() {
        @Override
        protected String createQuery() {
            return "INSERT OR REPLACE INTO `Account` (`accountEmail`,`accountType`,`signedInTime`,`fullName`,`firstName`,`lastName`,`thumbnailUrl`,`password`,`signature`,`folderNameInbox`,`folderNameSent`,`folderNameDraft`,`folderNameSpam`,`folderNameTrash`,`isStartTls`,`token`,`listAnotherFolder`,`imapService`,`imapUserName`,`imapPassword`,`imapPort`,`imapSSL`,`smtpService`,`smtpUserName`,`smtpPassword`,`smtpPort`,`smtpSSL`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }

        @Override
        protected void bind(SQLiteStatement statement, Account entity) {
            ListHolder2.bindText(statement, 1, entity.getAccountEmail());
            statement.bindLong(2, entity.getAccountType());
            statement.bindLong(3, entity.signedInTime);
            ListHolder2.bindText(statement, 4, entity.getFullName());
            ListHolder2.bindText(statement, 5, entity.getFirstName());
            ListHolder2.bindText(statement, 6, entity.getLastName());
            ListHolder2.bindText(statement, 7, entity.getThumbnailUrl());
            ListHolder2.bindText(statement, 8, entity.getPassword());
            ListHolder2.bindText(statement, 9, entity.getSignature());
            ListHolder2.bindText(statement, 10, entity.getFolderNameInbox());
            ListHolder2.bindText(statement, 11, entity.getFolderNameSent());
            ListHolder2.bindText(statement, 12, entity.getFolderNameDraft());
            ListHolder2.bindText(statement, 13, entity.getFolderNameSpam());
            ListHolder2.bindText(statement, 14, entity.getFolderNameTrash());
            statement.bindLong(15, entity.isStartTls);
            ListHolder2.bindText(statement, 16, entity.getToken());
            ListHolder2.bindText(statement, 17, entity.listAnotherFolder == null ? null : EmailJsonConverter.toJson(entity.listAnotherFolder));
            ListHolder2.bindText(statement, 18, entity.getImapService());
            ListHolder2.bindText(statement, 19, entity.getImapUserName());
            ListHolder2.bindText(statement, 20, entity.getImapPassword());
            statement.bindLong(21, entity.getImapPort());
            statement.bindLong(22, entity.getImapSSL());
            ListHolder2.bindText(statement, 23, entity.getSmtpService());
            ListHolder2.bindText(statement, 24, entity.getSmtpUserName());
            ListHolder2.bindText(statement, 25, entity.getSmtpPassword());
            statement.bindLong(26, entity.getSmtpPort());
            statement.bindLong(27, entity.getSmtpSSL());
        }
    };

    public final EntityDeleteOrUpdateAdapter<Account> deleteAdapter = new EntityDeleteOrUpdateAdapter<Account>() {
        @Override
        protected String createQuery() {
            return "DELETE FROM `Account` WHERE `accountEmail` = ?";
        }

        @Override
        protected void bind(SQLiteStatement statement, Account entity) {
            ListHolder2.bindText(statement, 1, entity.getAccountEmail());
        }
    };

    public AccountDao(RoomDatabase db) {
        this.db = db;
    }

    /** Inserts the account or replaces the one with the same address. */
    public long insert(Account account) {
        return DBUtil.performBlocking(db, false, true, connection -> insertAdapter.insertAndReturnId(connection, account));
    }

    public List<Account> getAccounts() {
        return query("SELECT * FROM Account", null);
    }

    /** The account with this address, or null. */
    public Account getAccountByEmail(String accountEmail) {
        List<Account> accounts = query("SELECT * FROM Account WHERE accountEmail = ? COLLATE NOCASE", accountEmail);
        return accounts.isEmpty() ? null : accounts.get(0);
    }

    /** Gives the number of rows deleted. */
    public int delete(Account account) {
        return DBUtil.performBlocking(db, false, true, connection -> deleteAdapter.handle(connection, account));
    }

    public int deleteAll() {
        return DBUtil.performBlocking(db, false, true, connection -> {
            SQLiteStatement statement = connection.prepare("DELETE FROM Account");
            try {
                statement.step();
                return SQLiteConnectionUtil.getTotalChangedRows(connection);
            } finally {
                statement.close();
            }
        });
    }

    private List<Account> query(String sql, String accountEmail) {
        return DBUtil.performBlocking(db, true, false, connection -> {
            SQLiteStatement statement = connection.prepare(sql);
            try {
                if (accountEmail != null) {
                    statement.bindText(1, accountEmail);
                }
                int colEmail = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "accountEmail");
                int colType = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "accountType");
                int colSignedIn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "signedInTime");
                int colFullName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fullName");
                int colFirstName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "firstName");
                int colLastName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lastName");
                int colThumbnail = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "thumbnailUrl");
                int colPassword = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "password");
                int colSignature = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "signature");
                int colInbox = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "folderNameInbox");
                int colSent = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "folderNameSent");
                int colDraft = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "folderNameDraft");
                int colSpam = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "folderNameSpam");
                int colTrash = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "folderNameTrash");
                int colStartTls = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isStartTls");
                int colToken = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "token");
                int colFolders = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "listAnotherFolder");
                int colImapService = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "imapService");
                int colImapUserName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "imapUserName");
                int colImapPassword = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "imapPassword");
                int colImapPort = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "imapPort");
                int colImapSSL = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "imapSSL");
                int colSmtpService = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "smtpService");
                int colSmtpUserName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "smtpUserName");
                int colSmtpPassword = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "smtpPassword");
                int colSmtpPort = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "smtpPort");
                int colSmtpSSL = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "smtpSSL");
                List<Account> result = new ArrayList<>();
                while (statement.step()) {
                    Account account = new Account();
                    account.setAccountEmail(text(statement, colEmail));
                    account.setAccountType((int) statement.getLong(colType));
                    account.signedInTime = statement.getLong(colSignedIn);
                    account.setFullName(text(statement, colFullName));
                    account.setFirstName(text(statement, colFirstName));
                    account.setLastName(text(statement, colLastName));
                    account.setThumbnailUrl(text(statement, colThumbnail));
                    account.setPassword(text(statement, colPassword));
                    account.setSignature(text(statement, colSignature));
                    account.setFolderNameInbox(text(statement, colInbox));
                    account.setFolderNameSent(text(statement, colSent));
                    account.setFolderNameDraft(text(statement, colDraft));
                    account.setFolderNameSpam(text(statement, colSpam));
                    account.setFolderNameTrash(text(statement, colTrash));
                    account.isStartTls = (int) statement.getLong(colStartTls);
                    account.setToken(text(statement, colToken));
                    account.listAnotherFolder = EmailJsonConverter.foldersFromJson(text(statement, colFolders));
                    account.setImapService(text(statement, colImapService));
                    account.setImapUserName(text(statement, colImapUserName));
                    account.setImapPassword(text(statement, colImapPassword));
                    account.setImapPort((int) statement.getLong(colImapPort));
                    account.setImapSSL((int) statement.getLong(colImapSSL));
                    account.setSmtpService(text(statement, colSmtpService));
                    account.setSmtpUserName(text(statement, colSmtpUserName));
                    account.setSmtpPassword(text(statement, colSmtpPassword));
                    account.setSmtpPort((int) statement.getLong(colSmtpPort));
                    account.setSmtpSSL((int) statement.getLong(colSmtpSSL));
                    result.add(account);
                }
                return result;
            } finally {
                statement.close();
            }
        });
    }

    private static String text(SQLiteStatement statement, int index) {
        return statement.isNull(index) ? null : statement.getText(index);
    }
}
