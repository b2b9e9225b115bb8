/*
 * Packs three unrelated callbacks into one Function1, chosen by kind. first and second hold the
 * values each case captures, and invoke's argument supplies the rest. Kind 0 inserts an
 * EmailAction through the DAO's adapter on the given connection and returns the adapter's id
 * result. Kind 1 returns the flagged emails of one account folder, newest first. Kind 2 posts a
 * successful sign-out status for an account. Any other kind does nothing and returns Unit.
 */
package unnamed;

import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.data.entity.Email;
import com.obmevik.emailavn.data.entity.EmailAction;
import com.obmevik.emailavn.data.local.EmailJsonConverter;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DispatchFunction implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchFunction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                EmailActionDao emailActionDao = (EmailActionDao) first;
                EmailAction emailAction = (EmailAction) second;
                SQLiteConnection sqlDatabase = (SQLiteConnection) obj;
                // The connection comes from invoke's argument; the DAO only supplies the insert
                // adapter.
                return ((EntityInsertAdapter) emailActionDao.insertAdapter).insertAndReturnId(sqlDatabase, emailAction);
            case 1:
                String accountEmail = (String) first;
                String folderName = (String) second;
                SQLiteConnection database = (SQLiteConnection) obj;
                // The position of each column in this SELECT list is the index the getters use
                // below, from 0 for emailId to 14 for syncWithServerState, so reordering the list
                // means renumbering every getter.
                SQLiteStatement statement = database.prepare("SELECT emailId, isUnRead, isFlagged, isContainAttachment, folderName, dateLong, date, snippet, subject, accountEmail, fromAddress, fromName, toAddress, type, syncWithServerState FROM Email WHERE accountEmail = ? AND folderName = ? AND isFlagged = 1 ORDER BY dateLong DESC ");
                try {
                    // A null argument binds SQL NULL. Because NULL = NULL is never true in SQL, a
                    // null account or folder yields an empty list.
                    if (accountEmail == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindText(1, accountEmail);
                    }
                    if (folderName == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindText(2, folderName);
                    }
                    ArrayList arrayList = new ArrayList();
                    // Each step reads one row, so the list keeps the query's newest-first dateLong
                    // order.
                    while (statement.step()) {
                        String emailId = null;
                        if (!statement.isNull(0)) {
                            emailId = statement.getText(0);
                        }
                        // A NULL emailId still produces an Email, constructed with a null id.
                        Email email = new Email(emailId);
                        // Integer columns are read as long and treated as true when nonzero, so a
                        // stored 2 also reads as true.
                        email.isUnRead = ((int) statement.getLong(1)) != 0;
                        email.isFlagged = ((int) statement.getLong(2)) != 0;
                        email.isContainAttachment = ((int) statement.getLong(3)) != 0;
                        String toAddress = null;
                        if (statement.isNull(4)) {
                            email.folderName = null;
                        } else {
                            email.folderName = statement.getText(4);
                        }
                        email.dateLong = statement.getLong(5);
                        if (statement.isNull(6)) {
                            email.date = null;
                        } else {
                            email.date = statement.getText(6);
                        }
                        if (statement.isNull(7)) {
                            email.snippet = null;
                        } else {
                            email.snippet = statement.getText(7);
                        }
                        if (statement.isNull(8)) {
                            email.subject = null;
                        } else {
                            email.subject = statement.getText(8);
                        }
                        if (statement.isNull(9)) {
                            email.accountEmail = null;
                        } else {
                            email.accountEmail = statement.getText(9);
                        }
                        if (statement.isNull(10)) {
                            email.fromAddress = null;
                        } else {
                            email.fromAddress = statement.getText(10);
                        }
                        if (statement.isNull(11)) {
                            email.fromName = null;
                        } else {
                            email.fromName = statement.getText(11);
                        }
                        // toAddress is stored as JSON text and converted to contacts; a NULL
                        // column passes null to the converter.
                        if (!statement.isNull(12)) {
                            toAddress = statement.getText(12);
                        }
                        email.toAddress = EmailJsonConverter.contactsFromJson(toAddress);
                        email.type = (int) statement.getLong(13);
                        email.syncWithServerState = (int) statement.getLong(14);
                        arrayList.add(email);
                    }
                    return arrayList;
                } finally {
                    // The statement is closed even when binding, stepping or mapping throws.
                    statement.close();
                }
            case 2:
                MailSearchViewModel mailSearchViewModel = (MailSearchViewModel) first;
                // invoke's argument must be a non-null Boolean, or the cast or getClass call
                // throws. Its value is otherwise ignored, and success is posted either way.
                Account account = (Account) second;
                ((Boolean) obj).getClass();
                // Runs on the sign-out's IO thread, so the state is posted to the main thread.
                mailSearchViewModel.signOutState.postValue(new OperationStatus(OperationState.SUCCESS, true, account));
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
