package unnamed;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.obmevik.emailavn.common.FilterType;

/** Makes a folder fragment's MailViewModel from the folder, its type and the filter set on it. */
public final class MailViewModelFactory implements ViewModelProvider.Factory {
    public Application application;
    public String folderName;
    public int mailType;
    public FilterType fetchType;

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return modelClass.cast(new MailViewModel(application, folderName, mailType, fetchType));
    }
}
