package unnamed;

import com.obmevik.emailavn.data.entity.Email;
import com.obmevik.emailavn.data.local.EmailDatabase;
import com.obmevik.emailavn.utils.EmailUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Stores the mails a folder's sync brought in the local database, where the mail list reads them. */
public final class MailListHelper {
    private MailListHelper() {
    }

    /**
     * Saves the mails of the folder in the background. With replace, the batch is the folder's
     * newest mails as the server has them now: a stored mail of the folder from the same span of
     * time (or any, for an empty batch) that the batch lacks is gone from the server and is deleted.
     * Without it (a filter's or a search's matches), stored mails keep their type.
     */
    public static void saveEmails(String folderName, List<Email> emails, boolean replace) {
        List<Email> batch = new ArrayList<>(emails);
        String accountEmail = EmailUtils.getCurrentAccount().getAccountEmail();
        DatabaseHolder holder = DatabaseHolder.getInstance();
        EmailDatabase database = (EmailDatabase) holder.database;
        database.getQueryExecutor().execute(() -> {
            if (replace) {
                long oldest = Long.MAX_VALUE;
                Set<String> ids = new HashSet<>();
                for (Email email : batch) {
                    oldest = Math.min(oldest, email.dateLong);
                    ids.add(email.emailId);
                }
                List<Email> gone = new ArrayList<>();
                for (Email stored : database.contactDao().getEmailsByFolder(accountEmail, folderName)) {
                    if (!ids.contains(stored.emailId) && (batch.isEmpty() || stored.dateLong >= oldest)) {
                        gone.add(stored);
                    }
                }
                if (!gone.isEmpty()) {
                    database.contactDao().delete(gone);
                }
            } else {
                // A mail the folder already holds keeps its type: a filter's or a search's own
                // type (3, 2) would take it out of the folder's list, which shows type 1.
                for (Email email : batch) {
                    Email stored = database.contactDao().getEmail(email.emailId, email.folderName);
                    if (stored != null) {
                        email.type = stored.type;
                    }
                }
            }
            if (!batch.isEmpty()) {
                holder.saveEmails(batch);
            }
        });
    }
}
