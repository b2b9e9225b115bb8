package unnamed;

import android.content.SharedPreferences;

import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class PrefsHolder {
    public final SharedPreferences prefs;
    public final Set keys;
    /** The open editor while a value is being written. */
    public Object editor;

    /**
     * prefs must be non-null; keys is stored as given and not checked.
     */
    public PrefsHolder(SharedPreferences prefs, Set keys) {
        Intrinsics.checkNotNull(prefs, "prefs");
        this.prefs = prefs;
        this.keys = keys;
    }
}
