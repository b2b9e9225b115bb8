package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;

/**
 * Navigation helper: follows an action only when the current destination has it, so a second tap
 * during a transition does nothing instead of throwing.
 */
public final class CharUtils {
    private CharUtils() {
    }

    public static void navigateSafely(NavController navController, int actionId) {
        if (navController.getCurrentDestination() != null
                && navController.getCurrentDestination().getAction(actionId) != null) {
            navController.navigate(actionId);
        }
    }

    /** Whether the app holds the permission. */
    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
