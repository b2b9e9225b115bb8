package unnamed;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Makes the AttachmentViewModel of one detail page: the mail emailId of folder folderName. */
public final class DetailMailFactory implements ViewModelProvider.Factory {
    public Application application;
    public String emailId;
    public String folderName;

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return modelClass.cast(new AttachmentViewModel(application, emailId, folderName));
    }
}
