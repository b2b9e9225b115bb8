package unnamed

import android.content.Context

/** The theme the user picked (ChangeThemeActivity stores its index in the "Preference" file). */
class ThemeResolver(@JvmField val themeId: Int) {
    companion object {
        @JvmStatic
        fun resolve(context: Context): ThemeResolver =
            ThemeResolver(context.getSharedPreferences("Preference", Context.MODE_PRIVATE).getInt("KEY_SELECTED_THEME_ID", 0))
    }
}
