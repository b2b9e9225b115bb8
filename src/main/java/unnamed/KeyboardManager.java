package unnamed;

import android.content.Context;

/** The theme chosen on the change-theme screen (KEY_SELECTED_THEME_ID in "Preference"). */
public final class KeyboardManager {
    public final int themeIndex;

    private KeyboardManager(int themeIndex) {
        this.themeIndex = themeIndex;
    }

    public static KeyboardManager get(Context context) {
        return new KeyboardManager(context.getSharedPreferences("Preference", Context.MODE_PRIVATE)
                .getInt("KEY_SELECTED_THEME_ID", 0));
    }
}
