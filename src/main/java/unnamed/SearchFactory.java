package unnamed;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Makes the search screen's view model for the folder it opens on. */
public final class SearchFactory implements ViewModelProvider.Factory {
    public Application application;
    public String folder;

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return modelClass.cast(new SearchViewModel(application, folder));
    }
}
