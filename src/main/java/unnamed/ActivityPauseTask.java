/*
 * Pending task that forwards an activity-paused event to the controller's lifecycle callbacks, but
 * only when AdController.shouldForward accepts that controller and activity pair.
 */
package unnamed;

import android.app.Activity;

public final class ActivityPauseTask extends PendingTask {
    public final AdController host;
    public final Activity activity;

    public ActivityPauseTask(AdController host, Activity activity) {
        this.host = host;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        AdController adController = this.host;
        Activity activity = this.activity;
        if (AdController.shouldForward(adController, activity)) {
            adController.lifecycleCallbacks.onActivityPaused(activity);
        }
    }
}
