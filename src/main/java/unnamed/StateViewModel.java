package unnamed;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

public class StateViewModel extends AppViewModel {
    public final ValueWrapper loadingLiveData = new ValueWrapper();
    public final ValueWrapper resultLiveData = new ValueWrapper();
    public final ValueWrapper errorLiveData = new ValueWrapper();
    public List items = new ArrayList();
    public String errorMessage;
    public int errorCode;
    public int selectedIndex = 0;

    public StateViewModel(Application application) {
        super(application);
        loadingLiveData.setValue(-1);
    }
}
