package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.obmevik.emailavn.common.FilterType;
import com.obmevik.emailavn.data.entity.Email;
import com.obmevik.emailavn.data.local.EmailDatabase;
import com.obmevik.emailavn.utils.EmailUtils;

import java.util.List;

/**
 * The mails of one folder of the current account, newest first, read from the database again each
 * time the Email table changes, and narrowed to the filter the folder was opened with.
 */
public final class MailViewModel extends AndroidViewModel {
    public final String folderName;
    public final int mailType;
    public final FilterType fetchType;
    public final LiveData<List<Email>> mails;

    public MailViewModel(Application application, String folderName, int mailType, FilterType fetchType) {
        super(application);
        this.folderName = folderName;
        this.mailType = mailType;
        this.fetchType = fetchType;
        String accountEmail = EmailUtils.getCurrentAccount().getAccountEmail();
        EmailDatabase database = (EmailDatabase) DatabaseHolder.getInstance().database;
        mails = database.getInvalidationTracker().createLiveData(new String[]{"Email"},
                () -> loadMails(database.contactDao(), accountEmail, folderName, fetchType));
    }

    public static List<Email> loadMails(ListHolder2 dao, String accountEmail, String folderName, FilterType filterType) {
        switch (filterType) {
            case UN_READ:
                // The filter's own fetch stores its rows as type 3, which the folder list (type 1) leaves out.
                return dao.getUnreadEmails(accountEmail, folderName);
            case FLAGGED:
                return dao.getFlaggedEmails(accountEmail, folderName);
            case WITH_ATTACHMENTS:
                return dao.getEmailsWithAttachments(accountEmail, folderName);
            default:
                return dao.getEmailsByFolder(accountEmail, folderName);
        }
    }
}
