/*
 * Records a global dismissal for one calendar alert off the UI thread, then refreshes alerts. The
 * task receives a Context and Intent pair. When calendar write access is granted and the intent
 * carries a sync id, an account name and a start time, it stores the current time under a
 * DismissKey in the shared GlobalDismissManager map and calls AlertService.refreshAlerts.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.util.Pair;

import com.quaridor.calendar.alerts.AlertService;
import com.quaridor.calendar.alerts.GlobalDismissManager;

import java.util.HashMap;

public final class CalendarDismissTask extends AsyncTask {
    @Override
    public final Object doInBackground(Object[] objArr) {
        Pair pair = ((Pair[]) objArr)[0];
        Context context = (Context) pair.first;
        Intent intent = (Intent) pair.second;
        // checkSelfPermission returns 0 only when the permission is granted, so any other result
        // skips the dismissal.
        if (context.checkSelfPermission("android.permission.WRITE_CALENDAR") != 0) {
            Log.d("GlobalDismissManager", "Manifest.permission.READ_CALENDAR is not granted");
        } else if (intent.hasExtra("com.quaridor.calendar.alerts.sync_id") && intent.hasExtra("com.quaridor.calendar.alerts.account_name") && intent.hasExtra("com.quaridor.calendar.alerts.start_time")) {
            HashMap dismissTimes = GlobalDismissManager.dismissTimes;
            // The map is shared across threads, so the write holds its lock.
            synchronized (dismissTimes) {
                dismissTimes.put(new DismissKey(intent.getStringExtra("com.quaridor.calendar.alerts.account_name"), intent.getStringExtra("com.quaridor.calendar.alerts.sync_id"), Long.parseLong(intent.getStringExtra("com.quaridor.calendar.alerts.start_time"))), System.currentTimeMillis());
            }
            AlertService.refreshAlerts(context);
        }
        return null;
    }
}
