package unnamed;

import android.app.Activity;
import android.content.IntentSender;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * Starts the in-app update of the type the stored update data asks for, when Play has an update
 * that may be installed that way. The update screen answers with request code 1234.
 */
public final class AppUpdateListener implements OnSuccessListener<AppUpdateInfo> {
    public final Activity activity;
    public final int updateType;

    public AppUpdateListener(Activity activity, int updateType) {
        this.activity = activity;
        this.updateType = updateType;
    }

    @Override
    public void onSuccess(AppUpdateInfo info) {
        if (info.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE || !info.isUpdateTypeAllowed(updateType)) {
            return;
        }
        try {
            AppUpdateManagerFactory.create(activity).startUpdateFlowForResult(info, updateType, activity, 1234);
        } catch (IntentSender.SendIntentException e) {
            Log.w("AppUpdateListener", "update flow not started", e);
        }
    }
}
