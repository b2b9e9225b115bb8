package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/** Sets the unread count on the launcher icon (0 clears it) through the launcher badge broadcast. */
public final class UnreadBadgeUpdater {
    public static void update(Context context, int count) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName component = launch == null ? null : launch.getComponent();
        if (component == null) {
            return;
        }
        Intent badge = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        badge.putExtra("badge_count", count);
        badge.putExtra("badge_count_package_name", component.getPackageName());
        badge.putExtra("badge_count_class_name", component.getClassName());
        context.sendBroadcast(badge);
    }
}
