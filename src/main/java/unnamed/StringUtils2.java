package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.preference.PreferenceManager;

import java.util.Locale;

/** String and locale helpers; wrap gives a context in the language chosen in the app. */
public final class StringUtils2 {
    /** Where the change-language dialog keeps its choice: "Default" or a code such as "pt-BR". */
    public static final String KEY_LANGUAGE = "com.emailonline.officemail.amoemailLANGUAGE_SELECTED";

    /** The 60 languages the change-language dialog offers, as language or language-COUNTRY codes. */
    public static final String[] languageCodes = {
            "af", "ar", "az", "bg", "bn", "bs", "ca", "cs", "da", "de",
            "el", "en", "es", "et", "eu", "fa", "fi", "fr", "gl", "hi",
            "hr", "hu", "hy", "in", "is", "it", "iw", "ja", "ka", "kk",
            "km", "kn", "ko", "lo", "lt", "lv", "mk", "ml", "mn", "mr",
            "ms", "my", "nb", "ne", "nl", "pl", "pt-BR", "pt-PT", "ro", "ru",
            "sk", "sl", "sr", "sv", "th", "tr", "uk", "vi", "zh-CN", "zh-TW"};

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

    /** Applies the chosen language ("Default" leaves the device's) to an activity's resources at once. */
    public static void setActivityLocale(Activity activity, String language) {
        setContextLocale(activity, language);
    }

    @SuppressWarnings("deprecation")
    public static void setContextLocale(Context context, String language) {
        Locale locale;
        if (language == null || "Default".equalsIgnoreCase(language)) {
            locale = Resources.getSystem().getConfiguration().getLocales().get(0);
        } else {
            String[] parts = language.split("-");
            locale = parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(language);
        }
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static Context wrapContext(Context context) {
        return wrap(context);
    }
}
