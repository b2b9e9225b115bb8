package unnamed;

import com.obmevik.emailavn.ui.main.MailFragment;

/** Runs the sync a refresh had to put off while a mail action was being processed. */
public final class DelayedRefreshTask implements Runnable {
    public final MailFragment fragment;
    public final int kind;

    public DelayedRefreshTask(MailFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The view may be gone by the time the delay is over.
        if (fragment.getView() != null) {
            fragment.checkAndSyncEmails();
        }
    }
}
