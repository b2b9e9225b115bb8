/*
 * Takes measurements of a view by invoking a reflected static method from the SyncTask base with
 * the view, the activity and a label flag, then records the results on the shared builder. A null
 * view ends the run early with nothing recorded.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.InvocationTargetException;

public final class ViewMeasurementTask extends SyncTask {
    public final View view;
    public final Activity activity;

    public ViewMeasurementTask(SyncContext syncContext, ConnectionHolder connectionHolder, int i, View view, Activity activity) {
        super(syncContext, "9TfyKlP5TIIt3OrlcGubA3YBpCoy+oB4k/WnZndRDloYkwzEaKKPovjffC4zkV4k", "3uxZ+FD025vJO7qOv296UhrdOlNsopGnz6EvxCliHP4=", connectionHolder, i, 62);
        this.view = view;
        this.activity = activity;
    }

    @Override
    public final void run() throws IllegalAccessException, InvocationTargetException {
        if (this.view == null) {
            return;
        }
        // Argument order is view, activity, flag. The label flag is read once, so the call and the
        // later check use the same value.
        Object[] args = new Object[3];
        args[0] = this.view;
        Boolean includeLabel = (Boolean) FlagsProvider.INSTANCE.registry.get(FlagKeys.VIEW_LABEL_ENABLED);
        boolean labelEnabled = includeLabel;
        args[1] = this.activity;
        args[2] = includeLabel;
        // The reflected call returns an array: indexes 0 and 1 must hold Long values, and index 2
        // holds a String that is read only when the label flag is on.
        Object[] invoke2 = (Object[]) this.method.invoke(null, args);
        ForwardingDataSource forwardingDataSource2 = this.builder;
        // All writes happen under the builder's lock, and ensureMutable runs before each setter so
        // that the instance being written is writable.
        synchronized (forwardingDataSource2) {
            long longValue = ((Long) invoke2[0]).longValue();
            forwardingDataSource2.ensureMutable();
            ((Recorder) forwardingDataSource2.instance).setFirstValue(longValue);
            long longValue2 = ((Long) invoke2[1]).longValue();
            forwardingDataSource2.ensureMutable();
            ((Recorder) forwardingDataSource2.instance).setSecondValue(longValue2);
            if (labelEnabled) {
                String str = (String) invoke2[2];
                forwardingDataSource2.ensureMutable();
                ((Recorder) forwardingDataSource2.instance).setLabel(str);
            }
        }
    }
}
