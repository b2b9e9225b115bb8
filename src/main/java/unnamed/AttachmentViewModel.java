package unnamed;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.obmevik.emailavn.data.entity.Email;
import com.obmevik.emailavn.data.local.EmailDatabase;

import java.util.Collections;

/**
 * One mail of the detail pager (made by DetailMailFactory): the row read again each time the Email
 * table changes, null once the mail has left its folder. A mail whose body is not stored yet is
 * queued once for the body fetch.
 */
public final class AttachmentViewModel extends AndroidViewModel {
    public final String emailId;
    public final String folderName;
    public final LiveData<Email> emailLiveData;
    /** The same mail source, as the pages detach from it. */
    public final LiveData<Email> source;
    public boolean bodyRequested;

    public AttachmentViewModel(Application application, String emailId, String folderName) {
        super(application);
        this.emailId = emailId;
        this.folderName = folderName;
        EmailDatabase database = (EmailDatabase) DatabaseHolder.getInstance().database;
        emailLiveData = database.getInvalidationTracker().createLiveData(new String[]{"Email"}, () -> {
            Email email = database.contactDao().getEmail(emailId, folderName);
            if (email != null && TextUtils.isEmpty(email.body) && !bodyRequested) {
                bodyRequested = true;
                BodyFetchHelper.getInstance(folderName).fetchBodies(Collections.singletonList(email));
            }
            return email;
        });
        source = emailLiveData;
    }
}
