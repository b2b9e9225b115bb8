package unnamed;

import android.app.Activity;

/** The calendar permission prompt's "cancel": the calendar screen closes, as it cannot show anything. */
public final class DialogCancelAction implements Runnable {
    public final Activity activity;
    public final int kind;

    public DialogCancelAction(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
