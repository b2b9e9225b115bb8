package unnamed;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.obmevik.emailavn.data.entity.Email;
import com.obmevik.emailavn.data.local.EmailDatabase;
import com.obmevik.emailavn.utils.EmailUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The search screen's state: the text, where to look (SearchBy), the unread / flagged / attachment
 * conditions and the folder. Each change searches the folder's stored mails again off the main
 * thread; an empty text finds nothing.
 */
public final class SearchViewModel extends AndroidViewModel {
    public final MutableLiveData<String> folder = new MutableLiveData<>();
    public final MutableLiveData<String> searchInput = new MutableLiveData<>("");
    public final MutableLiveData<SearchBy> searchBy = new MutableLiveData<>(SearchBy.ALL);
    public final MutableLiveData<Boolean> attachmentSelected = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> unreadSelected = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> flaggedSelected = new MutableLiveData<>(false);
    public final MediatorLiveData<List<Email>> searchResults = new MediatorLiveData<>();
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public SearchViewModel(Application application, String folderName) {
        super(application);
        folder.setValue(folderName);
        for (LiveData<?> source : Arrays.<LiveData<?>>asList(folder, searchInput, searchBy, attachmentSelected, unreadSelected, flaggedSelected)) {
            searchResults.addSource(source, value -> search());
        }
    }

    public void search() {
        String text = searchInput.getValue();
        String folderName = folder.getValue();
        SearchBy by = searchBy.getValue();
        boolean unread = Boolean.TRUE.equals(unreadSelected.getValue());
        boolean flagged = Boolean.TRUE.equals(flaggedSelected.getValue());
        boolean attachments = Boolean.TRUE.equals(attachmentSelected.getValue());
        executor.execute(() -> searchResults.postValue(findMails(text, folderName, by, unread, flagged, attachments)));
    }

    public static List<Email> findMails(String text, String folderName, SearchBy by, boolean unread, boolean flagged, boolean attachments) {
        if (TextUtils.isEmpty(text == null ? null : text.trim()) || folderName == null) {
            return Collections.emptyList();
        }
        List<String> words = new ArrayList<>(Arrays.asList(text.trim().split("\\s+")));
        String[] columns;
        switch (by == null ? SearchBy.ALL : by) {
            case FROM:
                columns = new String[]{"fromAddress", "fromName"};
                break;
            case TO:
                columns = new String[]{"toAddress"};
                break;
            case SUBJECT:
                columns = new String[]{"subject"};
                break;
            default:
                columns = new String[]{"subject", "fromAddress", "fromName", "toAddress", "snippet"};
                break;
        }
        EmailDatabase database = (EmailDatabase) DatabaseHolder.getInstance().database;
        String accountEmail = EmailUtils.getCurrentAccount().getAccountEmail();
        return database.contactDao().searchEmails(accountEmail, folderName, columns, words, unread, flagged, attachments);
    }

    @Override
    protected void onCleared() {
        executor.shutdown();
    }
}
