/*
 * Task that, when performed, calls the ad controller's onActivityResumed callback with the show
 * task's activity.
 */
package unnamed;

public final class ResumeCallback extends Task {
    public final ShowAdTask resumeHolder;

    public ResumeCallback(ShowAdTask showAdTask) {
        this.resumeHolder = showAdTask;
    }

    @Override
    public final void perform() {
        ShowAdTask showAdTask = this.resumeHolder;
        showAdTask.adController.lifecycleCallbacks.onActivityResumed(showAdTask.activity);
    }
}
