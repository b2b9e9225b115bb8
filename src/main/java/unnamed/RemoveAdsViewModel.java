package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import java.util.Collections;

/** The remove-ads screen's model: its billing service, which also holds the screen's listeners. */
public final class RemoveAdsViewModel extends AndroidViewModel {
    private final PurchaseMapper billing;

    public RemoveAdsViewModel(Application application) {
        super(application);
        billing = new PurchaseMapper(application, Collections.singletonList("id_remove_ads"));
    }

    public final PurchaseMapper getBilling() {
        return billing;
    }

    public final PurchaseMapper getCallbacks() {
        return billing;
    }

    @Override
    protected void onCleared() {
        billing.release();
    }
}
