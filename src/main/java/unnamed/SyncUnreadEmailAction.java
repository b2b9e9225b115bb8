package unnamed;

import com.obmevik.emailavn.common.BaseApplication;
import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.data.local.EmailDatabase;
import com.obmevik.emailavn.utils.EmailUtils;

import java.util.concurrent.Callable;

/**
 * Brings the launcher icon's unread count in line with the unread mails stored for the current
 * account's inbox; it reads the database, so it runs off the main thread.
 */
public final class SyncUnreadEmailAction implements Callable<Object> {
    public final int kind;

    public SyncUnreadEmailAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object call() {
        Account account = EmailUtils.getCurrentAccount();
        EmailDatabase database = (EmailDatabase) DatabaseHolder.getInstance().database;
        int unread = EmailUtils.filterUnread(database.contactDao()
                .getEmailsByFolder(account.getAccountEmail(), account.getFolderNameInbox())).size();
        UnreadBadgeUpdater.update(BaseApplication.Companion.getAppContext(), unread);
        return unread;
    }
}
