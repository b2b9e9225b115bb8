package unnamed;

/**
 * When run, installs a lifecycle adapter on the target and posts a follow-up task. This happens
 * only while lifecycleAdapter is still null, so repeated runs do nothing.
 */
public final class PostOnceTask extends Task {

    public final HostCore target;

    public PostOnceTask(HostCore hostCore) {
        this.target = hostCore;
    }

    @Override
    public final void run() {
        HostCore hostCore = this.target;
        // The adapter is assigned before posting, so a second run that starts before the posted
        // task executes still sees it set and skips.
        if (hostCore.lifecycleAdapter == null) {
            hostCore.lifecycleAdapter = new ActivityLifecycleAdapter(this, 0);
            hostCore.handler.post(new PostTask(this));
        }
    }
}
