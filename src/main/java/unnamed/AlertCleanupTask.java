/*
 * Runs AlertService.cleanupAlerts off the main thread, using the first Context passed to execute.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import com.quaridor.calendar.alerts.AlertService;

public final class AlertCleanupTask extends AsyncTask {
   @Override
   public final Object doInBackground(Object[] params) {
      AlertService.cleanupAlerts(((Context[])params)[0]);
      return null;
   }
}
