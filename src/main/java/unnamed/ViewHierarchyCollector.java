/*
 * When the ViewHierarchyFlags switch is on, builds a "view_hierarchy" bundle and stores it in the
 * given bundle. It holds the class name of the top activity in the most recent running task, the
 * view's width and height, and any parent entries.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class ViewHierarchyCollector implements JsonContributor {
    public final Context context;
    public final ViewSize view;
    public final ArrayList parents;

    public ViewHierarchyCollector(Context context, ViewSize view, ArrayList parents) {
        this.context = context;
        this.view = view;
        this.parents = parents;
    }

    @Override
    public final void collect(Object obj) {
        Bundle bundle = (Bundle) obj;
        if (!((Boolean) ViewHierarchyFlags.enabled.get()).booleanValue()) {
            return;
        }
        Bundle bundle2 = new Bundle();
        ConsentManager gmsaContext = AppGlobals.instance.consentManager;
        String topActivityName = null;
        Context context = this.context;
        try {
            // "activity" is the activity-manager service name. getRunningTasks(1) returns at most
            // one task. Any exception, or a missing task or top activity, leaves the name null,
            // and the null is still written.
            ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
            if (activityManager != null) {
                List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(1);
                if (runningTasks != null && !runningTasks.isEmpty()) {
                    ActivityManager.RunningTaskInfo appTask = runningTasks.get(0);
                    if (appTask != null && appTask.topActivity != null) {
                        topActivityName = appTask.topActivity.getClassName();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        bundle2.putString("activity", topActivityName);
        Bundle bundle3 = new Bundle();
        ViewSize size = this.view;
        bundle3.putInt("width", size.width);
        bundle3.putInt("height", size.height);
        bundle2.putBundle("size", bundle3);
        ArrayList arrayList = this.parents;
        // The "parents" key is omitted when the list is empty. Any element that is not Parcelable
        // makes toArray throw ArrayStoreException.
        if (!arrayList.isEmpty()) {
            bundle2.putParcelableArray("parents", (Parcelable[]) arrayList.toArray(new Parcelable[arrayList.size()]));
        }
        // putBundle replaces any earlier "view_hierarchy" entry in the bundle.
        bundle.putBundle("view_hierarchy", bundle2);
    }
}
