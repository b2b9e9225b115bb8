package core.common.app.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import unnamed.AppPrefs;

/** The app lock's PIN and on/off switch and the intro flag, kept in the app's "Preference" file; and the soft keyboard. */
public final class SignInConfigStore {

    private static final String KEY_PASSWORD = "KEY_PASSWORD";
    private static final String KEY_PASSWORD_ENABLED = "KEY_PASSWORD_ENABLED";
    private static final String KEY_INTRO_SHOWN = "KEY_INTRO_SHOWN";

    private SignInConfigStore() {
    }

    public static String getPassword() {
        return AppPrefs.prefs.getString(KEY_PASSWORD, "");
    }

    public static void setPassword(String password) {
        AppPrefs.prefs.edit().putString(KEY_PASSWORD, password).apply();
    }

    public static void setPasswordEnabled(boolean enabled) {
        AppPrefs.prefs.edit().putBoolean(KEY_PASSWORD_ENABLED, enabled).apply();
    }

    public static void setIntroShown(boolean shown) {
        AppPrefs.prefs.edit().putBoolean(KEY_INTRO_SHOWN, shown).apply();
    }

    /** Opens the soft keyboard for the focused field of activity. */
    public static void showKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focused = activity.getCurrentFocus();
        if (focused != null) {
            imm.showSoftInput(focused, InputMethodManager.SHOW_FORCED);
        } else {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }
}
