/*
 * Runnable that dispatches on kind: kind 0 passes the two string arguments and the owner to the
 * static ActivityHandler.G. Every other kind is handed, with the same owner and arguments, to a
 * new MainThreadAction whose run is called directly on the current thread.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.adjust.sdk.ActivityHandler;
import com.quaridor.calendar.alerts.QuickResponseActivity;
import com.emailonline.officemail.amoemail.R;

public final class TaskRunnable4 implements Runnable {
    /**
     * For kind 0 the arguments must match the casts in run, or a ClassCastException follows.
     */
    public final int kind;
    public final Object target;
    public final Object arg1;
    public final Object arg2;

    public TaskRunnable4(int kind, Object target, Object arg1, Object arg2) {
        this.kind = kind;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object second = this.arg2;
        Object first = this.arg1;
        Object owner = this.target;
        switch (kind) {
            case 0:
                ActivityHandler.G(
                        (String) first,
                        (String) second,
                        (ActivityHandler) owner);
                return;
            default:
                new MainThreadAction(kind, owner, first, second).run();
                return;
        }
    }
}
