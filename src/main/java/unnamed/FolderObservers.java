package unnamed;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Per folder, the mails that the last background sync saved as new, for screens that observe it. */
public final class FolderObservers {
    private static final Map<String, FolderObservers> byFolder = new HashMap<>();

    public final MutableLiveData<List<?>> newEmails = new MutableLiveData<>();

    public static synchronized FolderObservers of(String folderName) {
        FolderObservers observers = byFolder.get(folderName);
        if (observers == null) {
            observers = new FolderObservers();
            byFolder.put(folderName, observers);
        }
        return observers;
    }

    public void onNewEmails(List<?> emails) {
        newEmails.postValue(emails);
    }
}
