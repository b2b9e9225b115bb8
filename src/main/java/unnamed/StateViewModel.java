package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import java.util.ArrayList;
import java.util.List;

public class StateViewModel extends AndroidViewModel {
    public final ValueWrapper loadingLiveData = new ValueWrapper();
    public final ValueWrapper resultLiveData = new ValueWrapper();
    public final ValueWrapper errorLiveData = new ValueWrapper();
    public List items = new ArrayList();
    public String folderName;
    public int folderType;
    public int selectedIndex = 0;
    /** Index in items of the mail page shown. */
    public final LiveSource pageSource = new LiveSource();
    /** A toolbar action for the shown page; the page clears it once it has run it. */
    public final LiveSource actions = new LiveSource();
    public final DatabaseHolder repository = DatabaseHolder.getInstance();

    public StateViewModel(Application application) {
        super(application);
        loadingLiveData.setValue(-1);
    }
}
