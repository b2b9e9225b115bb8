package unnamed;

import android.content.Context;

import com.obmevik.emailavn.utils.EmailUtils;

/** Whether the new-mail service should be started again: notifications are on, allowed, and it is not running. */
public final class ActivityStateUtils {
    private ActivityStateUtils() {
    }

    public static boolean shouldRefresh(Context context) {
        return EmailUtils.isNewMailNotifyEnabled() && !AppUtils.isEmailServiceRunning(context)
                && CharUtils.hasPermission(context, "android.permission.POST_NOTIFICATIONS");
    }
}
