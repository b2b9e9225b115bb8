/*
 * Runs GlobalDismissManager.dismissAlerts on AsyncTask's background thread, passing the held
 * AlertActivity's application context and the first list given to execute.
 */
package unnamed;

import android.os.AsyncTask;

import com.quaridor.calendar.alerts.AlertActivity;
import com.quaridor.calendar.alerts.GlobalDismissManager;

import java.util.List;

public final class AlertDismissTask
extends AsyncTask {
    public final AlertActivity alertActivity;

    public AlertDismissTask(AlertActivity alertActivity) {
        this.alertActivity = alertActivity;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        List[] lists = (List[])params;
        // Only lists[0] is read; any further lists are ignored.
        GlobalDismissManager.dismissAlerts(this.alertActivity.getApplicationContext(), lists[0]);
        return null;
    }
}
