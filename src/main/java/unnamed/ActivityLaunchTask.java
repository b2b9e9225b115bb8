/*
 * Marks the host state ready and then asks the host's launcher to launch the stored activity when
 * the task executes.
 */
package unnamed;

import android.app.Activity;

public final class ActivityLaunchTask extends Task {
    public final HostState host;
    public final Activity activity;

    public ActivityLaunchTask(HostState host, Activity activity) {
        this.host = host;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        HostState host = this.host;
        host.ready = true;
        host.launcher.launch(this.activity);
    }
}
