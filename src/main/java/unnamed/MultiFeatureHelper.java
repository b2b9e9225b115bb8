package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

/** This device's FCM token for the push backend. */
public final class MultiFeatureHelper {
    private MultiFeatureHelper() {
    }

    /**
     * The token PushMessagingService cached ("fcm_token"), else the one Firebase gives now (then
     * cached); null when none can be had. Blocks: call off the main thread.
     */
    public static String fetchFcmToken(Context context) {
        SharedPreferences prefs = ProcessHelper.getPrefs(context);
        String token = prefs.getString("fcm_token", null);
        if (token != null && !token.trim().isEmpty()) {
            return token;
        }
        try {
            token = Tasks.await(FirebaseMessaging.getInstance().getToken());
        } catch (Exception e) {
            Log.w("PushLinkRepository", "fetchFcmToken: " + e.getClass().getSimpleName());
            return null;
        }
        if (token != null) {
            prefs.edit().putString("fcm_token", token).apply();
        }
        return token;
    }
}
