package unnamed;

import com.obmevik.emailavn.ui.detail.DetailMailContainerActivity;

/** The mail detail's calendar permission prompt's "allow" (kind 1): asks for the calendar permissions again. */
public final class ExceptionHandlerWrap implements Runnable {
    public final Object target;
    public final int kind;

    public ExceptionHandlerWrap(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((DetailMailContainerActivity) target).permissionLauncher.launch(SyncScheduler.permissions);
    }
}
