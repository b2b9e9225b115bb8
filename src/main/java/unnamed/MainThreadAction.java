package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.emailonline.officemail.amoemail.R;
import com.quaridor.calendar.alerts.QuickResponseActivity;

/** On the main thread: opens the quick response mail (or says it cannot) and closes the quick response screen (TaskRunnable4's default, moved out). */
public final class MainThreadAction implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object first;
    public final Object second;

    public MainThreadAction(int kind, Object owner, Object first, Object second) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        Object owner = this.owner;
        Object first = this.first;
        Object second = this.second;
        QuickResponseActivity quickResponseActivity = (QuickResponseActivity) owner;
        Intent intent = (Intent) first;
        Context context = (Context) second;
        int mode = QuickResponseActivity.DEFAULT_MODE;
        if (!(intent == null || quickResponseActivity.isFinishing())) {
            try {
                quickResponseActivity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(
                        context,
                        R.string.quick_response_email_failed,
                        Toast.LENGTH_LONG).show();
            }
        }
        quickResponseActivity.finish();
        return;
    }
}
