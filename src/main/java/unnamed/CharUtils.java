package unnamed;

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
}
