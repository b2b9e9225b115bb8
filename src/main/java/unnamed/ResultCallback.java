package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;

import com.obmevik.emailavn.ui.main.MainActivity;

import io.reactivex.functions.Consumer;

/**
 * The main screen's callback from two places: back from the system notification settings, the
 * notification warning and the sync follow whether notifications are allowed now; and when the
 * delayed auto-start prompt is due, the device's auto-start settings open.
 */
public final class ResultCallback implements ActivityResultCallback, Consumer<Object> {
    public final MainActivity activity;

    public ResultCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object result) {
        boolean allowed = new NotificationStatus(activity).notificationManager.areNotificationsEnabled();
        activity.getNeedNotificationContainer().setVisibility(allowed ? View.GONE : View.VISIBLE);
        if (allowed) {
            activity.scheduleSync();
        }
    }

    @Override
    public void accept(Object ignored) {
        activity.runOnUiThread(() -> {
            Intent intent = AutoManagerSupport.findAutoStartIntent(activity);
            if (intent != null && !activity.isFinishing()) {
                activity.autoStartLauncher.launch(intent);
            }
        });
    }
}
