package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import androidx.preference.PreferenceManager;

import java.util.Locale;

/** String and locale helpers; wrap gives a context in the language chosen in the app. */
public final class StringUtils2 {
    /** Where the change-language dialog keeps its choice: "Default" or a code such as "pt-BR". */
    public static final String KEY_LANGUAGE = "com.emailonline.officemail.amoemailLANGUAGE_SELECTED";

    public static Context wrap(Context context) {
        String language = PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_LANGUAGE, "Default");
        if (language == null || "Default".equalsIgnoreCase(language)) {
            return context;
        }
        String[] parts = language.split("-");
        Locale locale = parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    public static Context wrapContext(Context context) {
        return wrap(context);
    }
}
