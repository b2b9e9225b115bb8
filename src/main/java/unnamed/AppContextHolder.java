package unnamed;

import android.content.Context;

/** Holds the app context for code that has none at hand. */
public final class AppContextHolder {
    public static final AppContextHolder INSTANCE = new AppContextHolder();
    public static final AppContextHolder instance = INSTANCE;

    public Context context;

    public static void init(Context context) {
        INSTANCE.context = context;
    }

    public static void attach(Context context) {
        init(context);
    }

    public static void setContext(Context context) {
        init(context);
    }
}
