package unnamed;

import android.content.Context;

import java.util.ArrayList;

/** The app's themes 0 to 14 in order, so a theme's id is its position; colours are the theme<id> colours. */
public final class ThemeProvider {
    public static final int THEME_COUNT = 15;

    private ThemeProvider() {
    }

    public static ArrayList<ThemeColor> getThemes(Context context) {
        ArrayList<ThemeColor> themes = new ArrayList<>();
        for (int id = 0; id < THEME_COUNT; id++) {
            int colorId = context.getResources().getIdentifier("theme" + id, "color", context.getPackageName());
            String color = String.format("#%06X", context.getColor(colorId) & 0xFFFFFF);
            themes.add(new ThemeColor(id, color, "img_preview_theme_" + id));
        }
        return themes;
    }
}
